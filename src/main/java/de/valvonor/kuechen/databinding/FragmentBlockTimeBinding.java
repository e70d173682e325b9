/*
 * Gives typed access to the block-time screen's add button, list and swipe-refresh container.
 * inflate builds the layout and passes its root to bind, which checks the three IDs in order and
 * wraps them with the ConstraintLayout root. The first absent ID stops binding with a
 * NullPointerException naming it.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.valvonor.kuechen.R;

public final class FragmentBlockTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddBlockTime;

  @NonNull
  public final RecyclerView rvBlocTime;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentBlockTimeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FloatingActionButton fabAddBlockTime,
      @NonNull final RecyclerView rvBlocTime,
      @NonNull final SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.fabAddBlockTime = fabAddBlockTime;
    this.rvBlocTime = rvBlocTime;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching through the inflater would make
    // it return the parent, so attaching is done separately below, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_block_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockTimeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out to the error path; for example, with the list missing,
    // fabAddBlockTime is found, id is left at rvBlocTime, and the message names that ID.
    missingId: {
      id = R.id.fabAddBlockTime;
      FloatingActionButton fabAddBlockTime = rootView.findViewById(id);
      if (fabAddBlockTime == null) {
        break missingId;
      }

      id = R.id.rvBlocTime;
      RecyclerView rvBlocTime = rootView.findViewById(id);
      if (rvBlocTime == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentBlockTimeBinding((ConstraintLayout) rootView, fabAddBlockTime, rvBlocTime,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
