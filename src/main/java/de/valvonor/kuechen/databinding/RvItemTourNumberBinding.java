/*
 * Binds a tour-number row: a ConstraintLayout root holding one checkbox, which is reached through
 * tourNumberCheckbox. Inflation always goes through bind. bind finds the checkbox or throws a
 * NullPointerException with the checkbox's resource name.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

/**
 * The row item represents one tour number
 */
public final class RvItemTourNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox tourNumberCheckbox;

  private RvItemTourNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox tourNumberCheckbox) {
    this.rootView = rootView;
    this.tourNumberCheckbox = tourNumberCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemTourNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemTourNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is a separate step that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.rv_item_tour_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemTourNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ID is in snake case, tour_number_checkbox, while the field is
      // tourNumberCheckbox. Search for the snake-case form when tracing it in layout files.
      id = R.id.tour_number_checkbox;
      AppCompatCheckBox tourNumberCheckbox = rootView.findViewById(id);
      if (tourNumberCheckbox == null) {
        break missingId;
      }

      // The root is cast only after the checkbox is found, so a missing checkbox is reported
      // before a wrong root type.
      return new RvItemTourNumberBinding((ConstraintLayout) rootView, tourNumberCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
