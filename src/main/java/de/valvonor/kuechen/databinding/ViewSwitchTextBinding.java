/*
 * Wraps the view_switch_text layout, made of an off label, an on label, a divider and a highlight
 * view. bind finds all four by their underscored layout IDs and stores them in camelCase fields
 * around the ConstraintLayout root. Any missing child aborts the lookup with the resource name of
 * that ID.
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

public final class ViewSwitchTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOn;

  /**
   * vDivider and vHighlight are plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vHighlight;

  private ViewSwitchTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOff,
      @NonNull TextView tvOn, @NonNull View vDivider, @NonNull View vHighlight) {
    this.rootView = rootView;
    this.tvOff = tvOff;
    this.tvOn = tvOn;
    this.vDivider = vDivider;
    this.vHighlight = vHighlight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent for layout parameters, but attaching is done explicitly below.
    View root = inflater.inflate(R.layout.view_switch_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchTextBinding bind(@NonNull View rootView) {
    int id;
    // The order is tv_off, tv_on, v_divider, v_highlight. If tv_on is missing, id is R.id.tv_on at
    // the break and the message names that entry.
    missingId: {
      // The constants follow the layout's underscored IDs, so renaming an ID in the XML changes
      // which R.id constant must be used here.
      id = R.id.tv_off;
      TextView tvOff = rootView.findViewById(id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_on;
      TextView tvOn = rootView.findViewById(id);
      if (tvOn == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_highlight;
      View vHighlight = rootView.findViewById(id);
      if (vHighlight == null) {
        break missingId;
      }

      // The root is cast last, after all four children exist, so a wrong root type shows up only
      // once the children are found.
      return new ViewSwitchTextBinding((ConstraintLayout) rootView, tvOff, tvOn, vDivider,
          vHighlight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
