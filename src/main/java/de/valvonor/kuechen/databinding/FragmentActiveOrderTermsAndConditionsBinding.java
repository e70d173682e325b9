/*
 * Binds the terms-and-conditions screen, whose only required child is one RecyclerView, to a typed
 * holder. inflate builds the layout and passes its root to bind, which checks that child and wraps
 * both views. A missing child ends in a NullPointerException carrying the ID's resource name.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class FragmentActiveOrderTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTermsAndConditions;

  private FragmentActiveOrderTermsAndConditionsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView rvTermsAndConditions) {
    this.rootView = rootView;
    this.rvTermsAndConditions = rvTermsAndConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveOrderTermsAndConditionsBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveOrderTermsAndConditionsBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root, so
    // bind gets the right view; the attaching, when asked for, happens on the next lines and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_active_order_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveOrderTermsAndConditionsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rvTermsAndConditions;
      RecyclerView rvTermsAndConditions = rootView.findViewById(id);
      if (rvTermsAndConditions == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentActiveOrderTermsAndConditionsBinding((ConstraintLayout) rootView,
          rvTermsAndConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
