/*
 * Gives typed access to a group question row: a ConstraintLayout root with a plain divider View,
 * an ImageView and a TextView. Either inflate overload builds the tree and passes it to bind,
 * which finds the three children by id and builds the binding only once all are found. bind also
 * works on a tree inflated elsewhere.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class RvItemGroupQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerFirstAnswer;

  @NonNull
  public final ImageView ivIsAnswered;

  @NonNull
  public final TextView tvGroup;

  /**
   * Private, so instances only come from bind, after its null checks on every child.
   */
  private RvItemGroupQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerFirstAnswer, @NonNull ImageView ivIsAnswered,
      @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.dividerFirstAnswer = dividerFirstAnswer;
    this.ivIsAnswered = ivIsAnswered;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemGroupQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemGroupQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root with params for parent rather than parent itself. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.rv_item_group_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemGroupQuestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookup order is dividerFirstAnswer, ivIsAnswered, tvGroup; the first null breaks out and
    // only that id is reported.
    missingId: {
      id = R.id.dividerFirstAnswer;
      View dividerFirstAnswer = rootView.findViewById(id);
      if (dividerFirstAnswer == null) {
        break missingId;
      }

      id = R.id.ivIsAnswered;
      ImageView ivIsAnswered = rootView.findViewById(id);
      if (ivIsAnswered == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      return new RvItemGroupQuestionBinding((ConstraintLayout) rootView, dividerFirstAnswer,
          ivIsAnswered, tvGroup);
    }
    // getResourceName maps the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
