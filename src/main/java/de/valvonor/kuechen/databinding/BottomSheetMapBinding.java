/*
 * Binds the map bottom sheet, exposing its Toolbar and its ConstraintLayout root, which also
 * appears a second time as bottomSheetRootView. bind casts the root first and then looks up the
 * toolbar. It returns a binding only when the toolbar exists.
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

public final class BottomSheetMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetRootView;

  @NonNull
  public final Toolbar bottomSheetToolbar;

  private BottomSheetMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetRootView, @NonNull Toolbar bottomSheetToolbar) {
    this.rootView = rootView;
    this.bottomSheetRootView = bottomSheetRootView;
    this.bottomSheetToolbar = bottomSheetToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. The parent, when given, only
    // supplies layout params, unless attachToParent adds the root below.
    View root = inflater.inflate(R.layout.bottom_sheet_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMapBinding bind(@NonNull View rootView) {
    // The root layout doubles as the bottom sheet's root view.
    ConstraintLayout bottomSheetRootView = (ConstraintLayout) rootView;

    // Only the toolbar is looked up, so whenever the block is left by break, id is
    // R.id.bottomSheetToolbar.
    int id;
    missingId: {
      id = R.id.bottomSheetToolbar;
      // A null rootView passes the cast above unchanged and fails here with NullPointerException.
      Toolbar bottomSheetToolbar = rootView.findViewById(id);
      if (bottomSheetToolbar == null) {
        break missingId;
      }

      return new BottomSheetMapBinding((ConstraintLayout) rootView, bottomSheetRootView,
          bottomSheetToolbar);
    }
    // The resource name comes from the root's Resources, giving a message that ends in
    // id/bottomSheetToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
