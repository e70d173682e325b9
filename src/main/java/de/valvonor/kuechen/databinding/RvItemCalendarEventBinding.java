/*
 * Gives typed access to the views of the rv_item_calendar_event layout, so callers need no lookups
 * of their own. Both inflate overloads inflate that layout and end in bind; a view that is already
 * inflated can go straight to bind. bind looks up sixteen children by id in a fixed order and
 * stops at the first one that is absent, throwing an exception that names it. If all are found, it
 * passes them to the private constructor, so every public field of an instance is non-null. The
 * root view is cast to ConstraintLayout and is held twice, as rootView and as root.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

/**
 * Only bind can create instances, because the constructor is private. The fields are final, so a
 * binding keeps referring to the same view objects for its whole life, even if the hierarchy under
 * the root changes later.
 */
public final class RvItemCalendarEventBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public root field, because bind passes the
   * one root view for both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endDateGuide;

  @NonNull
  public final Group gCustomerInfo;

  @NonNull
  public final Group gTodayIndicator;

  @NonNull
  public final ImageView ivEventType;

  @NonNull
  public final LinearLayout llDateInfo;

  /**
   * Not found by an id lookup: bind fills this field by casting the root view itself, so it is
   * identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDateDay;

  @NonNull
  public final TextView tvDateNumber;

  @NonNull
  public final TextView tvMonthName;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final View vArticlesAvailability;

  @NonNull
  public final View vCircleTodayIndicator;

  @NonNull
  public final View vStartDivider;

  @NonNull
  public final View vTodayDivider;

  /**
   * Only stores views that bind has already checked and does no null checks of its own. Any new
   * caller must pass views that are present.
   */
  private RvItemCalendarEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endDateGuide, @NonNull Group gCustomerInfo, @NonNull Group gTodayIndicator,
      @NonNull ImageView ivEventType, @NonNull LinearLayout llDateInfo,
      @NonNull ConstraintLayout root, @NonNull Guideline startGuide, @NonNull TextView tvAddress,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDateDay,
      @NonNull TextView tvDateNumber, @NonNull TextView tvMonthName, @NonNull TextView tvOrderId,
      @NonNull View vArticlesAvailability, @NonNull View vCircleTodayIndicator,
      @NonNull View vStartDivider, @NonNull View vTodayDivider) {
    this.rootView = rootView;
    this.endDateGuide = endDateGuide;
    this.gCustomerInfo = gCustomerInfo;
    this.gTodayIndicator = gTodayIndicator;
    this.ivEventType = ivEventType;
    this.llDateInfo = llDateInfo;
    this.root = root;
    this.startGuide = startGuide;
    this.tvAddress = tvAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvDateDay = tvDateDay;
    this.tvDateNumber = tvDateNumber;
    this.tvMonthName = tvMonthName;
    this.tvOrderId = tvOrderId;
    this.vArticlesAvailability = vArticlesAvailability;
    this.vCircleTodayIndicator = vCircleTodayIndicator;
    this.vStartDivider = vStartDivider;
    this.vTodayDivider = vTodayDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent container, so the root gets no layout params from a container. The
   * result is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static RvItemCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view. The view is added by hand below, which keeps the return value the
    // layout root rather than the parent, and bind needs the layout root.
    View root = inflater.inflate(R.layout.rv_item_calendar_event, parent, false);
    // attachToParent true needs a non-null parent; a null parent with true fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCalendarEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block and skips the constructor call. Control then falls
    // through to the throw below, with id still holding the id that was not found.
    missingId: {
      id = R.id.endDateGuide;
      // findViewById also matches rootView itself, not only its descendants. Each cast throws
      // ClassCastException if the view with that id has another type.
      Guideline endDateGuide = (Guideline) rootView.findViewById(id);
      if (endDateGuide == null) {
        break missingId;
      }

      id = R.id.gCustomerInfo;
      Group gCustomerInfo = (Group) rootView.findViewById(id);
      if (gCustomerInfo == null) {
        break missingId;
      }

      id = R.id.gTodayIndicator;
      Group gTodayIndicator = (Group) rootView.findViewById(id);
      if (gTodayIndicator == null) {
        break missingId;
      }

      // The resource id is spelled with underscores while the field is camel-cased, so a search of
      // the layout by the field name will not find this view.
      id = R.id.iv_event_type;
      ImageView ivEventType = (ImageView) rootView.findViewById(id);
      if (ivEventType == null) {
        break missingId;
      }

      id = R.id.llDateInfo;
      LinearLayout llDateInfo = (LinearLayout) rootView.findViewById(id);
      if (llDateInfo == null) {
        break missingId;
      }

      // The cast happens only after the first five lookups succeed. A root that is not a
      // ConstraintLayout then fails here with ClassCastException, not with the missing-view
      // message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.startGuide;
      Guideline startGuide = (Guideline) rootView.findViewById(id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = (TextView) rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvDateDay;
      TextView tvDateDay = (TextView) rootView.findViewById(id);
      if (tvDateDay == null) {
        break missingId;
      }

      id = R.id.tvDateNumber;
      TextView tvDateNumber = (TextView) rootView.findViewById(id);
      if (tvDateNumber == null) {
        break missingId;
      }

      id = R.id.tvMonthName;
      TextView tvMonthName = (TextView) rootView.findViewById(id);
      if (tvMonthName == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.v_articles_availability;
      View vArticlesAvailability = rootView.findViewById(id);
      if (vArticlesAvailability == null) {
        break missingId;
      }

      id = R.id.vCircleTodayIndicator;
      View vCircleTodayIndicator = rootView.findViewById(id);
      if (vCircleTodayIndicator == null) {
        break missingId;
      }

      id = R.id.vStartDivider;
      View vStartDivider = rootView.findViewById(id);
      if (vStartDivider == null) {
        break missingId;
      }

      id = R.id.vTodayDivider;
      View vTodayDivider = rootView.findViewById(id);
      if (vTodayDivider == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view. rootView is cast a second time for
      // the first parameter; this is the same object already held in root.
      return new RvItemCalendarEventBinding((ConstraintLayout) rootView, endDateGuide,
          gCustomerInfo, gTodayIndicator, ivEventType, llDateInfo, root, startGuide, tvAddress,
          tvCustomerName, tvDateDay, tvDateNumber, tvMonthName, tvOrderId, vArticlesAvailability,
          vCircleTodayIndicator, vStartDivider, vTodayDivider);
    }
    // Only the first absent view is reported. Example: if tvAddress and tvOrderId are both
    // missing, the break happens at tvAddress and id holds R.id.tvAddress. The message then ends
    // with a name of the form package:id/tvAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
