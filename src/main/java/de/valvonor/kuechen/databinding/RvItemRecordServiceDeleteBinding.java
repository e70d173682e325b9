/*
 * Wraps an inflated record-service delete row, exposing its one text view as a typed field;
 * inflate creates the row and bind resolves the child before construction.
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

import de.valvonor.kuechen.R;

public final class RvItemRecordServiceDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The row's single child reference; the binding sets neither its text nor a click listener.
   */
  @NonNull
  public final TextView tvDeleteRecordService;

  private RvItemRecordServiceDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDeleteRecordService) {
    this.rootView = rootView;
    this.tvDeleteRecordService = tvDeleteRecordService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemRecordServiceDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemRecordServiceDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens through addView when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_record_service_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemRecordServiceDeleteBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // With one lookup, a missing tvDeleteRecordService is the only way to reach the throw below,
    // so the message always names that id.
    missingId: {
      id = R.id.tvDeleteRecordService;
      TextView tvDeleteRecordService = rootView.findViewById(id);
      if (tvDeleteRecordService == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view error.
      return new RvItemRecordServiceDeleteBinding((ConstraintLayout) rootView,
          tvDeleteRecordService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
