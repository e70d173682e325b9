/*
 * Gives typed access to the views of the contact row layout: a ConstraintLayout root with two
 * image views, two text views and a plain View. Both inflate overloads build the view tree and
 * pass it to bind, which finds each child by id and hands them to the private constructor. bind
 * also accepts a tree inflated elsewhere.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class RvItemEventContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEndIcon;

  @NonNull
  public final AppCompatImageView ivProfileImage;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vPresence;

  private RvItemEventContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEndIcon, @NonNull AppCompatImageView ivProfileImage,
      @NonNull TextView tvJobTitle, @NonNull TextView tvName, @NonNull View vPresence) {
    this.rootView = rootView;
    this.ivEndIcon = ivEndIcon;
    this.ivProfileImage = ivProfileImage;
    this.tvJobTitle = tvJobTitle;
    this.tvName = tvName;
    this.vPresence = vPresence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemEventContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemEventContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params for that
    // parent yet return the row root itself. Attaching then happens by hand, so parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_event_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemEventContactBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order and the first null leaves the block, so only the first missing id
    // is reported: a tree lacking both tvName and vPresence fails on tvName.
    missingId: {
      id = R.id.ivEndIcon;
      AppCompatImageView ivEndIcon = rootView.findViewById(id);
      if (ivEndIcon == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      AppCompatImageView ivProfileImage = rootView.findViewById(id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      TextView tvJobTitle = rootView.findViewById(id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vPresence;
      View vPresence = rootView.findViewById(id);
      if (vPresence == null) {
        break missingId;
      }

      return new RvItemEventContactBinding((ConstraintLayout) rootView, ivEndIcon, ivProfileImage,
          tvJobTitle, tvName, vPresence);
    }
    // getResourceName gives the id's package:type/entry form, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
