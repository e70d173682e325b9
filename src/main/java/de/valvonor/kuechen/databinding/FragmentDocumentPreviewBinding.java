/*
 * Binds the fragment_document_preview layout, a ConstraintLayout holding fifteen bound children,
 * among them a description field, image and PDF previews, a progress bar, a radio group, a toolbar
 * and error texts. inflate builds the tree and defers to bind, which looks each child up by id
 * beneath the root in a fixed sequence. Construction happens only once all fifteen lookups
 * succeed, so every public field of a returned binding is non-null. If any child is absent, bind
 * stops at the first gap and throws a NullPointerException carrying that view's resource name.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import de.valvonor.kuechen.R;

public final class FragmentDocumentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever widget carries this id in the layout binds without a cast
   * failure; vNoEventShadow works the same way.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText etDescription;

  /**
   * A ConstraintLayout Barrier is looked up like any other view, and it must be present too or
   * bind throws.
   */
  @NonNull
  public final Barrier imageBarrier;

  @NonNull
  public final ImageButton ivConfirm;

  @NonNull
  public final ImageView ivImagePreview;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final ContentLoadingProgressBar pbImage;

  @NonNull
  public final RadioGroup rgPreviewItems;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDescriptionError;

  @NonNull
  public final TextView tvDocumentDescription;

  @NonNull
  public final TextView tvDocumentDescriptionTitle;

  @NonNull
  public final TextView tvDocumentType;

  @NonNull
  public final TextView tvImageError;

  @NonNull
  public final View vNoEventShadow;

  private FragmentDocumentPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextInputEditText etDescription, @NonNull Barrier imageBarrier,
      @NonNull ImageButton ivConfirm, @NonNull ImageView ivImagePreview, @NonNull ImageView ivPdf,
      @NonNull ContentLoadingProgressBar pbImage, @NonNull RadioGroup rgPreviewItems,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvDescriptionError,
      @NonNull TextView tvDocumentDescription, @NonNull TextView tvDocumentDescriptionTitle,
      @NonNull TextView tvDocumentType, @NonNull TextView tvImageError,
      @NonNull View vNoEventShadow) {
    this.rootView = rootView;
    this.divider = divider;
    this.etDescription = etDescription;
    this.imageBarrier = imageBarrier;
    this.ivConfirm = ivConfirm;
    this.ivImagePreview = ivImagePreview;
    this.ivPdf = ivPdf;
    this.pbImage = pbImage;
    this.rgPreviewItems = rgPreviewItems;
    this.toolbar = toolbar;
    this.tvDescriptionError = tvDescriptionError;
    this.tvDocumentDescription = tvDocumentDescription;
    this.tvDocumentDescriptionTitle = tvDocumentDescriptionTitle;
    this.tvDocumentType = tvDocumentType;
    this.tvImageError = tvImageError;
    this.vNoEventShadow = vNoEventShadow;
  }

  /**
   * Returns the same root view passed to bind, typed as ConstraintLayout because bind casts it to
   * that.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here; attaching happens through addView, so a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_document_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run in the order below; if several views are absent, the reported id is the first
    // missing one in this sequence, e.g. with divider and toolbar both gone the message names
    // divider.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etDescription;
      TextInputEditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.imageBarrier;
      Barrier imageBarrier = rootView.findViewById(id);
      if (imageBarrier == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      ImageButton ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.ivImagePreview;
      ImageView ivImagePreview = rootView.findViewById(id);
      if (ivImagePreview == null) {
        break missingId;
      }

      id = R.id.ivPdf;
      ImageView ivPdf = rootView.findViewById(id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.pbImage;
      // findViewById is generic, so this assignment casts to ContentLoadingProgressBar; a view of
      // another type under this id throws ClassCastException instead of the missing-view error.
      ContentLoadingProgressBar pbImage = rootView.findViewById(id);
      if (pbImage == null) {
        break missingId;
      }

      id = R.id.rgPreviewItems;
      RadioGroup rgPreviewItems = rootView.findViewById(id);
      if (rgPreviewItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescriptionError;
      TextView tvDescriptionError = rootView.findViewById(id);
      if (tvDescriptionError == null) {
        break missingId;
      }

      id = R.id.tvDocumentDescription;
      TextView tvDocumentDescription = rootView.findViewById(id);
      if (tvDocumentDescription == null) {
        break missingId;
      }

      id = R.id.tvDocumentDescriptionTitle;
      TextView tvDocumentDescriptionTitle = rootView.findViewById(id);
      if (tvDocumentDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvDocumentType;
      TextView tvDocumentType = rootView.findViewById(id);
      if (tvDocumentType == null) {
        break missingId;
      }

      id = R.id.tvImageError;
      TextView tvImageError = rootView.findViewById(id);
      if (tvImageError == null) {
        break missingId;
      }

      id = R.id.vNoEventShadow;
      View vNoEventShadow = rootView.findViewById(id);
      if (vNoEventShadow == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentDocumentPreviewBinding((ConstraintLayout) rootView, divider, etDescription,
          imageBarrier, ivConfirm, ivImagePreview, ivPdf, pbImage, rgPreviewItems, toolbar,
          tvDescriptionError, tvDocumentDescription, tvDocumentDescriptionTitle, tvDocumentType,
          tvImageError, vNoEventShadow);
    }
    // Only reachable by a break, so id is the last id tried, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
