/*
 * Wraps one inflated order-status row so callers reach its fourteen child views through typed
 * final fields instead of repeated lookups. Callers either inflate the row layout through one of
 * the two inflate overloads or hand an existing view to bind. Both paths end in bind, which
 * resolves each child by id and builds the instance through the private constructor. The object
 * holds references only and sets no text, listeners or visibility. getRoot hands back the
 * top-level ConstraintLayout for placing in a list or container.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import de.valvonor.kuechen.R;

public final class RvItemOrderStatusBinding implements ViewBinding {
  /**
   * The row's top-level view, the same object given to bind after its cast; kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id like any other child, so the layout must contain it or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * First of four action buttons; the binding only stores them, so enabling, hiding or wiring them
   * is up to the caller.
   */
  @NonNull
  public final MaterialButton btnInProgressAction;

  @NonNull
  public final MaterialButton btnOpenAction;

  @NonNull
  public final MaterialButton btnResumeAction;

  @NonNull
  public final MaterialButton btnStatusAction;

  @NonNull
  public final ImageView ivEventType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateLabel;

  @NonNull
  public final TextView tvEventType;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateLabel;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private RvItemOrderStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull MaterialButton btnInProgressAction, @NonNull MaterialButton btnOpenAction,
      @NonNull MaterialButton btnResumeAction, @NonNull MaterialButton btnStatusAction,
      @NonNull ImageView ivEventType, @NonNull TextView tvDate, @NonNull TextView tvDateTitle,
      @NonNull TextView tvEndDate, @NonNull TextView tvEndDateLabel, @NonNull TextView tvEventType,
      @NonNull TextView tvStartDate, @NonNull TextView tvStartDateLabel,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnInProgressAction = btnInProgressAction;
    this.btnOpenAction = btnOpenAction;
    this.btnResumeAction = btnResumeAction;
    this.btnStatusAction = btnStatusAction;
    this.ivEventType = ivEventType;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvEndDate = tvEndDate;
    this.tvEndDateLabel = tvEndDateLabel;
    this.tvEventType = tvEventType;
    this.tvStartDate = tvStartDate;
    this.tvStartDateLabel = tvStartDateLabel;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static RvItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params suited to it; attaching is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.rv_item_order_status, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException on the next line,
    // so the two must be paired.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated row, such as a recycled item view. rootView must be a
   * ConstraintLayout, or the cast in the return throws ClassCastException, though only after every
   * lookup has succeeded.
   */
  @NonNull
  public static RvItemOrderStatusBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the failing id. Example:
    // if the first six views resolve and tvDate does not, id equals R.id.tvDate and the message
    // ends in id/tvDate; lookups after it are never tried.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnInProgressAction;
      MaterialButton btnInProgressAction = rootView.findViewById(id);
      if (btnInProgressAction == null) {
        break missingId;
      }

      id = R.id.btnOpenAction;
      MaterialButton btnOpenAction = rootView.findViewById(id);
      if (btnOpenAction == null) {
        break missingId;
      }

      id = R.id.btnResumeAction;
      MaterialButton btnResumeAction = rootView.findViewById(id);
      if (btnResumeAction == null) {
        break missingId;
      }

      id = R.id.btnStatusAction;
      MaterialButton btnStatusAction = rootView.findViewById(id);
      if (btnStatusAction == null) {
        break missingId;
      }

      id = R.id.iv_event_type;
      ImageView ivEventType = rootView.findViewById(id);
      if (ivEventType == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = rootView.findViewById(id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndDateLabel;
      TextView tvEndDateLabel = rootView.findViewById(id);
      if (tvEndDateLabel == null) {
        break missingId;
      }

      id = R.id.tvEventType;
      TextView tvEventType = rootView.findViewById(id);
      if (tvEventType == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartDateLabel;
      TextView tvStartDateLabel = rootView.findViewById(id);
      if (tvStartDateLabel == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new RvItemOrderStatusBinding((ConstraintLayout) rootView, barrier, btnInProgressAction,
          btnOpenAction, btnResumeAction, btnStatusAction, ivEventType, tvDate, tvDateTitle,
          tvEndDate, tvEndDateLabel, tvEventType, tvStartDate, tvStartDateLabel, tvStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
