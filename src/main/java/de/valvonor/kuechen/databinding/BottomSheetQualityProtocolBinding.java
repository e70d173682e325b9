/*
 * Binds the quality-protocol bottom sheet, whose only exposed view is its ConstraintLayout root,
 * published under both getRoot and clRoot. bind does no child lookups, so the only failures are a
 * null root or a root of another type.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class BottomSheetQualityProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  private BottomSheetQualityProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot) {
    this.rootView = rootView;
    this.clRoot = clRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetQualityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetQualityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the root is added to it afterwards if
    // attachToParent is set.
    View root = inflater.inflate(R.layout.bottom_sheet_quality_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetQualityProtocolBinding bind(@NonNull View rootView) {
    // The explicit check gives a null root a NullPointerException labelled rootView before the
    // casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // clRoot is the root itself, not a child found by id.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    return new BottomSheetQualityProtocolBinding((ConstraintLayout) rootView, clRoot);
  }
}
