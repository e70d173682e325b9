/*
 * Wraps the fragment_profile layout, whose root view is itself the RecyclerView, so the binding
 * holds one view under two names. inflate builds the layout and hands it to bind, which only
 * checks and casts the root.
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

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvProfile;

  private FragmentProfileBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvProfile) {
    this.rootView = rootView;
    this.rvProfile = rvProfile;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters here, and a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup by id: rootView and rvProfile are the same object, and a root of any
    // other type fails this cast with ClassCastException.
    RecyclerView rvProfile = (RecyclerView) rootView;

    return new FragmentProfileBinding((RecyclerView) rootView, rvProfile);
  }
}
