/*
 * Binds the dialog_centered_image_title layout, exposing nothing but its ConstraintLayout root.
 * bind only null-checks and casts the root, so inflating through this class yields the view tree
 * with no child references.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class DialogCenteredImageTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogCenteredImageTitleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenteredImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenteredImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; attaching happens afterwards when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_centered_image_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenteredImageTitleBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast silently, and a binding holding null
    // would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogCenteredImageTitleBinding((ConstraintLayout) rootView);
  }
}
