/*
 * Binds the calendar header: a LinearLayout root, also exposed as llWeekDays, that holds seven
 * text views, tvDay1 to tvDay7. bind casts the root first and then looks up the seven labels in
 * numeric order, stopping at the first gap. The binding only holds references; setting the day
 * names is left to the caller.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

/**
 * This binding represents the header of the calendar which holds all week days
 */
public final class ViewCalendarHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llWeekDays is the root itself, not a nested layout, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout llWeekDays;

  /**
   * The numbers 1 to 7 fix only the order of the slots. Which weekday each slot shows depends on
   * the text the caller sets.
   */
  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvDay2;

  @NonNull
  public final TextView tvDay3;

  @NonNull
  public final TextView tvDay4;

  @NonNull
  public final TextView tvDay5;

  @NonNull
  public final TextView tvDay6;

  @NonNull
  public final TextView tvDay7;

  private ViewCalendarHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWeekDays, @NonNull TextView tvDay1, @NonNull TextView tvDay2,
      @NonNull TextView tvDay3, @NonNull TextView tvDay4, @NonNull TextView tvDay5,
      @NonNull TextView tvDay6, @NonNull TextView tvDay7) {
    this.rootView = rootView;
    this.llWeekDays = llWeekDays;
    this.tvDay1 = tvDay1;
    this.tvDay2 = tvDay2;
    this.tvDay3 = tvDay3;
    this.tvDay4 = tvDay4;
    this.tvDay5 = tvDay5;
    this.tvDay6 = tvDay6;
    this.tvDay7 = tvDay7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_calendar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarHeaderBinding bind(@NonNull View rootView) {
    // Unlike the other lookups, this cast runs before the labeled block. A root of the wrong type
    // throws a ClassCastException before any ID is checked. A null rootView passes the cast and
    // fails at the first findViewById.
    LinearLayout llWeekDays = (LinearLayout) rootView;

    int id;
    missingId: {
      // Days are looked up from 1 to 7. If tvDay3 and tvDay6 are both absent, id still holds
      // R.id.tvDay3 when the block is left, so only that view is named.
      id = R.id.tvDay1;
      TextView tvDay1 = rootView.findViewById(id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.tvDay2;
      TextView tvDay2 = rootView.findViewById(id);
      if (tvDay2 == null) {
        break missingId;
      }

      id = R.id.tvDay3;
      TextView tvDay3 = rootView.findViewById(id);
      if (tvDay3 == null) {
        break missingId;
      }

      id = R.id.tvDay4;
      TextView tvDay4 = rootView.findViewById(id);
      if (tvDay4 == null) {
        break missingId;
      }

      id = R.id.tvDay5;
      TextView tvDay5 = rootView.findViewById(id);
      if (tvDay5 == null) {
        break missingId;
      }

      id = R.id.tvDay6;
      TextView tvDay6 = rootView.findViewById(id);
      if (tvDay6 == null) {
        break missingId;
      }

      id = R.id.tvDay7;
      TextView tvDay7 = rootView.findViewById(id);
      if (tvDay7 == null) {
        break missingId;
      }

      // The arguments must stay in constructor order: first the root, then llWeekDays, then day 1
      // to day 7.
      return new ViewCalendarHeaderBinding((LinearLayout) rootView, llWeekDays, tvDay1, tvDay2,
          tvDay3, tvDay4, tvDay5, tvDay6, tvDay7);
    }
    // Reached only when a break has left id on a missing day label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
