/*
 * Wraps the view_take_images layout, whose root is the RecyclerView that lists images. The same
 * view object serves as both the root and the rvImages field, so no child lookup is needed.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class ViewTakeImagesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * rvImages is the root RecyclerView itself, not a child of it.
   */
  @NonNull
  public final RecyclerView rvImages;

  private ViewTakeImagesBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTakeImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTakeImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The caller decides whether to attach. A null parent with attachToParent set to true throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_take_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTakeImagesBinding bind(@NonNull View rootView) {
    // Null is rejected before the cast, so a null root yields a NullPointerException named
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView is cast and passed twice. getRoot() and rvImages therefore return the same
    // instance, and a root that is not a RecyclerView throws ClassCastException.
    return new ViewTakeImagesBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
