/*
 * Inflates or wraps the activity_signature layout and exposes its ConstraintLayout root, confirm
 * button, SignatureView, toolbar and shadow view as typed fields. inflate creates the view tree
 * and hands it to bind. bind resolves each child by id in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names it. A successfully built binding
 * therefore has every field non-null.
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
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;
import de.valvonor.kuechen.utils.views.signature.SignatureView;

public final class ActivitySignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivConfirm;

  /**
   * Refers to the same view as rootView, under the layout's own name for its root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SignatureView signatureView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View vNoEventShadow;

  private ActivitySignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivConfirm, @NonNull ConstraintLayout root,
      @NonNull SignatureView signatureView, @NonNull Toolbar toolbar,
      @NonNull View vNoEventShadow) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.root = root;
    this.signatureView = signatureView;
    this.toolbar = toolbar;
    this.vNoEventShadow = vNoEventShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout params from the XML root are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView so that inflate can always return the layout root
    // itself. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivConfirm;
      ImageButton ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      // A cast instead of a lookup, because the root is the ConstraintLayout itself. A root of any
      // other type throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.signatureView;
      SignatureView signatureView = rootView.findViewById(id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vNoEventShadow;
      View vNoEventShadow = rootView.findViewById(id);
      if (vNoEventShadow == null) {
        break missingId;
      }

      return new ActivitySignatureBinding((ConstraintLayout) rootView, ivConfirm, root,
          signatureView, toolbar, vNoEventShadow);
    }
    // The id still holds the last lookup that failed. For example, a missing signatureView yields
    // a message ending in id/signatureView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
