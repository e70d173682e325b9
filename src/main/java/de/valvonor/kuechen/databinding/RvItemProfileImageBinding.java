/*
 * Wraps an inflated profile-image row whose root doubles as the container field, exposing it and
 * the single image view. Inflation and binding follow the same path as the other row bindings:
 * inflate, optional explicit attach, then bind.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class RvItemProfileImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContactImageRoot;

  @NonNull
  public final AppCompatImageView ivProfileImage;

  private RvItemProfileImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContactImageRoot, @NonNull AppCompatImageView ivProfileImage) {
    this.rootView = rootView;
    this.clContactImageRoot = clContactImageRoot;
    this.ivProfileImage = ivProfileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_profile_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemProfileImageBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Taken from the root by cast before any id is set, which is why id can stay unassigned
      // here: no break occurs before the lookup below, and a wrong root type throws
      // ClassCastException first.
      ConstraintLayout clContactImageRoot = (ConstraintLayout) rootView;

      id = R.id.ivProfileImage;
      AppCompatImageView ivProfileImage = rootView.findViewById(id);
      if (ivProfileImage == null) {
        break missingId;
      }

      return new RvItemProfileImageBinding((ConstraintLayout) rootView, clContactImageRoot,
          ivProfileImage);
    }
    // Reached only when ivProfileImage is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
