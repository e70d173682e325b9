/*
 * Wraps the view_menu layout, whose only required child is the LinearLayout that menu rows are
 * placed into. Inflation goes through bind, which checks for that container and casts the root to
 * ConstraintLayout.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class ViewMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout menuViewContainer;

  private ViewMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout menuViewContainer) {
    this.rootView = rootView;
    this.menuViewContainer = menuViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no LayoutParams from a parent. The caller must
    // set them, or let addView supply defaults, before the view is laid out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a failure here always names menuViewContainer.
    missingId: {
      id = R.id.menuViewContainer;
      LinearLayout menuViewContainer = rootView.findViewById(id);
      if (menuViewContainer == null) {
        break missingId;
      }

      return new ViewMenuBinding((ConstraintLayout) rootView, menuViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException for an ID that these resources don't
    // know, and that exception would then replace the NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
