/*
 * Holds references to the calendar screen's views, rooted at a MotionLayout. inflate builds the
 * layout and hands it to bind, which checks seventeen child IDs in order and then builds the
 * instance. The motionLayout field is filled from the root itself, so it and getRoot return the
 * same object. The first missing ID stops binding with a NullPointerException naming it.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.kizitonwose.calendarview.CalendarView;

import de.valvonor.kuechen.R;

public final class FragmentCalendarBinding implements ViewBinding {
  /**
   * Same object as motionLayout; kept on its own because getRoot must return the root.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clSelectedMonth;

  @NonNull
  public final Group gEmptyState;

  @NonNull
  public final Group gNoEvent;

  /**
   * Not looked up by ID: bind assigns the root view cast to MotionLayout, so this field and
   * rootView always point to the same view.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDateDay;

  @NonNull
  public final TextView tvDateNumber;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvNoEvent;

  @NonNull
  public final TextView tvSelectedMonth;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final View vEmptyState;

  @NonNull
  public final View vNoEventBackground;

  @NonNull
  public final View vNoEventShadow;

  @NonNull
  public final View vTopShadow;

  /**
   * Takes rootView and motionLayout as two parameters, though bind passes the same view for both.
   */
  private FragmentCalendarBinding(@NonNull final MotionLayout rootView,
      @NonNull final CalendarView calendarView,
      @NonNull final ConstraintLayout clSelectedMonth, @NonNull final Group gEmptyState,
      @NonNull final Group gNoEvent, @NonNull final MotionLayout motionLayout,
      @NonNull final ContentLoadingProgressBar progressBar,
      @NonNull final RecyclerView rvEvents, @NonNull final MaterialToolbar toolbar,
      @NonNull final TextView tvDateDay, @NonNull final TextView tvDateNumber,
      @NonNull final TextView tvEmptyState, @NonNull final TextView tvNoEvent,
      @NonNull final TextView tvSelectedMonth, @NonNull final TextView tvToday,
      @NonNull final View vEmptyState, @NonNull final View vNoEventBackground,
      @NonNull final View vNoEventShadow, @NonNull final View vTopShadow) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.clSelectedMonth = clSelectedMonth;
    this.gEmptyState = gEmptyState;
    this.gNoEvent = gNoEvent;
    this.motionLayout = motionLayout;
    this.progressBar = progressBar;
    this.rvEvents = rvEvents;
    this.toolbar = toolbar;
    this.tvDateDay = tvDateDay;
    this.tvDateNumber = tvDateNumber;
    this.tvEmptyState = tvEmptyState;
    this.tvNoEvent = tvNoEvent;
    this.tvSelectedMonth = tvSelectedMonth;
    this.tvToday = tvToday;
    this.vEmptyState = vEmptyState;
    this.vNoEventBackground = vNoEventBackground;
    this.vNoEventShadow = vNoEventShadow;
    this.vTopShadow = vTopShadow;
  }

  /**
   * Returns MotionLayout, so callers can run transitions on the root without casting.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the MotionLayout root that bind casts;
    // with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up seventeen IDs in a fixed order. A view found under an ID but of another class than
   * its local variable throws ClassCastException at that assignment, before the null check.
   */
  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out skips all remaining lookups; for example, with gNoEvent absent, calendarView
    // through gEmptyState are found, then control jumps to the error path with id set to gNoEvent.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.clSelectedMonth;
      ConstraintLayout clSelectedMonth = rootView.findViewById(id);
      if (clSelectedMonth == null) {
        break missingId;
      }

      id = R.id.gEmptyState;
      Group gEmptyState = rootView.findViewById(id);
      if (gEmptyState == null) {
        break missingId;
      }

      id = R.id.gNoEvent;
      Group gNoEvent = rootView.findViewById(id);
      if (gNoEvent == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups and does not change id. A root that is not a
      // MotionLayout throws ClassCastException here, even when later child views are missing;
      // earlier missing ones are reported first.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvEvents;
      RecyclerView rvEvents = rootView.findViewById(id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDateDay;
      TextView tvDateDay = rootView.findViewById(id);
      if (tvDateDay == null) {
        break missingId;
      }

      id = R.id.tvDateNumber;
      TextView tvDateNumber = rootView.findViewById(id);
      if (tvDateNumber == null) {
        break missingId;
      }

      id = R.id.tvEmptyState;
      TextView tvEmptyState = rootView.findViewById(id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tvNoEvent;
      TextView tvNoEvent = rootView.findViewById(id);
      if (tvNoEvent == null) {
        break missingId;
      }

      id = R.id.tvSelectedMonth;
      TextView tvSelectedMonth = rootView.findViewById(id);
      if (tvSelectedMonth == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.vEmptyState;
      View vEmptyState = rootView.findViewById(id);
      if (vEmptyState == null) {
        break missingId;
      }

      id = R.id.vNoEventBackground;
      View vNoEventBackground = rootView.findViewById(id);
      if (vNoEventBackground == null) {
        break missingId;
      }

      id = R.id.vNoEventShadow;
      View vNoEventShadow = rootView.findViewById(id);
      if (vNoEventShadow == null) {
        break missingId;
      }

      id = R.id.vTopShadow;
      View vTopShadow = rootView.findViewById(id);
      if (vTopShadow == null) {
        break missingId;
      }

      // Casting rootView again gives the same MotionLayout already held in motionLayout.
      return new FragmentCalendarBinding((MotionLayout) rootView, calendarView, clSelectedMonth,
          gEmptyState, gNoEvent, motionLayout, progressBar, rvEvents, toolbar, tvDateDay,
          tvDateNumber, tvEmptyState, tvNoEvent, tvSelectedMonth, tvToday, vEmptyState,
          vNoEventBackground, vNoEventShadow, vTopShadow);
    }
    // id holds the last ID set before the break, which is the missing one; the motionLayout step
    // never changes it, so a missing progressBar reports progressBar and not the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
