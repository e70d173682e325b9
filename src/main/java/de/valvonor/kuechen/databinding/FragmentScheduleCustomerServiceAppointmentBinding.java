/*
 * Binds the fragment_schedule_customer_service_appointment layout: a ConstraintLayout root with a
 * Button, a FrameLayout, a SwitchTextView and four TextViews. inflate creates the tree without
 * attaching it, adds it to parent when asked and calls bind. bind looks up the seven children in
 * declaration order and throws on the first one missing.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;
import de.valvonor.kuechen.utils.views.SwitchTextView;

public final class FragmentScheduleCustomerServiceAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Held as a FrameLayout, so the view with R.id.loading must be one or a subclass, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final SwitchTextView switchPartnerDelivers;

  @NonNull
  public final TextView tvAssemblyDate;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvLabelAssemblyDate;

  @NonNull
  public final TextView tvLabelDeliveryDate;

  private FragmentScheduleCustomerServiceAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull FrameLayout loading,
      @NonNull SwitchTextView switchPartnerDelivers, @NonNull TextView tvAssemblyDate,
      @NonNull TextView tvDeliveryDate, @NonNull TextView tvLabelAssemblyDate,
      @NonNull TextView tvLabelDeliveryDate) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.loading = loading;
    this.switchPartnerDelivers = switchPartnerDelivers;
    this.tvAssemblyDate = tvAssemblyDate;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvLabelAssemblyDate = tvLabelAssemblyDate;
    this.tvLabelDeliveryDate = tvLabelDeliveryDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleCustomerServiceAppointmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleCustomerServiceAppointmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. attachToParent is acted on by addView
    // instead, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_schedule_customer_service_appointment, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleCustomerServiceAppointmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and read only after the block, so it points at the view
    // that broke out. With btnSave, loading and switchPartnerDelivers present but tvAssemblyDate
    // absent, the message names R.id.tvAssemblyDate and the three lookups after it never run.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.switchPartnerDelivers;
      // SwitchTextView is a custom view class; a view of another type under this id makes this
      // assignment throw ClassCastException.
      SwitchTextView switchPartnerDelivers = rootView.findViewById(id);
      if (switchPartnerDelivers == null) {
        break missingId;
      }

      id = R.id.tvAssemblyDate;
      TextView tvAssemblyDate = rootView.findViewById(id);
      if (tvAssemblyDate == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = rootView.findViewById(id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvLabelAssemblyDate;
      TextView tvLabelAssemblyDate = rootView.findViewById(id);
      if (tvLabelAssemblyDate == null) {
        break missingId;
      }

      id = R.id.tvLabelDeliveryDate;
      TextView tvLabelDeliveryDate = rootView.findViewById(id);
      if (tvLabelDeliveryDate == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the cast assumes the root is a
      // ConstraintLayout.
      return new FragmentScheduleCustomerServiceAppointmentBinding((ConstraintLayout) rootView,
          btnSave, loading, switchPartnerDelivers, tvAssemblyDate, tvDeliveryDate,
          tvLabelAssemblyDate, tvLabelDeliveryDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
