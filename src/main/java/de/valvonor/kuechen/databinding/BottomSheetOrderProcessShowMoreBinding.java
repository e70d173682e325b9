/*
 * Binds the bottom_sheet_order_process_show_more layout, holding its three IconTextView rows:
 * itvPause, itvStop and itvViewOrderDetails. The inflate overloads feed bind, which looks up the
 * rows in a fixed order under a ConstraintLayout root. A binding is produced only when all three
 * rows exist; otherwise a NullPointerException names the first missing id.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;
import de.valvonor.kuechen.utils.views.IconTextView;

public final class BottomSheetOrderProcessShowMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvPause;

  @NonNull
  public final IconTextView itvStop;

  @NonNull
  public final IconTextView itvViewOrderDetails;

  private BottomSheetOrderProcessShowMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvPause, @NonNull IconTextView itvStop,
      @NonNull IconTextView itvViewOrderDetails) {
    this.rootView = rootView;
    this.itvPause = itvPause;
    this.itvStop = itvStop;
    this.itvViewOrderDetails = itvViewOrderDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOrderProcessShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root comes back detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOrderProcessShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_order_process_show_more, parent, false);
    if (attachToParent) {
      // Done after inflation because the inflater was told not to attach. A null parent here
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderProcessShowMoreBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // Order matters for the message. With itvPause present but both other rows absent, the break
    // after the itvStop lookup leaves id as R.id.itvStop, so only that view is named.
    missingId: {
      id = R.id.itvPause;
      IconTextView itvPause = rootView.findViewById(id);
      if (itvPause == null) {
        break missingId;
      }

      id = R.id.itvStop;
      IconTextView itvStop = rootView.findViewById(id);
      if (itvStop == null) {
        break missingId;
      }

      id = R.id.itvViewOrderDetails;
      IconTextView itvViewOrderDetails = rootView.findViewById(id);
      if (itvViewOrderDetails == null) {
        break missingId;
      }

      return new BottomSheetOrderProcessShowMoreBinding((ConstraintLayout) rootView, itvPause,
          itvStop, itvViewOrderDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
