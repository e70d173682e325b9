/*
 * Binds the fragment_quality_protocol_group layout, expecting an ImageButton, a RecyclerView, an
 * appcompat Toolbar and a plain View under a ConstraintLayout root. Callers get a binding from
 * inflate or bind. inflate delegates to bind after building the tree, and bind checks the four
 * children in order and throws on the first missing one.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class FragmentQualityProtocolGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivConfirm;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View vToolbarBottomShadow;

  private FragmentQualityProtocolGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivConfirm, @NonNull RecyclerView rvQuestions, @NonNull Toolbar toolbar,
      @NonNull View vToolbarBottomShadow) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.rvQuestions = rvQuestions;
    this.toolbar = toolbar;
    this.vToolbarBottomShadow = vToolbarBottomShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQualityProtocolGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualityProtocolGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent must be non-null or addView
    // below throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_quality_protocol_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualityProtocolGroupBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the failure message names the view that was missing. For
    // instance, if ivConfirm and rvQuestions exist but toolbar does not, getResourceName is asked
    // for R.id.toolbar.
    int id;
    missingId: {
      id = R.id.ivConfirm;
      ImageButton ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      RecyclerView rvQuestions = rootView.findViewById(id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vToolbarBottomShadow;
      // Typed only as View, so any view class carrying this id passes the check.
      View vToolbarBottomShadow = rootView.findViewById(id);
      if (vToolbarBottomShadow == null) {
        break missingId;
      }

      return new FragmentQualityProtocolGroupBinding((ConstraintLayout) rootView, ivConfirm,
          rvQuestions, toolbar, vToolbarBottomShadow);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
