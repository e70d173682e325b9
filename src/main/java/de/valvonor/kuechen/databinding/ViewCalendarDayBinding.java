/*
 * Binds one calendar day cell under a ConstraintLayout root. The cell holds a day text, an event
 * indicator view and two background views for the selected day and for today. bind resolves them
 * in a fixed order and exposes the root both through getRoot() and through clRootView. The binding
 * holds no day data; showing a state means changing these views from outside.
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

public final class ViewCalendarDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView calendarDayText;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final View vEventIndicator;

  @NonNull
  public final View vSelectedDayBackground;

  @NonNull
  public final View vTodayBackground;

  private ViewCalendarDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calendarDayText, @NonNull ConstraintLayout clRootView,
      @NonNull View vEventIndicator, @NonNull View vSelectedDayBackground,
      @NonNull View vTodayBackground) {
    this.rootView = rootView;
    this.calendarDayText = calendarDayText;
    this.clRootView = clRootView;
    this.vEventIndicator = vEventIndicator;
    this.vSelectedDayBackground = vSelectedDayBackground;
    this.vTodayBackground = vTodayBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // calendarDayText is checked first, then the root is cast, then the three indicator views
      // are looked up. A root that is not a ConstraintLayout therefore fails only after the text
      // view has been found.
      id = R.id.calendarDayText;
      TextView calendarDayText = rootView.findViewById(id);
      if (calendarDayText == null) {
        break missingId;
      }

      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      // All three indicator views must exist in the layout, even if a caller keeps some of them
      // hidden. A null result stops binding.
      id = R.id.vEventIndicator;
      View vEventIndicator = rootView.findViewById(id);
      if (vEventIndicator == null) {
        break missingId;
      }

      id = R.id.vSelectedDayBackground;
      View vSelectedDayBackground = rootView.findViewById(id);
      if (vSelectedDayBackground == null) {
        break missingId;
      }

      id = R.id.vTodayBackground;
      View vTodayBackground = rootView.findViewById(id);
      if (vTodayBackground == null) {
        break missingId;
      }

      return new ViewCalendarDayBinding((ConstraintLayout) rootView, calendarDayText, clRootView,
          vEventIndicator, vSelectedDayBackground, vTodayBackground);
    }
    // For example, if only vTodayBackground is missing, the message ends with the
    // "id/vTodayBackground" part of its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
