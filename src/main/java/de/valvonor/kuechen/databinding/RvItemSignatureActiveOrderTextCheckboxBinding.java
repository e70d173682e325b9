/*
 * Wraps a list row that holds a checkbox, a text view and a divider, so that an adapter can reach
 * each child through a typed field instead of repeated lookups. Both inflate overloads end in
 * bind, and bind can also take a row that is already inflated. bind resolves every required child
 * once and throws a NullPointerException that names the first missing ID. The root
 * ConstraintLayout is exposed twice, through getRoot() and through clSignatureRoot.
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
 * Layout for row items of the active order signature
 */
public final class RvItemSignatureActiveOrderTextCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSignatureCheckbox;

  @NonNull
  public final ConstraintLayout clSignatureRoot;

  @NonNull
  public final AppCompatTextView tvSignatureText;

  @NonNull
  public final View vSignatureDivider;

  /**
   * The constructor is private, so bind is the only place that creates an instance, and it passes
   * only non-null views.
   */
  private RvItemSignatureActiveOrderTextCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbSignatureCheckbox,
      @NonNull ConstraintLayout clSignatureRoot, @NonNull AppCompatTextView tvSignatureText,
      @NonNull View vSignatureDivider) {
    this.rootView = rootView;
    this.cbSignatureCheckbox = cbSignatureCheckbox;
    this.clSignatureRoot = clSignatureRoot;
    this.tvSignatureText = tvSignatureText;
    this.vSignatureDivider = vSignatureDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemSignatureActiveOrderTextCheckboxBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemSignatureActiveOrderTextCheckboxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the row. Attaching is done by hand below. parent must be non-null when
    // attachToParent is true, otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.rv_item_signature_active_order_text_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemSignatureActiveOrderTextCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the search. A break therefore leaves id naming exactly
    // the first child that is missing. For example, if the checkbox is found but the text view is
    // not, id holds R.id.tvSignatureText.
    missingId: {
      id = R.id.cbSignatureCheckbox;
      AppCompatCheckBox cbSignatureCheckbox = rootView.findViewById(id);
      if (cbSignatureCheckbox == null) {
        break missingId;
      }

      // The root itself serves as clSignatureRoot. The cast throws a ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout clSignatureRoot = (ConstraintLayout) rootView;

      id = R.id.tvSignatureText;
      AppCompatTextView tvSignatureText = rootView.findViewById(id);
      if (tvSignatureText == null) {
        break missingId;
      }

      id = R.id.vSignatureDivider;
      View vSignatureDivider = rootView.findViewById(id);
      if (vSignatureDivider == null) {
        break missingId;
      }

      return new RvItemSignatureActiveOrderTextCheckboxBinding((ConstraintLayout) rootView,
          cbSignatureCheckbox, clSignatureRoot, tvSignatureText, vSignatureDivider);
    }
    // getResourceName turns the stored ID into its full "package:type/entry" name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
