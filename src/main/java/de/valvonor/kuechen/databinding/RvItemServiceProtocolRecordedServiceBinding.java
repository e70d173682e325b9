/*
 * Binds a recorded-service list item: a ConstraintLayout root holding an edit button and three
 * text views. bind looks up the four children in a fixed order and creates the binding only when
 * every one is found. Otherwise it throws a NullPointerException naming the first missing id. Both
 * inflate overloads inflate the layout and pass its root to bind, so a binding from either path
 * has all four fields set.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import de.valvonor.kuechen.R;

public final class RvItemServiceProtocolRecordedServiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as MaterialButton rather than a plain Button, so Material-specific button methods are
     * available without a cast.
     */
    @NonNull
    public final MaterialButton btnEditService;

    @NonNull
    public final TextView tvArticleName;

    @NonNull
    public final TextView tvModelNumber;

    @NonNull
    public final TextView tvSupplier;

    private RvItemServiceProtocolRecordedServiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnEditService, @NonNull TextView tvArticleName,
            @NonNull TextView tvModelNumber, @NonNull TextView tvSupplier) {
        this.rootView = rootView;
        this.btnEditService = btnEditService;
        this.tvArticleName = tvArticleName;
        this.tvModelNumber = tvModelNumber;
        this.tvSupplier = tvSupplier;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemServiceProtocolRecordedServiceBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemServiceProtocolRecordedServiceBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is this layout's root, not the parent; attaching is
        // done below when requested.
        View root = inflater.inflate(R.layout.rv_item_service_protocol_recorded_service, parent,
                false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemServiceProtocolRecordedServiceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The button is checked first, so if it and tvSupplier are both missing, the exception
            // names btnEditService.
            id = R.id.btnEditService;
            MaterialButton btnEditService = rootView.findViewById(id);
            if (btnEditService == null) {
                break missingId;
            }

            id = R.id.tvArticleName;
            TextView tvArticleName = rootView.findViewById(id);
            if (tvArticleName == null) {
                break missingId;
            }

            id = R.id.tvModelNumber;
            TextView tvModelNumber = rootView.findViewById(id);
            if (tvModelNumber == null) {
                break missingId;
            }

            id = R.id.tvSupplier;
            TextView tvSupplier = rootView.findViewById(id);
            if (tvSupplier == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, before any
            // binding is built.
            return new RvItemServiceProtocolRecordedServiceBinding((ConstraintLayout) rootView,
                    btnEditService, tvArticleName, tvModelNumber, tvSupplier);
        }
        // id holds whichever lookup broke the block; getResourceName gives its name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
