/*
 * Binds a layout whose root is the hint text view itself. bind checks the root for null and casts
 * it, so tvHint and getRoot() are the same object and no child lookup can fail.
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

public final class RvItemSignatureActiveOrderHintBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView tvHint;

    private RvItemSignatureActiveOrderHintBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView tvHint) {
        this.rootView = rootView;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemSignatureActiveOrderHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemSignatureActiveOrderHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the text view root rather than the parent.
        View root = inflater.inflate(R.layout.rv_item_signature_active_order_hint, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemSignatureActiveOrderHintBinding bind(@NonNull View rootView) {
        // The only failure reported by name is a null root, as NullPointerException with message
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not an AppCompatTextView.
        AppCompatTextView tvHint = (AppCompatTextView) rootView;

        return new RvItemSignatureActiveOrderHintBinding((AppCompatTextView) rootView, tvHint);
    }
}
