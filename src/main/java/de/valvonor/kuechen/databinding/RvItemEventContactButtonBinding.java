/*
 * Gives typed access to the contact button layout, whose root view is itself the single
 * MaterialButton, so no child lookup takes place. inflate builds the view and passes it to bind,
 * which casts the root and stores it twice.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import de.valvonor.kuechen.R;

public final class RvItemEventContactButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton btnEventContact;

  private RvItemEventContactButtonBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton btnEventContact) {
    this.rootView = rootView;
    this.btnEventContact = btnEventContact;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemEventContactButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemEventContactButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the button itself, not the parent, is returned.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_event_contact_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemEventContactButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type; btnEventContact and getRoot
    // then refer to the same object.
    MaterialButton btnEventContact = (MaterialButton) rootView;

    return new RvItemEventContactButtonBinding((MaterialButton) rootView, btnEventContact);
  }
}
