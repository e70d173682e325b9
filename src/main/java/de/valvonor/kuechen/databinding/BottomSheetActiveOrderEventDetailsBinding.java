/*
 * Inflates or wraps the bottom_sheet_active_order_event_details layout and exposes only its
 * ConstraintLayout root. No child views are looked up, so bind succeeds for any non-null view
 * whose type is ConstraintLayout.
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

public final class BottomSheetActiveOrderEventDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BottomSheetActiveOrderEventDetailsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetActiveOrderEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetActiveOrderEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root's layout params come from it. Attaching happens only through the
    // addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_active_order_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetActiveOrderEventDetailsBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so without this check the binding could hold a
    // null root. The message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException at this cast.
    return new BottomSheetActiveOrderEventDetailsBinding((ConstraintLayout) rootView);
  }
}
