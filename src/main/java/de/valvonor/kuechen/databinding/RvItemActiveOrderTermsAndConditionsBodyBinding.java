/*
 * Binds the rv_item_active_order_terms_and_conditions_body layout, whose root is itself a
 * TextView. inflate builds it and passes the root to bind. bind makes no id lookups: the single
 * field tvHeader is the root cast to TextView, so getRoot and tvHeader return the same object.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class RvItemActiveOrderTermsAndConditionsBodyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHeader;

  private RvItemActiveOrderTermsAndConditionsBodyBinding(@NonNull TextView rootView,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemActiveOrderTermsAndConditionsBodyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root TextView gets no parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemActiveOrderTermsAndConditionsBodyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below; attachToParent true requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.rv_item_active_order_terms_and_conditions_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemActiveOrderTermsAndConditionsBodyBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only missing-view failure bind can raise, and
    // its message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView; the next line casts the same object
    // again, so both fields hold one view.
    TextView tvHeader = (TextView) rootView;

    return new RvItemActiveOrderTermsAndConditionsBodyBinding((TextView) rootView, tvHeader);
  }
}
