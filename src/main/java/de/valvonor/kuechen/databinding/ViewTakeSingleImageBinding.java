/*
 * Wraps the view_take_single_image layout, an image view overlaid with a ContentLoadingProgressBar
 * inside a ConstraintLayout root. inflate builds the tree and bind finds both children, failing on
 * the first missing one. The binding is only a holder of these references; showing the image or
 * the progress is left to callers.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class ViewTakeSingleImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as ContentLoadingProgressBar, so a plain ProgressBar under this ID throws
   * ClassCastException during bind.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  private ViewTakeSingleImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTakeSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTakeSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to resolve layout parameters, because attach is false here.
    View root = inflater.inflate(R.layout.view_take_single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTakeSingleImageBinding bind(@NonNull View rootView) {
    int id;
    // ivImage is looked up first. When both children are absent, only ivImage is named.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findViewById is generic, so the assignment casts to ContentLoadingProgressBar. A view of
      // another class under this ID throws ClassCastException, not the NullPointerException below.
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewTakeSingleImageBinding((ConstraintLayout) rootView, ivImage, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the last ID assigned before the break, so the message names the exact child that
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
