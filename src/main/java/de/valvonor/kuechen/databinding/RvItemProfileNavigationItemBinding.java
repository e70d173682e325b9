/*
 * Wraps an inflated profile navigation row, exposing its icon and title text as typed fields. The
 * inflate overloads build the row from its layout, optionally attach it to a parent, and hand it
 * to bind, which looks up both children and constructs the instance.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class RvItemProfileNavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Icon and title are only referenced here; setting the image or text is left to the caller.
   */
  @NonNull
  public final AppCompatImageView ivProfileNavigation;

  @NonNull
  public final TextView tvProfileNavigationTitle;

  private RvItemProfileNavigationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProfileNavigation,
      @NonNull TextView tvProfileNavigationTitle) {
    this.rootView = rootView;
    this.ivProfileNavigation = ivProfileNavigation;
    this.tvProfileNavigationTitle = tvProfileNavigationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemProfileNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemProfileNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below; a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.rv_item_profile_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemProfileNavigationItemBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // The icon is checked before the title, so its id is reported when both are missing.
    missingId: {
      id = R.id.ivProfileNavigation;
      AppCompatImageView ivProfileNavigation = rootView.findViewById(id);
      if (ivProfileNavigation == null) {
        break missingId;
      }

      id = R.id.tvProfileNavigationTitle;
      TextView tvProfileNavigationTitle = rootView.findViewById(id);
      if (tvProfileNavigationTitle == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a non-ConstraintLayout root throws
      // ClassCastException only when both children exist.
      return new RvItemProfileNavigationItemBinding((ConstraintLayout) rootView,
          ivProfileNavigation, tvProfileNavigationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
