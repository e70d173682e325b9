/*
 * Gives typed access to the check box, the text view and a plain view in the
 * rv_item_checkbox_left_position layout. The inflate overloads inflate that layout and pass the
 * root to bind. bind finds the three children in order, throws naming the first one it cannot
 * find, and otherwise builds the binding around the root cast to ConstraintLayout.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class RvItemCheckboxLeftPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvServiceRecorded;

  @NonNull
  public final View view;

  private RvItemCheckboxLeftPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView tvServiceRecorded, @NonNull View view) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvServiceRecorded = tvServiceRecorded;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCheckboxLeftPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCheckboxLeftPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. The view is added by hand so that
    // bind receives the inflated root, and a true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.rv_item_checkbox_left_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCheckboxLeftPositionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the constructor. The throw after it then uses whichever id
    // was being looked up when a view came back null.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvServiceRecorded;
      TextView tvServiceRecorded = (TextView) rootView.findViewById(id);
      if (tvServiceRecorded == null) {
        break missingId;
      }

      // No cast is needed here, so any view type with this id is accepted. Only checkBox and
      // tvServiceRecorded can fail with ClassCastException.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only at this point, after all three lookups succeed. A root of another
      // type therefore fails here rather than earlier.
      return new RvItemCheckboxLeftPositionBinding((ConstraintLayout) rootView, checkBox,
          tvServiceRecorded, view);
    }
    // Example: if only tvServiceRecorded is absent, id still holds R.id.tvServiceRecorded, and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
