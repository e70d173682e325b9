/*
 * Wraps the view_menu_item layout, which shows one icon and one label per menu entry. Callers get
 * the root and the two AppCompat children through a single bind call, which validates both
 * children before building the object. Once constructed, the fields are final, so one binding
 * always refers to the same view instances.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class ViewMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView menuItemIv;

  @NonNull
  public final AppCompatTextView menuItemTv;

  private ViewMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView menuItemIv, @NonNull AppCompatTextView menuItemTv) {
    this.rootView = rootView;
    this.menuItemIv = menuItemIv;
    this.menuItemTv = menuItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and is added to parent only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.view_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in a fixed order. If both are absent, the error names menuItemIv,
    // because the block exits before menuItemTv is looked up.
    missingId: {
      id = R.id.menuItemIv;
      AppCompatImageView menuItemIv = rootView.findViewById(id);
      if (menuItemIv == null) {
        break missingId;
      }

      id = R.id.menuItemTv;
      // The generic findViewById casts to the declared type. A view with this ID that is not an
      // AppCompatTextView throws ClassCastException here, not the NullPointerException below.
      AppCompatTextView menuItemTv = rootView.findViewById(id);
      if (menuItemTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. bind called on any other view
      // type fails at this point.
      return new ViewMenuItemBinding((ConstraintLayout) rootView, menuItemIv, menuItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // All missing-child failures surface as NullPointerException with the ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
