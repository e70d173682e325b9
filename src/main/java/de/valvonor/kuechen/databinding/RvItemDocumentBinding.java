/*
 * Gives typed access to the rv_item_document layout: four image views, a progress bar and two text
 * views. The inflate overloads inflate the layout and delegate to bind; bind can also take an
 * existing view. bind finds the seven children by id in a fixed order and throws on the first one
 * that is absent, naming it. When all are present it builds the binding around the root cast to
 * ConstraintLayout, so no field of a finished binding is null.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class RvItemDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCancelDownload;

  @NonNull
  public final AppCompatImageView ivDocumentDownload;

  @NonNull
  public final AppCompatImageView ivRetry;

  @NonNull
  public final AppCompatImageView ivWarningDownload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDateAndSupplier;

  @NonNull
  public final TextView tvDocumentName;

  /**
   * The parameter order must match the call in bind, which lists the views in the same order as
   * its lookups. The constructor checks nothing itself.
   */
  private RvItemDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCancelDownload, @NonNull AppCompatImageView ivDocumentDownload,
      @NonNull AppCompatImageView ivRetry, @NonNull AppCompatImageView ivWarningDownload,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDateAndSupplier,
      @NonNull TextView tvDocumentName) {
    this.rootView = rootView;
    this.ivCancelDownload = ivCancelDownload;
    this.ivDocumentDownload = ivDocumentDownload;
    this.ivRetry = ivRetry;
    this.ivWarningDownload = ivWarningDownload;
    this.progressBar = progressBar;
    this.tvDateAndSupplier = tvDateAndSupplier;
    this.tvDocumentName = tvDocumentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent. This behaves
    // like inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root. The manual
    // addView below attaches it when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the id being looked for. The
    // constructor call is then skipped.
    missingId: {
      id = R.id.ivCancelDownload;
      // The cast throws ClassCastException if a view with this id exists but is not an
      // AppCompatImageView. The same applies to the ProgressBar and TextView casts below.
      AppCompatImageView ivCancelDownload = (AppCompatImageView) rootView.findViewById(id);
      if (ivCancelDownload == null) {
        break missingId;
      }

      id = R.id.ivDocumentDownload;
      AppCompatImageView ivDocumentDownload = (AppCompatImageView) rootView.findViewById(id);
      if (ivDocumentDownload == null) {
        break missingId;
      }

      id = R.id.ivRetry;
      AppCompatImageView ivRetry = (AppCompatImageView) rootView.findViewById(id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.ivWarningDownload;
      AppCompatImageView ivWarningDownload = (AppCompatImageView) rootView.findViewById(id);
      if (ivWarningDownload == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The id uses underscores while the field is camel-cased, so the two names differ when the
      // layout is searched.
      id = R.id.tv_date_and_supplier;
      TextView tvDateAndSupplier = (TextView) rootView.findViewById(id);
      if (tvDateAndSupplier == null) {
        break missingId;
      }

      id = R.id.tvDocumentName;
      TextView tvDocumentName = (TextView) rootView.findViewById(id);
      if (tvDocumentName == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The root cast here throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new RvItemDocumentBinding((ConstraintLayout) rootView, ivCancelDownload,
          ivDocumentDownload, ivRetry, ivWarningDownload, progressBar, tvDateAndSupplier,
          tvDocumentName);
    }
    // Only the first gap is reported. Example: with ivRetry and progressBar both absent, the loop
    // breaks at ivRetry, and the message ends with a name of the form package:id/ivRetry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
