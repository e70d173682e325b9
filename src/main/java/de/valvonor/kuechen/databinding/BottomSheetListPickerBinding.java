/*
 * Binds the list-picker bottom sheet, whose whole layout is a single RecyclerView. No child lookup
 * takes place: bind checks the root for null, casts it, and exposes it both as the root and as
 * rvPicker.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class BottomSheetListPickerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvPicker;

  private BottomSheetListPickerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvPicker) {
    this.rootView = rootView;
    this.rvPicker = rvPicker;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetListPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetListPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params, unless attachToParent adds the root afterwards.
    View root = inflater.inflate(R.layout.bottom_sheet_list_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetListPickerBinding bind(@NonNull View rootView) {
    // Needed because no findViewById call follows that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvPicker and rootView are the same object; a root of any other type throws
    // ClassCastException.
    RecyclerView rvPicker = (RecyclerView) rootView;

    return new BottomSheetListPickerBinding((RecyclerView) rootView, rvPicker);
  }
}
