/*
 * Wraps the fragment_tour_number_selection layout, whose root is a LinearLayout, and exposes four
 * child views as final fields. inflate creates the view tree and passes its root to bind. bind
 * looks up each child by id in turn and throws a NullPointerException naming the first id it
 * cannot find. Only when all four are found does it build the binding, with the cast root returned
 * by getRoot.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class FragmentTourNumberSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disabledTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final RecyclerView tourNumberList;

  private FragmentTourNumberSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView disabledTextView, @NonNull ProgressBar progressBar,
      @NonNull Button resetButton, @NonNull RecyclerView tourNumberList) {
    this.rootView = rootView;
    this.disabledTextView = disabledTextView;
    this.progressBar = progressBar;
    this.resetButton = resetButton;
    this.tourNumberList = tourNumberList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach; without a parent, the inflater builds no parent layout
   * parameters for the root.
   */
  @NonNull
  public static FragmentTourNumberSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourNumberSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; if attachToParent is true, parent must not be null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tour_number_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourNumberSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it naming the absent view; e.g. with
    // progress_bar missing, the search stops there and reset_button is never looked up.
    missingId: {
      id = R.id.disabled_text_view;
      TextView disabledTextView = rootView.findViewById(id);
      if (disabledTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.tour_number_list;
      RecyclerView tourNumberList = rootView.findViewById(id);
      if (tourNumberList == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another root type throws ClassCastException at
      // this cast.
      return new FragmentTourNumberSelectionBinding((LinearLayout) rootView, disabledTextView,
          progressBar, resetButton, tourNumberList);
    }
    // getResourceName yields a name of the form package:id/progress_bar, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
