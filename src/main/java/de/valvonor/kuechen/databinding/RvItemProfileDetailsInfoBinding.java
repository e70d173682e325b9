/*
 * Wraps an inflated profile-details info row, exposing an image and title and subtitle text views
 * as typed fields. The inflate overloads create the row from its layout and pass it to bind, which
 * looks up each child and builds the instance. bind can also be used on a row view that already
 * exists.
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

public final class RvItemProfileDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProfileDetailsInfo;

  @NonNull
  public final TextView tvProfileDetailsInfoSubtitle;

  @NonNull
  public final TextView tvProfileDetailsInfoTitle;

  /**
   * Private; reached only from bind once all three children were found.
   */
  private RvItemProfileDetailsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProfileDetailsInfo,
      @NonNull TextView tvProfileDetailsInfoSubtitle,
      @NonNull TextView tvProfileDetailsInfoTitle) {
    this.rootView = rootView;
    this.ivProfileDetailsInfo = ivProfileDetailsInfo;
    this.tvProfileDetailsInfoSubtitle = tvProfileDetailsInfoSubtitle;
    this.tvProfileDetailsInfoTitle = tvProfileDetailsInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemProfileDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used for layout params. With attachToParent true it must not be null,
   * since addView is then called on it.
   */
  @NonNull
  public static RvItemProfileDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_profile_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemProfileDetailsInfoBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Checks run image, subtitle, title; if both text views are absent, only the subtitle is
    // reported because the block exits at the first failure.
    missingId: {
      id = R.id.ivProfileDetailsInfo;
      AppCompatImageView ivProfileDetailsInfo = rootView.findViewById(id);
      if (ivProfileDetailsInfo == null) {
        break missingId;
      }

      id = R.id.tvProfileDetailsInfoSubtitle;
      TextView tvProfileDetailsInfoSubtitle = rootView.findViewById(id);
      if (tvProfileDetailsInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.tvProfileDetailsInfoTitle;
      TextView tvProfileDetailsInfoTitle = rootView.findViewById(id);
      if (tvProfileDetailsInfoTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a non-ConstraintLayout root only fails with
      // ClassCastException when all three children exist.
      return new RvItemProfileDetailsInfoBinding((ConstraintLayout) rootView, ivProfileDetailsInfo,
          tvProfileDetailsInfoSubtitle, tvProfileDetailsInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
