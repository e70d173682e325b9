/*
 * Binds a general row with a clickable checkbox, a text view and a divider under a
 * ConstraintLayout root. It has the same shape as the signature row binding but uses its own
 * layout and IDs. Inflation always ends in bind. bind resolves the three children in order and
 * throws a NullPointerException naming the first one that is missing.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

/**
 * This binding represents a general row item. The row has one checkbox which
 * can be clicked and an additional text view.
 */
public final class ViewGeneralCheckboxWithTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbGeneral;

  /**
   * Despite its name, clSignatureRoot is the root of this layout. It is the same object as
   * rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout clSignatureRoot;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final View vDivider;

  private ViewGeneralCheckboxWithTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbGeneral, @NonNull ConstraintLayout clSignatureRoot,
      @NonNull AppCompatTextView tvText, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cbGeneral = cbGeneral;
    this.clSignatureRoot = clSignatureRoot;
    this.tvText = tvText;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGeneralCheckboxWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGeneralCheckboxWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with parent for layout params but not attached. Attaching is done by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_general_checkbox_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGeneralCheckboxWithTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before each search, so a break reports the view that was not found. If
      // cbGeneral is present but tvText is not, the message names tvText.
      id = R.id.cbGeneral;
      AppCompatCheckBox cbGeneral = rootView.findViewById(id);
      if (cbGeneral == null) {
        break missingId;
      }

      // The root is cast between the first and second lookups. A wrong root type is found only if
      // the checkbox exists.
      ConstraintLayout clSignatureRoot = (ConstraintLayout) rootView;

      id = R.id.tvText;
      AppCompatTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The divider is required as well. A layout without it cannot be bound, even if the checkbox
      // and the text view are present.
      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new ViewGeneralCheckboxWithTextBinding((ConstraintLayout) rootView, cbGeneral,
          clSignatureRoot, tvText, vDivider);
    }
    // getResourceName gives the full "package:type/entry" form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
