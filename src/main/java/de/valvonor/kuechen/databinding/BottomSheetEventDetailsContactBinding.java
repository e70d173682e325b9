/*
 * Binds the views of the bottom_sheet_event_details_contact layout to final fields: two TextViews,
 * four IconTextView rows and a divider view. Callers then reach these views without repeated
 * lookups. Both inflate methods end in bind, and bind can also be given a tree inflated elsewhere.
 * bind resolves every view once and either returns a complete binding or throws, so a returned
 * instance never holds a null view.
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
import de.valvonor.kuechen.utils.views.IconTextView;

public final class BottomSheetEventDetailsContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field here, this is set once by the private constructor from bind's
   * lookups, so it points into the same tree as rootView.
   */
  @NonNull
  public final IconTextView itvBusinessTelephone;

  @NonNull
  public final IconTextView itvEmail;

  @NonNull
  public final IconTextView itvMicrosoftTeams;

  @NonNull
  public final IconTextView itvMobileTelephone;

  @NonNull
  public final TextView tvContactJobTitle;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final View vMainDivider;

  private BottomSheetEventDetailsContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvBusinessTelephone, @NonNull IconTextView itvEmail,
      @NonNull IconTextView itvMicrosoftTeams, @NonNull IconTextView itvMobileTelephone,
      @NonNull TextView tvContactJobTitle, @NonNull TextView tvContactName,
      @NonNull View vMainDivider) {
    this.rootView = rootView;
    this.itvBusinessTelephone = itvBusinessTelephone;
    this.itvEmail = itvEmail;
    this.itvMicrosoftTeams = itvMicrosoftTeams;
    this.itvMobileTelephone = itvMobileTelephone;
    this.tvContactJobTitle = tvContactJobTitle;
    this.tvContactName = tvContactName;
    this.vMainDivider = vMainDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEventDetailsContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not turned into layout params, and
    // the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEventDetailsContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout root instead of the parent. The
    // parent still supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_event_details_contact, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEventDetailsContactBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in order, and the first null one breaks out with id still set to it. For
    // example, if itvEmail is absent, the first lookup succeeds and the error names id/itvEmail.
    missingId: {
      id = R.id.itvBusinessTelephone;
      IconTextView itvBusinessTelephone = rootView.findViewById(id);
      if (itvBusinessTelephone == null) {
        break missingId;
      }

      id = R.id.itvEmail;
      IconTextView itvEmail = rootView.findViewById(id);
      if (itvEmail == null) {
        break missingId;
      }

      id = R.id.itvMicrosoftTeams;
      IconTextView itvMicrosoftTeams = rootView.findViewById(id);
      if (itvMicrosoftTeams == null) {
        break missingId;
      }

      id = R.id.itvMobileTelephone;
      IconTextView itvMobileTelephone = rootView.findViewById(id);
      if (itvMobileTelephone == null) {
        break missingId;
      }

      id = R.id.tvContactJobTitle;
      TextView tvContactJobTitle = rootView.findViewById(id);
      if (tvContactJobTitle == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.vMainDivider;
      View vMainDivider = rootView.findViewById(id);
      if (vMainDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BottomSheetEventDetailsContactBinding((ConstraintLayout) rootView,
          itvBusinessTelephone, itvEmail, itvMicrosoftTeams, itvMobileTelephone,
          tvContactJobTitle, tvContactName, vMainDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
