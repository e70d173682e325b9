/*
 * The rv_item_dialog_action_button layout is a single AppCompatButton, so bind performs no child
 * lookups. It casts the root and stores that one object as both rootView and rvDialogActionButton.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class RvItemDialogActionButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton rvDialogActionButton;

  private RvItemDialogActionButtonBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton rvDialogActionButton) {
    this.rootView = rootView;
    this.rvDialogActionButton = rvDialogActionButton;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemDialogActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemDialogActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but adds the view by hand. This keeps the
    // button, not the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.rv_item_dialog_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemDialogActionButtonBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the missing-view path used by the other bindings.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatButton throws ClassCastException here. The next line's cast
    // yields the same object, so getRoot() and rvDialogActionButton always match.
    AppCompatButton rvDialogActionButton = (AppCompatButton) rootView;

    return new RvItemDialogActionButtonBinding((AppCompatButton) rootView, rvDialogActionButton);
  }
}
