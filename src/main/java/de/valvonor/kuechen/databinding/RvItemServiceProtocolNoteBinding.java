/*
 * Binds a note section item: a LinearLayout root holding a section header TextView and a
 * TextInputLayout that wraps a TextInputEditText. bind looks up the three children in order and
 * builds the binding only when all are present, otherwise it throws an exception naming the first
 * missing id. Both inflate overloads inflate the layout and delegate to bind.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.valvonor.kuechen.R;

public final class RvItemServiceProtocolNoteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText etNote;

    @NonNull
    public final TextInputLayout textField;

    @NonNull
    public final TextView tvSectionHeader;

    private RvItemServiceProtocolNoteBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputEditText etNote, @NonNull TextInputLayout textField,
            @NonNull TextView tvSectionHeader) {
        this.rootView = rootView;
        this.etNote = etNote;
        this.textField = textField;
        this.tvSectionHeader = tvSectionHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemServiceProtocolNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemServiceProtocolNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the LinearLayout root that bind expects; a non-null
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.rv_item_service_protocol_note, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemServiceProtocolNoteBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The lookup order is etNote, textField, tvSectionHeader, so with several views
            // missing the earliest one in this order is reported.
            id = R.id.etNote;
            TextInputEditText etNote = rootView.findViewById(id);
            if (etNote == null) {
                break missingId;
            }

            id = R.id.textField;
            TextInputLayout textField = rootView.findViewById(id);
            if (textField == null) {
                break missingId;
            }

            id = R.id.tvSectionHeader;
            TextView tvSectionHeader = rootView.findViewById(id);
            if (tvSectionHeader == null) {
                break missingId;
            }

            // Reached only if all three lookups succeeded; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new RvItemServiceProtocolNoteBinding((LinearLayout) rootView, etNote, textField,
                    tvSectionHeader);
        }
        // Converts the failed id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
