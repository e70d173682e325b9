/*
 * Wraps the fragment_profile_details layout, whose root is the RecyclerView itself, so getRoot and
 * rvProfileDetails return the same view. inflate reads the layout and passes the root to bind,
 * which checks it for null and casts it without any id lookup.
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

public final class FragmentProfileDetailsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvProfileDetails;

  private FragmentProfileDetailsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvProfileDetails) {
    this.rootView = rootView;
    this.rvProfileDetails = rvProfileDetails;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if given, only shapes layout parameters until addView
    // attaches the view when asked.
    View root = inflater.inflate(R.layout.fragment_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here rather than a missing-view
    // error.
    RecyclerView rvProfileDetails = (RecyclerView) rootView;

    return new FragmentProfileDetailsBinding((RecyclerView) rootView, rvProfileDetails);
  }
}
