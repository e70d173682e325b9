/*
 * Binds one question row. The row has a question label, two answers each made of a frame, a radio
 * button, a label and a divider, and a note input with its title. Both inflate overloads pass the
 * row through bind, which looks up all twelve children in a fixed order and stops at the first one
 * that is absent. The object holds only references to views, so any chosen answer or note text
 * lives in the widgets themselves.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.valvonor.kuechen.R;

/**
 * This layout represents one single question with two answers (radio buttons) and an additional
 * note field.
 */
public final class RvItemSingleQuestionRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerFirstAnswer;

  @NonNull
  public final View dividerSecondAnswer;

  @NonNull
  public final TextInputEditText etNote;

  @NonNull
  public final FrameLayout flFirstAnswer;

  @NonNull
  public final FrameLayout flSecondAnswer;

  @NonNull
  public final RadioButton rbFirstAnswer;

  @NonNull
  public final RadioButton rbSecondAnswer;

  @NonNull
  public final TextInputLayout textField;

  @NonNull
  public final TextView tvFirstAnswer;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSecondAnswer;

  /**
   * The parameter order matches both the field order and the new call at the end of bind. Adding
   * or removing a view therefore means changing all three together.
   */
  private RvItemSingleQuestionRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerFirstAnswer, @NonNull View dividerSecondAnswer,
      @NonNull TextInputEditText etNote, @NonNull FrameLayout flFirstAnswer,
      @NonNull FrameLayout flSecondAnswer, @NonNull RadioButton rbFirstAnswer,
      @NonNull RadioButton rbSecondAnswer, @NonNull TextInputLayout textField,
      @NonNull TextView tvFirstAnswer, @NonNull TextView tvNoteTitle,
      @NonNull TextView tvQuestion, @NonNull TextView tvSecondAnswer) {
    this.rootView = rootView;
    this.dividerFirstAnswer = dividerFirstAnswer;
    this.dividerSecondAnswer = dividerSecondAnswer;
    this.etNote = etNote;
    this.flFirstAnswer = flFirstAnswer;
    this.flSecondAnswer = flSecondAnswer;
    this.rbFirstAnswer = rbFirstAnswer;
    this.rbSecondAnswer = rbSecondAnswer;
    this.textField = textField;
    this.tvFirstAnswer = tvFirstAnswer;
    this.tvNoteTitle = tvNoteTitle;
    this.tvQuestion = tvQuestion;
    this.tvSecondAnswer = tvSecondAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemSingleQuestionRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemSingleQuestionRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching happens afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_single_question_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemSingleQuestionRadioBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. After a break it still names the view that
    // failed.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ID names. When several views are absent, only the
      // first in that order is reported. For example, if etNote and tvQuestion are both missing,
      // the exception names etNote.
      id = R.id.dividerFirstAnswer;
      View dividerFirstAnswer = rootView.findViewById(id);
      if (dividerFirstAnswer == null) {
        break missingId;
      }

      id = R.id.dividerSecondAnswer;
      View dividerSecondAnswer = rootView.findViewById(id);
      if (dividerSecondAnswer == null) {
        break missingId;
      }

      id = R.id.etNote;
      TextInputEditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.flFirstAnswer;
      FrameLayout flFirstAnswer = rootView.findViewById(id);
      if (flFirstAnswer == null) {
        break missingId;
      }

      id = R.id.flSecondAnswer;
      FrameLayout flSecondAnswer = rootView.findViewById(id);
      if (flSecondAnswer == null) {
        break missingId;
      }

      id = R.id.rbFirstAnswer;
      RadioButton rbFirstAnswer = rootView.findViewById(id);
      if (rbFirstAnswer == null) {
        break missingId;
      }

      id = R.id.rbSecondAnswer;
      RadioButton rbSecondAnswer = rootView.findViewById(id);
      if (rbSecondAnswer == null) {
        break missingId;
      }

      id = R.id.textField;
      // The result of findViewById is cast to the declared type on assignment. A view of another
      // type under this ID throws a ClassCastException here rather than giving null.
      TextInputLayout textField = rootView.findViewById(id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.tvFirstAnswer;
      TextView tvFirstAnswer = rootView.findViewById(id);
      if (tvFirstAnswer == null) {
        break missingId;
      }

      id = R.id.tvNoteTitle;
      TextView tvNoteTitle = rootView.findViewById(id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvSecondAnswer;
      TextView tvSecondAnswer = rootView.findViewById(id);
      if (tvSecondAnswer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve lookups have succeeded. A wrong
      // root type is noticed last.
      return new RvItemSingleQuestionRadioBinding((ConstraintLayout) rootView,
          dividerFirstAnswer, dividerSecondAnswer, etNote, flFirstAnswer, flSecondAnswer,
          rbFirstAnswer, rbSecondAnswer, textField, tvFirstAnswer, tvNoteTitle, tvQuestion,
          tvSecondAnswer);
    }
    // Reached only through a break. The full resource name of the missing ID makes the faulty
    // layout easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
