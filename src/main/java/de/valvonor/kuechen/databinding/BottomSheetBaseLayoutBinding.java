/*
 * Inflates or wraps the bottom_sheet_base_layout layout, whose root CoordinatorLayout is exposed
 * both as rootView and as the public clRoot. bind does no child lookups; it checks for null and
 * casts the root, so rootView and clRoot always refer to the same object.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class BottomSheetBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout clRoot;

  private BottomSheetBaseLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clRoot) {
    this.rootView = rootView;
    this.clRoot = clRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView attaches the view. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBaseLayoutBinding bind(@NonNull View rootView) {
    // A cast of null would pass silently and leave both fields null, so the null case fails here
    // instead, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // clRoot is the root view itself rather than a child found by id. A root that is not a
    // CoordinatorLayout throws ClassCastException here.
    CoordinatorLayout clRoot = (CoordinatorLayout) rootView;

    CoordinatorLayout clRoot1 = (CoordinatorLayout) rootView;
    return new BottomSheetBaseLayoutBinding(clRoot1, clRoot);
  }
}
