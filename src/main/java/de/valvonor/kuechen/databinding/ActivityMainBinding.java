/*
 * Inflates or wraps the activity_main layout and holds typed references to its root
 * CoordinatorLayout, back image, menu view, toolbar and shadow view. Both inflate overloads end in
 * bind, which looks up each child by id. If a child is missing, bind throws a NullPointerException
 * naming the first id it cannot find, so a binding exists only when every field is set.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;
import de.valvonor.kuechen.modules.menu.MenuView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView ivMainBack;

  @NonNull
  public final MenuView menuView;

  /**
   * This is the same object as rootView; the layout root is exposed under this public name as
   * well.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View vNoEventShadow;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView ivMainBack, @NonNull MenuView menuView,
      @NonNull CoordinatorLayout root, @NonNull Toolbar toolbar, @NonNull View vNoEventShadow) {
    this.rootView = rootView;
    this.ivMainBack = ivMainBack;
    this.menuView = menuView;
    this.root = root;
    this.toolbar = toolbar;
    this.vNoEventShadow = vNoEventShadow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params come from it, but attaching is left to the
    // addView below. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivMainBack;
      AppCompatImageView ivMainBack = rootView.findViewById(id);
      if (ivMainBack == null) {
        break missingId;
      }

      id = R.id.menuView;
      MenuView menuView = rootView.findViewById(id);
      if (menuView == null) {
        break missingId;
      }

      // The root itself is the CoordinatorLayout, so it is cast rather than looked up, and a root
      // of another type throws ClassCastException here.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vNoEventShadow;
      View vNoEventShadow = rootView.findViewById(id);
      if (vNoEventShadow == null) {
        break missingId;
      }

      return new ActivityMainBinding((CoordinatorLayout) rootView, ivMainBack, menuView, root,
          toolbar, vNoEventShadow);
    }
    // getResourceName turns the id into the package:id/name form, so a missing toolbar is reported
    // by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
