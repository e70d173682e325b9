/*
 * Gives typed access to the invoice row layout with a checkbox: a ConstraintLayout root holding
 * two MaterialButtons, a CheckBox and three text views. inflate builds the tree and passes it to
 * bind, which finds each of the six children by id and builds the binding only once all are
 * present. Callers read and set the views through the public final fields; the binding itself
 * holds no other state.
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

import com.google.android.material.button.MaterialButton;

import de.valvonor.kuechen.R;

public final class RvItemEventDetailsInvoiceWithCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEditService;

  @NonNull
  public final MaterialButton btnRecordService;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvArticleName;

  @NonNull
  public final TextView tvModelNumber;

  @NonNull
  public final TextView tvSupplier;

  /**
   * Private, so each instance comes from bind after every view was found non-null.
   */
  private RvItemEventDetailsInvoiceWithCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEditService, @NonNull MaterialButton btnRecordService,
      @NonNull CheckBox checkbox, @NonNull TextView tvArticleName, @NonNull TextView tvModelNumber,
      @NonNull TextView tvSupplier) {
    this.rootView = rootView;
    this.btnEditService = btnEditService;
    this.btnRecordService = btnRecordService;
    this.checkbox = checkbox;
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
  public static RvItemEventDetailsInvoiceWithCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemEventDetailsInvoiceWithCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to make fitting layout params and returns the row root. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_event_details_invoice_with_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemEventDetailsInvoiceWithCheckBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The six lookups run in the order of the fields. The first one that finds nothing breaks out
    // with id still set to it, so a tree lacking checkbox and tvSupplier reports checkbox only.
    missingId: {
      id = R.id.btnEditService;
      MaterialButton btnEditService = rootView.findViewById(id);
      if (btnEditService == null) {
        break missingId;
      }

      id = R.id.btnRecordService;
      MaterialButton btnRecordService = rootView.findViewById(id);
      if (btnRecordService == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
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

      // Casting fails with ClassCastException when the root is not a ConstraintLayout, even with
      // all six children found.
      return new RvItemEventDetailsInvoiceWithCheckBinding((ConstraintLayout) rootView,
          btnEditService, btnRecordService, checkbox, tvArticleName, tvModelNumber, tvSupplier);
    }
    // The id is turned into its resource name so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
