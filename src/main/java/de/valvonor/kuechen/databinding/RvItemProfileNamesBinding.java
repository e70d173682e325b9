/*
 * Wraps an inflated profile-names row, exposing the display-name and job-title text views as typed
 * fields. Rows come from the inflate overloads or from an existing view passed to bind, which
 * resolves both children before building the instance.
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

public final class RvItemProfileNamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProfileDisplayName;

  @NonNull
  public final TextView tvProfileJobTitle;

  /**
   * Private; bind is the only caller and supplies both text views after checking them.
   */
  private RvItemProfileNamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvProfileDisplayName, @NonNull TextView tvProfileJobTitle) {
    this.rootView = rootView;
    this.tvProfileDisplayName = tvProfileDisplayName;
    this.tvProfileJobTitle = tvProfileJobTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemProfileNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, is used for layout params only. addView is called explicitly when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static RvItemProfileNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_profile_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemProfileNamesBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Display name is checked first, so a row missing both views reports tvProfileDisplayName; a
    // row missing only the job title reports tvProfileJobTitle.
    missingId: {
      id = R.id.tvProfileDisplayName;
      TextView tvProfileDisplayName = rootView.findViewById(id);
      if (tvProfileDisplayName == null) {
        break missingId;
      }

      id = R.id.tvProfileJobTitle;
      TextView tvProfileJobTitle = rootView.findViewById(id);
      if (tvProfileJobTitle == null) {
        break missingId;
      }

      return new RvItemProfileNamesBinding((ConstraintLayout) rootView, tvProfileDisplayName,
          tvProfileJobTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
