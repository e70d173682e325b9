/*
 * Holds typed references to the views of the fragment_home layout, whose root is a
 * SwipeRefreshLayout containing a ConstraintLayout, three CardViews, three RecyclerViews and a
 * progress bar. Both inflate overloads create the tree and pass it to bind. bind resolves the
 * children by ID in a fixed order and throws on the first one that is absent. swipeRefreshLayout
 * is the only child not found by ID: it is the root cast to its type, so it and getRoot return the
 * same object.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Identical to swipeRefreshLayout. Returned by getRoot with its concrete type, so callers can
     * use refresh-specific methods without a cast.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final CardView cvCustomerService;

    @NonNull
    public final CardView cvPausedOrders;

    @NonNull
    public final CardView cvUpcomingEvents;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final RecyclerView rvCustomerService;

    @NonNull
    public final RecyclerView rvPausedOrders;

    @NonNull
    public final RecyclerView rvUpcomingEvents;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private, so instances come only from bind, which has already checked every looked-up
     * argument for null.
     */
    private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ConstraintLayout clRoot,
                                @NonNull CardView cvCustomerService, @NonNull CardView cvPausedOrders,
                                @NonNull CardView cvUpcomingEvents,
                                @NonNull ContentLoadingProgressBar progressBar,
                                @NonNull RecyclerView rvCustomerService,
                                @NonNull RecyclerView rvPausedOrders,
                                @NonNull RecyclerView rvUpcomingEvents,
                                @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.cvCustomerService = cvCustomerService;
        this.cvPausedOrders = cvPausedOrders;
        this.cvUpcomingEvents = cvUpcomingEvents;
        this.progressBar = progressBar;
        this.rvCustomerService = rvCustomerService;
        this.rvPausedOrders = rvPausedOrders;
        this.rvUpcomingEvents = rvUpcomingEvents;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params for the root here. Attaching happens through addView,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // Each findViewById searches the whole tree under the root, including the root itself.
            // These views therefore need not be direct children of the SwipeRefreshLayout.
            id = R.id.clRoot;
            ConstraintLayout clRoot = rootView.findViewById(id);
            if (clRoot == null) {
                break missingId;
            }

            id = R.id.cvCustomerService;
            CardView cvCustomerService = rootView.findViewById(id);
            if (cvCustomerService == null) {
                break missingId;
            }

            id = R.id.cvPausedOrders;
            CardView cvPausedOrders = rootView.findViewById(id);
            if (cvPausedOrders == null) {
                break missingId;
            }

            id = R.id.cvUpcomingEvents;
            CardView cvUpcomingEvents = rootView.findViewById(id);
            if (cvUpcomingEvents == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ContentLoadingProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // The lists are resolved after the cards. Because the order is fixed, a layout missing
            // both a card and a list reports only the card.
            id = R.id.rvCustomerService;
            RecyclerView rvCustomerService = rootView.findViewById(id);
            if (rvCustomerService == null) {
                break missingId;
            }

            id = R.id.rvPausedOrders;
            RecyclerView rvPausedOrders = rootView.findViewById(id);
            if (rvPausedOrders == null) {
                break missingId;
            }

            id = R.id.rvUpcomingEvents;
            RecyclerView rvUpcomingEvents = rootView.findViewById(id);
            if (rvUpcomingEvents == null) {
                break missingId;
            }

            // No null check is needed here. The root is cast, so a root that is not a
            // SwipeRefreshLayout throws ClassCastException, and only after all eight lookups above
            // have succeeded.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            // The root is passed twice, once as rootView and once as swipeRefreshLayout, which is
            // why both fields refer to one view.
            return new FragmentHomeBinding((SwipeRefreshLayout) rootView, clRoot,
                                           cvCustomerService, cvPausedOrders, cvUpcomingEvents,
                                           progressBar, rvCustomerService, rvPausedOrders,
                                           rvUpcomingEvents, swipeRefreshLayout);
        }
        // Reached only when a break left id at the failing lookup. For example, if rvPausedOrders
        // is missing, id equals R.id.rvPausedOrders and the exception message ends with that
        // resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
