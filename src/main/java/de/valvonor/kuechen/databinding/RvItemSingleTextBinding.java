/*
 * Binds a row whose whole layout is a single TextView, so the root and tvContent are the same
 * view. bind does no ID lookup; it only checks for null and casts.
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

/**
 * A simple row for adapters which want to show one simple text view
 */
public final class RvItemSingleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private RvItemSingleTextBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemSingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemSingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_single_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemSingleTextBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time. This check throws a
    // NullPointerException that names the parameter before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both the root and tvContent come from this one cast, so setting text through either changes
    // the same widget. A root of any other type throws a ClassCastException.
    TextView tvContent = (TextView) rootView;

    return new RvItemSingleTextBinding((TextView) rootView, tvContent);
  }
}
