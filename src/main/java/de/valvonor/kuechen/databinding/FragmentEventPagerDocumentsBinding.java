/*
 * Binds the fragment_event_pager_documents layout, whose root is a SwipeRefreshLayout that also
 * backs the swipeRefreshLayout field, with a progress bar, a RecyclerView and an empty-state text
 * inside it. bind looks up those three children by id, takes the swipe layout from the root by a
 * cast, and throws a NullPointerException naming the first child it could not find.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class FragmentEventPagerDocumentsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDocuments;

  /**
   * Same object as getRoot(); bind assigns it from the root with a cast rather than a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmptyState;

  private FragmentEventPagerDocumentsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull RecyclerView rvDocuments,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvEmptyState) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvDocuments = rvDocuments;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptyState = tvEmptyState;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventPagerDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, only shapes layout params since inflation is unattached; addView then
   * attaches, needing a non-null parent.
   */
  @NonNull
  public static FragmentEventPagerDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event_pager_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventPagerDocumentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvDocuments;
      RecyclerView rvDocuments = rootView.findViewById(id);
      if (rvDocuments == null) {
        break missingId;
      }

      // id is not changed here, so a later failure reports tvEmptyState's own id; the cast throws
      // ClassCastException if the root is another type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvEmptyState;
      TextView tvEmptyState = rootView.findViewById(id);
      if (tvEmptyState == null) {
        break missingId;
      }

      return new FragmentEventPagerDocumentsBinding((SwipeRefreshLayout) rootView, progressBar,
          rvDocuments, swipeRefreshLayout, tvEmptyState);
    }
    // Reached only by a break; id is the id of the lookup that returned null, e.g.
    // R.id.rvDocuments when progressBar was found but rvDocuments was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
