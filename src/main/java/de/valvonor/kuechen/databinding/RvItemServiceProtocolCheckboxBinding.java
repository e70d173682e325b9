/*
 * Binds the checkbox list item: a ConstraintLayout root holding a CheckBox, a TextView and a plain
 * View. bind looks up the three children in a fixed order and builds the binding only when all of
 * them are found. The inflate overloads inflate the layout and delegate to bind, so both creation
 * paths apply the same checks.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class RvItemServiceProtocolCheckboxBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbServiceRecorded;

    @NonNull
    public final TextView tvServiceRecorded;

    /**
     * Typed only as View, so widget-specific methods need a cast by the caller.
     */
    @NonNull
    public final View view;

    private RvItemServiceProtocolCheckboxBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbServiceRecorded, @NonNull TextView tvServiceRecorded,
            @NonNull View view) {
        this.rootView = rootView;
        this.cbServiceRecorded = cbServiceRecorded;
        this.tvServiceRecorded = tvServiceRecorded;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemServiceProtocolCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemServiceProtocolCheckboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the layout root for bind; parent, when given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.rv_item_service_protocol_checkbox, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemServiceProtocolCheckboxBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run checkbox, text, view; if the checkbox and view are both missing, only
            // the checkbox id is reported.
            id = R.id.cbServiceRecorded;
            CheckBox cbServiceRecorded = rootView.findViewById(id);
            if (cbServiceRecorded == null) {
                break missingId;
            }

            id = R.id.tvServiceRecorded;
            TextView tvServiceRecorded = rootView.findViewById(id);
            if (tvServiceRecorded == null) {
                break missingId;
            }

            id = R.id.view;
            // findViewById also checks the view it is called on, so a root carrying this id would
            // satisfy the lookup itself.
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new RvItemServiceProtocolCheckboxBinding((ConstraintLayout) rootView,
                    cbServiceRecorded, tvServiceRecorded, view);
        }
        // id still holds the failed lookup's id; its resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
