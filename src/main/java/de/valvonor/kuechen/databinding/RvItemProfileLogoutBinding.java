/*
 * Wraps an inflated profile logout row, exposing its one text view as a typed field; inflate
 * builds the row and bind resolves the child.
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

public final class RvItemProfileLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProfileLogout;

  private RvItemProfileLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvProfileLogout) {
    this.rootView = rootView;
    this.tvProfileLogout = tvProfileLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemProfileLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemProfileLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.rv_item_profile_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Rejects a root lacking tvProfileLogout with a NullPointerException that names that id. A root
   * that is not a ConstraintLayout is rejected with ClassCastException at the constructor call.
   */
  @NonNull
  public static RvItemProfileLogoutBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvProfileLogout;
      TextView tvProfileLogout = rootView.findViewById(id);
      if (tvProfileLogout == null) {
        break missingId;
      }

      return new RvItemProfileLogoutBinding((ConstraintLayout) rootView, tvProfileLogout);
    }
    // With a single lookup, this line runs only when tvProfileLogout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
