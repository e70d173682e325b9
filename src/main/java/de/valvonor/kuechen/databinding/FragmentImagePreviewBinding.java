/*
 * Binds the fragment_image_preview layout, a ConstraintLayout root holding a ZoomableImageView, an
 * AppCompat Toolbar and one plain View. inflate builds the tree and hands it to bind. bind looks
 * up the three children in order, then casts the root, and fails with an exception naming the
 * first absent ID.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;
import de.valvonor.kuechen.utils.views.ZoomableImageView;

public final class FragmentImagePreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZoomableImageView ivImagePreview;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Typed only as View, so a view of any class under this ID satisfies the lookup. Callers get
     * no type-specific methods on it.
     */
    @NonNull
    public final View vTopShadow;

    private FragmentImagePreviewBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ZoomableImageView ivImagePreview, @NonNull Toolbar toolbar,
                                        @NonNull View vTopShadow) {
        this.rootView = rootView;
        this.ivImagePreview = ivImagePreview;
        this.toolbar = toolbar;
        this.vTopShadow = vTopShadow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater. A true attachToParent
        // therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImagePreviewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.ivImagePreview;
            ZoomableImageView ivImagePreview = rootView.findViewById(id);
            if (ivImagePreview == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vTopShadow;
            View vTopShadow = rootView.findViewById(id);
            if (vTopShadow == null) {
                break missingId;
            }

            // The root is cast only after all three lookups. A missing child is reported before a
            // root of the wrong type would raise a ClassCastException.
            return new FragmentImagePreviewBinding((ConstraintLayout) rootView, ivImagePreview,
                    toolbar, vTopShadow);
        }
        // For example, if only vTopShadow is absent, the first two lookups succeed and id is left
        // at R.id.vTopShadow, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
