/*
 * Wraps the fragment_event_pager_invoice layout in typed references to its toolbar, list, progress
 * bar, refresh layout and empty-state text, so callers avoid repeated lookups. Either inflate
 * overload builds the view tree and passes it to bind. bind resolves each child by ID, in a fixed
 * order, and then builds the instance. bind can also be called directly on a tree that already
 * exists. The root itself serves as clRoot, so it must be a ConstraintLayout.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import de.valvonor.kuechen.R;

public final class FragmentEventPagerInvoiceBinding implements ViewBinding {
    /**
     * Same object as clRoot. It is kept as its own field so getRoot can return it with the
     * narrower ConstraintLayout type in place of a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final RecyclerView rvEventOrders;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvEmptyState;

    private FragmentEventPagerInvoiceBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout clRoot, @NonNull ContentLoadingProgressBar progressBar,
                                             @NonNull RecyclerView rvEventOrders,
                                             @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialToolbar toolbar,
                                             @NonNull TextView tvEmptyState) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.progressBar = progressBar;
        this.rvEventOrders = rvEventOrders;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.tvEmptyState = tvEmptyState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEventPagerInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from XML are not turned into layout
        // params. They take effect only once the caller adds the view to a container that assigns
        // its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEventPagerInvoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can build layout params for the root from its XML
        // attributes. Attaching is still left false here and done by addView below. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_event_pager_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEventPagerInvoiceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // The root is cast rather than looked up. A root of any other type fails here with a
            // ClassCastException instead of reaching the missing-ID path.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.progressBar;
            ContentLoadingProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvEventOrders;
            RecyclerView rvEventOrders = rootView.findViewById(id);
            if (rvEventOrders == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvEmptyState;
            TextView tvEmptyState = rootView.findViewById(id);
            if (tvEmptyState == null) {
                break missingId;
            }

            return new FragmentEventPagerInvoiceBinding((ConstraintLayout) rootView, clRoot,
                    progressBar, rvEventOrders, swipeRefreshLayout, toolbar, tvEmptyState);
        }
        // Reached only through a break, with id holding the first lookup that returned null. For
        // example, a layout without rvEventOrders stops right after progressBar is found, and the
        // message names the rvEventOrders resource in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
