/*
 * Binds a layout whose root is itself the empty-state text view, so no child lookup is needed.
 * bind only checks the root for null and casts it, and both the root and tvEmptyStateText refer to
 * the same AppCompatTextView.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class RvItemServiceProtocolEmptyStateBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView tvEmptyStateText;

    private RvItemServiceProtocolEmptyStateBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView tvEmptyStateText) {
        this.rootView = rootView;
        this.tvEmptyStateText = tvEmptyStateText;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemServiceProtocolEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemServiceProtocolEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the text view itself rather than the parent.
        View root = inflater.inflate(R.layout.rv_item_service_protocol_empty_state, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemServiceProtocolEmptyStateBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-id path; a null root is reported as
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not an AppCompatTextView.
        AppCompatTextView tvEmptyStateText = (AppCompatTextView) rootView;

        // Both constructor arguments are the same object, so getRoot() and tvEmptyStateText are
        // interchangeable.
        return new RvItemServiceProtocolEmptyStateBinding((AppCompatTextView) rootView,
                tvEmptyStateText);
    }
}
