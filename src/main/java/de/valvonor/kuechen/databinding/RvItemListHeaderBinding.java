/*
 * Gives typed access to a list header row: a ConstraintLayout root with a Button and two text
 * views. inflate builds the tree and hands it to bind, which looks up the three children by id and
 * passes them to the private constructor. A missing child stops binding with a
 * NullPointerException naming it.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class RvItemListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHeaderAction;

  @NonNull
  public final TextView tvSectionCountBadge;

  @NonNull
  public final TextView tvSectionTitle;

  private RvItemListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnHeaderAction, @NonNull TextView tvSectionCountBadge,
      @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.btnHeaderAction = btnHeaderAction;
    this.tvSectionCountBadge = tvSectionCountBadge;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the header root with layout params for that
    // parent. The optional addView afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.rv_item_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemListHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // btnHeaderAction, tvSectionCountBadge and tvSectionTitle are searched in that order. The
    // first null breaks out, so a tree missing both the badge and the title reports only
    // tvSectionCountBadge.
    missingId: {
      id = R.id.btnHeaderAction;
      Button btnHeaderAction = rootView.findViewById(id);
      if (btnHeaderAction == null) {
        break missingId;
      }

      id = R.id.tvSectionCountBadge;
      TextView tvSectionCountBadge = rootView.findViewById(id);
      if (tvSectionCountBadge == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = rootView.findViewById(id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even with all children
      // found.
      return new RvItemListHeaderBinding((ConstraintLayout) rootView, btnHeaderAction,
          tvSectionCountBadge, tvSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
