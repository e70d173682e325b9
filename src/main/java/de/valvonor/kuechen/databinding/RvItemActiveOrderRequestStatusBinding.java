/*
 * Binds the rv_item_active_order_request_status item, whose root is a LinearLayout, to a loading
 * bar, a status image and a request-type text. inflate creates the item and passes its root to
 * bind. bind looks up the three ids in order and throws a NullPointerException naming the first
 * one it cannot find. When all three are found, it builds the binding through the private
 * constructor.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class RvItemActiveOrderRequestStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final AppCompatImageView status;

  @NonNull
  public final AppCompatTextView tvRequestType;

  private RvItemActiveOrderRequestStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar loading, @NonNull AppCompatImageView status,
      @NonNull AppCompatTextView tvRequestType) {
    this.rootView = rootView;
    this.loading = loading;
    this.status = status;
    this.tvRequestType = tvRequestType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemActiveOrderRequestStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the inflater has no parent from which to build the root's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemActiveOrderRequestStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below rather than in the inflater; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.rv_item_active_order_request_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemActiveOrderRequestStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each assignment to id precedes its lookup, so the exception below reports the first missing
    // view in this order, e.g. status if both status and tvRequestType are absent.
    missingId: {
      id = R.id.loading;
      ContentLoadingProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatImageView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvRequestType;
      AppCompatTextView tvRequestType = rootView.findViewById(id);
      if (tvRequestType == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new RvItemActiveOrderRequestStatusBinding((LinearLayout) rootView, loading, status,
          tvRequestType);
    }
    // Resolves the int id to a name of the form package:id/status, so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
