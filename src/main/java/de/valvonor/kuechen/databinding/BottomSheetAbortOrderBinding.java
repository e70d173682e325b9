/*
 * Inflates or wraps the bottom_sheet_abort_order layout and exposes its CoordinatorLayout root,
 * the sheet's toolbar and a top shadow view. The toolbar field uses the platform
 * android.widget.Toolbar type. Both inflate overloads pass the new tree to bind, which finds each
 * child by id. bind throws a NullPointerException naming the first missing one, so callers never
 * receive a partly filled binding.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class BottomSheetAbortOrderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar bottomSheetToolbar;

  /**
   * This is the same object as rootView, published under the layout's root name.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final View vTopShadow;

  private BottomSheetAbortOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar bottomSheetToolbar, @NonNull CoordinatorLayout root,
      @NonNull View vTopShadow) {
    this.rootView = rootView;
    this.bottomSheetToolbar = bottomSheetToolbar;
    this.root = root;
    this.vTopShadow = vTopShadow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAbortOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAbortOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the view is done by hand below, so with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_abort_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAbortOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottomSheetToolbar;
      Toolbar bottomSheetToolbar = rootView.findViewById(id);
      if (bottomSheetToolbar == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a layout whose root is not a CoordinatorLayout
      // throws ClassCastException here.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.vTopShadow;
      View vTopShadow = rootView.findViewById(id);
      if (vTopShadow == null) {
        break missingId;
      }

      return new BottomSheetAbortOrderBinding((CoordinatorLayout) rootView, bottomSheetToolbar,
          root, vTopShadow);
    }
    // If bottomSheetToolbar is present but vTopShadow is missing, id still holds R.id.vTopShadow,
    // and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
