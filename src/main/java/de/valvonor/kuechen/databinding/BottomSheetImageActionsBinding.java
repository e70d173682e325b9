/*
 * Wraps the bottom_sheet_image_actions layout in a binding with direct references to its two
 * IconTextView rows, itvRemove and itvViewImage. inflate builds the tree and hands it to bind.
 * bind finds each row under the ConstraintLayout root, or throws naming the first missing one.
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
import de.valvonor.kuechen.utils.views.IconTextView;

public final class BottomSheetImageActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvRemove;

  @NonNull
  public final IconTextView itvViewImage;

  private BottomSheetImageActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvRemove, @NonNull IconTextView itvViewImage) {
    this.rootView = rootView;
    this.itvRemove = itvRemove;
    this.itvViewImage = itvViewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetImageActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetImageActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root. The optional attach
    // follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_image_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetImageActionsBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // If itvRemove is found but itvViewImage is not, the second break leaves id as
    // R.id.itvViewImage, and the message ends with its resource name.
    missingId: {
      id = R.id.itvRemove;
      IconTextView itvRemove = rootView.findViewById(id);
      if (itvRemove == null) {
        break missingId;
      }

      id = R.id.itvViewImage;
      IconTextView itvViewImage = rootView.findViewById(id);
      if (itvViewImage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for any root type other than ConstraintLayout.
      return new BottomSheetImageActionsBinding((ConstraintLayout) rootView, itvRemove,
          itvViewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
