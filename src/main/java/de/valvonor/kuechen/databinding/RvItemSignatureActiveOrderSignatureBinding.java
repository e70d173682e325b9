/*
 * Binds the signature list item: a ConstraintLayout root holding one ImageView. bind exposes the
 * root twice, as clRootSignature and through getRoot(), and looks up ivSignature by id. It either
 * returns the binding or throws a NullPointerException naming the missing id. Both inflate
 * overloads inflate the layout and delegate to bind.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class RvItemSignatureActiveOrderSignatureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, taken by casting the root rather than by id lookup.
     */
    @NonNull
    public final ConstraintLayout clRootSignature;

    @NonNull
    public final ImageView ivSignature;

    private RvItemSignatureActiveOrderSignatureBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRootSignature, @NonNull ImageView ivSignature) {
        this.rootView = rootView;
        this.clRootSignature = clRootSignature;
        this.ivSignature = ivSignature;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemSignatureActiveOrderSignatureBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemSignatureActiveOrderSignatureBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the layout root that bind needs; a non-null parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.rv_item_signature_active_order_signature, parent,
                false);
        // A true attachToParent requires a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemSignatureActiveOrderSignatureBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The cast comes before id is assigned; a wrong root type throws ClassCastException
            // here, and the only break happens after id is set.
            ConstraintLayout clRootSignature = (ConstraintLayout) rootView;

            id = R.id.ivSignature;
            // The single lookup means any missing-view exception always names ivSignature.
            ImageView ivSignature = rootView.findViewById(id);
            if (ivSignature == null) {
                break missingId;
            }

            return new RvItemSignatureActiveOrderSignatureBinding((ConstraintLayout) rootView,
                    clRootSignature, ivSignature);
        }
        // Resolves the failed id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
