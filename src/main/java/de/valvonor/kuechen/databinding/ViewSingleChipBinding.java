/*
 * Wraps the view_single_chip layout, whose root is itself a Chip. The binding therefore holds no
 * child references, only the root, and getRoot returns it typed as Chip.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import de.valvonor.kuechen.R;

public final class ViewSingleChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ViewSingleChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The chip is added to parent only when attachToParent is true, and a null parent in that case
    // throws.
    View root = inflater.inflate(R.layout.view_single_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleChipBinding bind(@NonNull View rootView) {
    // With no child lookup to fail on, null is the only case checked before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a Chip throws ClassCastException here.
    return new ViewSingleChipBinding((Chip) rootView);
  }
}
