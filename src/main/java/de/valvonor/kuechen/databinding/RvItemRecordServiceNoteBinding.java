/*
 * Binds the note list-item layout: a LinearLayout root holding a TextInputLayout and its
 * TextInputEditText. bind looks up the two children by id and uses the root itself for the
 * linearLayout field, so linearLayout and getRoot() return the same object. Both inflate overloads
 * inflate the layout and end in bind.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.valvonor.kuechen.R;

public final class RvItemRecordServiceNoteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText etNote;

    /**
     * Same object as rootView; it is not looked up as a child.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextInputLayout textField;

    private RvItemRecordServiceNoteBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputEditText etNote, @NonNull LinearLayout linearLayout,
            @NonNull TextInputLayout textField) {
        this.rootView = rootView;
        this.etNote = etNote;
        this.linearLayout = linearLayout;
        this.textField = textField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemRecordServiceNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemRecordServiceNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflated root comes back for bind; a non-null parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.rv_item_record_service_note, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemRecordServiceNoteBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // etNote is checked before textField, so when both are missing the error names etNote.
        missingId: {
            id = R.id.etNote;
            TextInputEditText etNote = rootView.findViewById(id);
            if (etNote == null) {
                break missingId;
            }

            // No lookup here: the root is cast, so a root of another type throws
            // ClassCastException instead of the missing-view exception.
            LinearLayout linearLayout = (LinearLayout) rootView;

            id = R.id.textField;
            TextInputLayout textField = rootView.findViewById(id);
            if (textField == null) {
                break missingId;
            }

            return new RvItemRecordServiceNoteBinding((LinearLayout) rootView, etNote, linearLayout,
                    textField);
        }
        // id holds the id of the lookup that failed, turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
