/*
 * Wraps the view_order_process_progress layout, which shows an active order's title and number, an
 * event-type image, a more button, a step text and seven step views. inflate creates the view tree
 * and hands it to bind. bind looks up all eleven children in a fixed order, and only when every
 * one is present does it build the binding around the ConstraintLayout root. Callers then work
 * with the public final fields directly. Nothing here sets text or state on the views.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import de.valvonor.kuechen.R;

public final class ViewOrderProcessProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageButton, so the view with ID btnMore must be an ImageButton or a subclass, or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final ShapeableImageView ivEventType;

  /**
   * The seven step fields are typed as plain View, so any widget with these IDs satisfies bind.
   * Code that needs more than View methods must cast them itself.
   */
  @NonNull
  public final View step1;

  @NonNull
  public final View step2;

  @NonNull
  public final View step3;

  @NonNull
  public final View step4;

  @NonNull
  public final View step5;

  @NonNull
  public final View step6;

  @NonNull
  public final View step7;

  @NonNull
  public final TextView tvActiveOrderNumber;

  @NonNull
  public final TextView tvActiveOrderTitle;

  @NonNull
  public final TextView tvStepText;

  /**
   * The constructor is private, so instances only come from bind. That guarantees every field was
   * found non-null.
   */
  private ViewOrderProcessProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnMore, @NonNull ShapeableImageView ivEventType, @NonNull View step1,
      @NonNull View step2, @NonNull View step3, @NonNull View step4, @NonNull View step5,
      @NonNull View step6, @NonNull View step7, @NonNull TextView tvActiveOrderNumber,
      @NonNull TextView tvActiveOrderTitle, @NonNull TextView tvStepText) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.ivEventType = ivEventType;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.step5 = step5;
    this.step6 = step6;
    this.step7 = step7;
    this.tvActiveOrderNumber = tvActiveOrderNumber;
    this.tvActiveOrderTitle = tvActiveOrderTitle;
    this.tvStepText = tvStepText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderProcessProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and carries no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderProcessProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even with attach false, lets the inflater build LayoutParams that match
    // the parent's type.
    View root = inflater.inflate(R.layout.view_order_process_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderProcessProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btnMore through tvStepText. Only the first missing ID is reported. For
    // example, if step4 and step6 are both absent, id equals R.id.step4 when the break happens,
    // and the message names step4.
    missingId: {
      id = R.id.btnMore;
      ImageButton btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.ivEventType;
      ShapeableImageView ivEventType = rootView.findViewById(id);
      if (ivEventType == null) {
        break missingId;
      }

      id = R.id.step1;
      View step1 = rootView.findViewById(id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      View step2 = rootView.findViewById(id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      View step3 = rootView.findViewById(id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step4;
      View step4 = rootView.findViewById(id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.step5;
      View step5 = rootView.findViewById(id);
      if (step5 == null) {
        break missingId;
      }

      id = R.id.step6;
      View step6 = rootView.findViewById(id);
      if (step6 == null) {
        break missingId;
      }

      id = R.id.step7;
      View step7 = rootView.findViewById(id);
      if (step7 == null) {
        break missingId;
      }

      id = R.id.tvActiveOrderNumber;
      TextView tvActiveOrderNumber = rootView.findViewById(id);
      if (tvActiveOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvActiveOrderTitle;
      TextView tvActiveOrderTitle = rootView.findViewById(id);
      if (tvActiveOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvStepText;
      TextView tvStepText = rootView.findViewById(id);
      if (tvStepText == null) {
        break missingId;
      }

      // All eleven references come from this one rootView, and the root itself is cast to
      // ConstraintLayout. A non-ConstraintLayout root fails here, after every child has been
      // found.
      return new ViewOrderProcessProgressBinding((ConstraintLayout) rootView, btnMore, ivEventType,
          step1, step2, step3, step4, step5, step6, step7, tvActiveOrderNumber, tvActiveOrderTitle,
          tvStepText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built by concatenating a fixed prefix with the resource name from
    // getResourceName for the last id assigned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
