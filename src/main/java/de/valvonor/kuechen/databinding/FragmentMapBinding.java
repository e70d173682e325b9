/*
 * Binds the fragment_map layout, whose root is a MotionLayout holding a Mapbox MapView, a
 * TabLayout and two LinearLayouts. inflate builds the tree and passes it to bind. bind resolves
 * each child by ID and reuses the root as motionLayout. The first missing ID ends the lookups with
 * an exception that names it.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.mapbox.mapboxsdk.maps.MapView;

import de.valvonor.kuechen.R;

public final class FragmentMapBinding implements ViewBinding {
    @NonNull
    private final MotionLayout rootView;

    /**
     * Typed as LinearLayout: findViewById takes its return type from this declaration. A view of
     * another class under this ID makes bind throw ClassCastException instead of the missing-ID
     * exception.
     */
    @NonNull
    public final LinearLayout flBottomSheet;

    @NonNull
    public final LinearLayout llTabLayout;

    @NonNull
    public final MapView mapView;

    /**
     * Same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final TabLayout tabLayoutMap;

    private FragmentMapBinding(@NonNull MotionLayout rootView,
                               @NonNull LinearLayout flBottomSheet, @NonNull LinearLayout llTabLayout,
                               @NonNull MapView mapView, @NonNull MotionLayout motionLayout,
                               @NonNull TabLayout tabLayoutMap) {
        this.rootView = rootView;
        this.flBottomSheet = flBottomSheet;
        this.llTabLayout = llTabLayout;
        this.mapView = mapView;
        this.motionLayout = motionLayout;
        this.tabLayoutMap = tabLayoutMap;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params here. When attachToParent is true, addView
        // below requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMapBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.flBottomSheet;
            LinearLayout flBottomSheet = rootView.findViewById(id);
            if (flBottomSheet == null) {
                break missingId;
            }

            id = R.id.llTabLayout;
            LinearLayout llTabLayout = rootView.findViewById(id);
            if (llTabLayout == null) {
                break missingId;
            }

            id = R.id.mapView;
            MapView mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            // The root is cast, not looked up, between the MapView and TabLayout lookups. A
            // non-MotionLayout root therefore throws only after the first three IDs were found.
            // The cast leaves id unchanged.
            MotionLayout motionLayout = (MotionLayout) rootView;

            id = R.id.tabLayoutMap;
            TabLayout tabLayoutMap = rootView.findViewById(id);
            if (tabLayoutMap == null) {
                break missingId;
            }

            return new FragmentMapBinding((MotionLayout) rootView, flBottomSheet, llTabLayout,
                    mapView, motionLayout, tabLayoutMap);
        }
        // For example, if mapView is missing, id still equals R.id.mapView when the block exits,
        // and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
