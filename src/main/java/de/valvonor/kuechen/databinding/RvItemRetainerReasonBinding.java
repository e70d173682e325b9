/*
 * Binds the retainer-reason list item: a ConstraintLayout root with one RadioGroup exposed as
 * rgReasons. The inflate overloads build the layout and hand its root to bind, which looks up the
 * radio group once and either returns the binding or throws an exception naming the missing id.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class RvItemRetainerReasonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioGroup rgReasons;

    private RvItemRetainerReasonBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioGroup rgReasons) {
        this.rootView = rootView;
        this.rgReasons = rgReasons;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemRetainerReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemRetainerReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root itself because attach is false; a non-null parent still
        // supplies its layout params.
        View root = inflater.inflate(R.layout.rv_item_retainer_reason, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemRetainerReasonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Only one lookup exists, so the exception can only ever name the rgReasons id.
            id = R.id.rgReasons;
            RadioGroup rgReasons = rootView.findViewById(id);
            if (rgReasons == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new RvItemRetainerReasonBinding((ConstraintLayout) rootView, rgReasons);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
