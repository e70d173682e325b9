/*
 * Binds the fragment_event_pager_details layout, whose ConstraintLayout root also serves as
 * clRoot, plus a progress bar, a RecyclerView and a SwipeRefreshLayout found beneath it. inflate
 * builds the tree and passes it to bind, which casts the root and then looks up the three children
 * by id, throwing a NullPointerException with the resource name of the first one absent.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class FragmentEventPagerDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot(): bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDetailsItems;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentEventPagerDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull RecyclerView rvDetailsItems, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.progressBar = progressBar;
    this.rvDetailsItems = rvDetailsItems;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventPagerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventPagerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event_pager_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventPagerDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // clRoot needs no lookup and cannot fail a null check; it comes before any id is set, but
      // every break below follows an assignment to id.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvDetailsItems;
      RecyclerView rvDetailsItems = rootView.findViewById(id);
      if (rvDetailsItems == null) {
        break missingId;
      }

      // Unlike clRoot, the SwipeRefreshLayout is a descendant found by id, so it can be missing.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentEventPagerDetailsBinding((ConstraintLayout) rootView, clRoot, progressBar,
          rvDetailsItems, swipeRefreshLayout);
    }
    // Only a break lands here; id holds the last attempted lookup, e.g. swipeRefreshLayout if the
    // first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
