/*
 * Wraps an inflated paused-order row and exposes its icon and three text views as typed fields,
 * plus the row itself under a second name. Both inflate overloads funnel into bind, which resolves
 * each child by id and fails on the first that is absent.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class RvItemPausedOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEventType;

  /**
   * The same object as rootView: bind fills it by casting the root, not by an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvCustomerName;

  @NonNull
  public final AppCompatTextView tvOrderId;

  private RvItemPausedOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEventType, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvCustomerName,
      @NonNull AppCompatTextView tvOrderId) {
    this.rootView = rootView;
    this.ivEventType = ivEventType;
    this.root = root;
    this.tvAddress = tvAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvOrderId = tvOrderId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPausedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPausedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment, if requested, happens explicitly below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_paused_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPausedOrderBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order. For example, with tvAddress absent, id stays R.id.tvAddress and
    // the exception names it even if later views are also missing.
    missingId: {
      id = R.id.ivEventType;
      AppCompatImageView ivEventType = rootView.findViewById(id);
      if (ivEventType == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after ivEventType is found but before the text views are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      AppCompatTextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      AppCompatTextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      return new RvItemPausedOrderBinding((ConstraintLayout) rootView, ivEventType, root, tvAddress,
          tvCustomerName, tvOrderId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
