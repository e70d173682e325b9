/*
 * Holds typed references to the views of the fragment_signature_active_order layout, so callers do
 * not repeat id lookups. Both inflate methods build the view tree from that layout and pass its
 * root to bind. bind looks up seven child views by id and stops at the first one that is absent.
 * It then either returns a binding over the ConstraintLayout root or throws an exception naming
 * the missing id. Callers reach the root through getRoot and the children through the public final
 * fields, which the private constructor sets once.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import de.valvonor.kuechen.R;

public final class FragmentSignatureActiveOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final Group gTransmitting;

  @NonNull
  public final LinearLayout llErrorActions;

  @NonNull
  public final RecyclerView rvActiveGraphTaskRequests;

  @NonNull
  public final RecyclerView rvSignatureLayout;

  @NonNull
  public final MaterialButton tryAgain;

  @NonNull
  public final TextView tvTransmittingData;

  private FragmentSignatureActiveOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancel, @NonNull Group gTransmitting,
      @NonNull LinearLayout llErrorActions, @NonNull RecyclerView rvActiveGraphTaskRequests,
      @NonNull RecyclerView rvSignatureLayout, @NonNull MaterialButton tryAgain,
      @NonNull TextView tvTransmittingData) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.gTransmitting = gTransmitting;
    this.llErrorActions = llErrorActions;
    this.rvActiveGraphTaskRequests = rvActiveGraphTaskRequests;
    this.rvSignatureLayout = rvSignatureLayout;
    this.tryAgain = tryAgain;
    this.tvTransmittingData = tvTransmittingData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent from which to build layout parameters for the root
   * element, and the result is not attached anywhere.
   */
  @NonNull
  public static FragmentSignatureActiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureActiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the inflater only uses parent to build layout
    // parameters; the add happens below, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_signature_active_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureActiveOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so on a break id holds the view that was not found;
    // checks run in field order, so if both tryAgain and tvTransmittingData are absent, only
    // tryAgain is reported.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.gTransmitting;
      Group gTransmitting = rootView.findViewById(id);
      if (gTransmitting == null) {
        break missingId;
      }

      id = R.id.llErrorActions;
      LinearLayout llErrorActions = rootView.findViewById(id);
      if (llErrorActions == null) {
        break missingId;
      }

      id = R.id.rvActiveGraphTaskRequests;
      RecyclerView rvActiveGraphTaskRequests = rootView.findViewById(id);
      if (rvActiveGraphTaskRequests == null) {
        break missingId;
      }

      id = R.id.rvSignatureLayout;
      RecyclerView rvSignatureLayout = rootView.findViewById(id);
      if (rvSignatureLayout == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      MaterialButton tryAgain = rootView.findViewById(id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.tvTransmittingData;
      TextView tvTransmittingData = rootView.findViewById(id);
      if (tvTransmittingData == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentSignatureActiveOrderBinding((ConstraintLayout) rootView, cancel,
          gTransmitting, llErrorActions, rvActiveGraphTaskRequests, rvSignatureLayout, tryAgain,
          tvTransmittingData);
    }
    // Turns the numeric id into its resource name, of the form package:id/cancel, so the exception
    // text says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
