/*
 * Wraps the view_icon_text_view layout and holds typed references to its start icon and its text
 * view. Both inflate overloads lead into bind, which finds each required child by ID and stops at
 * the first one missing. The root is cast to ConstraintLayout, so a layout with any other root
 * type fails with a ClassCastException.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class ViewIconTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStartIcon;

  @NonNull
  public final TextView tvContent;

  private ViewIconTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStartIcon, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivStartIcon = ivStartIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false, so the parent only supplies layout
    // parameters. Adding it is a separate step, and it throws a NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_icon_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconTextViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every missing child one shared exit. At each break, id still holds
    // the ID that was just looked up.
    missingId: {
      id = R.id.ivStartIcon;
      ImageView ivStartIcon = rootView.findViewById(id);
      if (ivStartIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ViewIconTextViewBinding((ConstraintLayout) rootView, ivStartIcon, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name instead of the bare integer, so the missing entry can
    // be found in the layout XML.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
