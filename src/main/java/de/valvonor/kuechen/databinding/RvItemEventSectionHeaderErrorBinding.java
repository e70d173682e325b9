/*
 * Gives typed access to the error variant of the section header, whose root view is the only
 * TextView, so bind casts it rather than searching by id. inflate builds the view from its own
 * layout and passes it to bind.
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

public final class RvItemEventSectionHeaderErrorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSectionHeader;

  private RvItemEventSectionHeaderErrorBinding(@NonNull TextView rootView,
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
  public static RvItemEventSectionHeaderErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemEventSectionHeaderErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the header view with params for that
    // parent. addView then needs parent to be non-null.
    View root = inflater.inflate(R.layout.rv_item_event_section_header_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemEventSectionHeaderErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-TextView root throws ClassCastException here; both fields point at this one view.
    TextView tvSectionHeader = (TextView) rootView;

    return new RvItemEventSectionHeaderErrorBinding((TextView) rootView, tvSectionHeader);
  }
}
