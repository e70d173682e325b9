/*
 * Binds a list item layout whose root is a FrameLayout and exposes an image, a loading bar and a
 * status image. inflate builds the item from rv_item_active_order_image_document_request_status
 * and passes its root to bind. bind finds the three views by id in order, throws a
 * NullPointerException naming the first one missing, and otherwise wraps the cast root.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class RvItemActiveOrderImageDocumentRequestStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageDocument;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final AppCompatImageView status;

  private RvItemActiveOrderImageDocumentRequestStatusBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageDocument, @NonNull ContentLoadingProgressBar loading,
      @NonNull AppCompatImageView status) {
    this.rootView = rootView;
    this.imageDocument = imageDocument;
    this.loading = loading;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemActiveOrderImageDocumentRequestStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach, so the root element's layout parameters are not built
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemActiveOrderImageDocumentRequestStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; with attachToParent true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.rv_item_active_order_image_document_request_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemActiveOrderImageDocumentRequestStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; loading and
    // status share id names with RvItemActiveOrderRequestStatusBinding, but findViewById searches
    // only under this root.
    missingId: {
      id = R.id.imageDocument;
      AppCompatImageView imageDocument = rootView.findViewById(id);
      if (imageDocument == null) {
        break missingId;
      }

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

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new RvItemActiveOrderImageDocumentRequestStatusBinding((FrameLayout) rootView,
          imageDocument, loading, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
