/*
 * Inflates or wraps the bottom_sheet_add_block_time layout and exposes its save button, reason
 * input and its layout, all-day switch, and the start and end labels and values. inflate creates
 * the tree and passes it to bind. bind looks up the eight children by id in a fixed order:
 * btnSave, etReason, switchAllDay, tilReason, tvEnd, tvLabelEnd, tvLabelStart, tvStart. The first
 * missing one ends the search with a NullPointerException naming it. A returned binding therefore
 * always has all eight children set.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.valvonor.kuechen.R;

public final class BottomSheetAddBlockTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText etReason;

  @NonNull
  public final SwitchCompat switchAllDay;

  /**
   * The TextInputLayout that wraps etReason in the layout, kept separately so both the wrapper and
   * the field can be reached.
   */
  @NonNull
  public final TextInputLayout tilReason;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvLabelEnd;

  @NonNull
  public final TextView tvLabelStart;

  @NonNull
  public final TextView tvStart;

  private BottomSheetAddBlockTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull TextInputEditText etReason,
      @NonNull SwitchCompat switchAllDay, @NonNull TextInputLayout tilReason,
      @NonNull TextView tvEnd, @NonNull TextView tvLabelEnd, @NonNull TextView tvLabelStart,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etReason = etReason;
    this.switchAllDay = switchAllDay;
    this.tilReason = tilReason;
    this.tvEnd = tvEnd;
    this.tvLabelEnd = tvLabelEnd;
    this.tvLabelStart = tvLabelStart;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddBlockTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddBlockTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and the view is added by hand below. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_add_block_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddBlockTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and only the first failure is reported. If both tvEnd and
      // tvStart are missing, the message names tvEnd.
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etReason;
      TextInputEditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.switchAllDay;
      SwitchCompat switchAllDay = rootView.findViewById(id);
      if (switchAllDay == null) {
        break missingId;
      }

      id = R.id.tilReason;
      TextInputLayout tilReason = rootView.findViewById(id);
      if (tilReason == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvLabelEnd;
      TextView tvLabelEnd = rootView.findViewById(id);
      if (tvLabelEnd == null) {
        break missingId;
      }

      id = R.id.tvLabelStart;
      TextView tvLabelStart = rootView.findViewById(id);
      if (tvLabelStart == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a missing child is reported
      // before a root of the wrong type would throw ClassCastException.
      return new BottomSheetAddBlockTimeBinding((ConstraintLayout) rootView, btnSave, etReason,
          switchAllDay, tilReason, tvEnd, tvLabelEnd, tvLabelStart, tvStart);
    }
    // getResourceName gives the package:id/name form of whichever id was being searched when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
