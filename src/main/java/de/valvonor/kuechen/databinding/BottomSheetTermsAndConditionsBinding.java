/*
 * Binds the terms-and-conditions bottom sheet, exposing its Toolbar and the view vTopShadow under
 * a ConstraintLayout root. bind finds the toolbar, then vTopShadow, and builds the binding only
 * when both are present. Otherwise it throws with the missing view's resource name.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class BottomSheetTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar bottomSheetToolbar;

  @NonNull
  public final View vTopShadow;

  private BottomSheetTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar bottomSheetToolbar, @NonNull View vTopShadow) {
    this.rootView = rootView;
    this.bottomSheetToolbar = bottomSheetToolbar;
    this.vTopShadow = vTopShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself. The attach step, if asked for, follows
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // If the toolbar is present but vTopShadow is not, the second break leaves id as
    // R.id.vTopShadow, and the message names that view.
    missingId: {
      id = R.id.bottomSheetToolbar;
      Toolbar bottomSheetToolbar = rootView.findViewById(id);
      if (bottomSheetToolbar == null) {
        break missingId;
      }

      id = R.id.vTopShadow;
      View vTopShadow = rootView.findViewById(id);
      if (vTopShadow == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new BottomSheetTermsAndConditionsBinding((ConstraintLayout) rootView,
          bottomSheetToolbar, vTopShadow);
    }
    // Runs only after a break, when id is the first view the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
