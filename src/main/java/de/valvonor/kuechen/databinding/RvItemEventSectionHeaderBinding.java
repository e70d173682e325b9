/*
 * Gives typed access to the section header layout, whose root is itself a TextView, so bind only
 * casts the root and needs no lookup by id. inflate builds that view and hands it to bind.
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

public final class RvItemEventSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSectionHeader;

  private RvItemEventSectionHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvSectionHeader) {
    this.rootView = rootView;
    this.tvSectionHeader = tvSectionHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemEventSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemEventSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. With attachToParent true the header is added by hand,
    // and parent must not be null.
    View root = inflater.inflate(R.layout.rv_item_event_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemEventSectionHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException; tvSectionHeader and getRoot return the
    // same view.
    TextView tvSectionHeader = (TextView) rootView;

    return new RvItemEventSectionHeaderBinding((TextView) rootView, tvSectionHeader);
  }
}
