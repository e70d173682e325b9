/*
 * Binds the fragment_record_service_details layout, the largest here. Under a ConstraintLayout
 * root it needs an ImageButton, a ContentLoadingProgressBar, a RecyclerView, a TakeImagesView, an
 * appcompat Toolbar, a TextView and two plain Views. inflate reads the layout detached, optionally
 * adds it to parent and then calls bind. bind resolves the eight children one by one and returns a
 * binding only when all of them were found.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;
import de.valvonor.kuechen.utils.views.takeimages.TakeImagesView;

public final class FragmentRecordServiceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivConfirm;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView rvEventOrderDetails;

  /**
   * If the view found under R.id.takeImagesView is of another class, the assignment in bind throws
   * ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final TakeImagesView takeImagesView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDeleteRecordService;

  @NonNull
  public final View vImageLoading;

  @NonNull
  public final View vTopShadow;

  private FragmentRecordServiceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivConfirm, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull RecyclerView rvEventOrderDetails, @NonNull TakeImagesView takeImagesView,
      @NonNull Toolbar toolbar, @NonNull TextView tvDeleteRecordService,
      @NonNull View vImageLoading, @NonNull View vTopShadow) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.progressBar = progressBar;
    this.rvEventOrderDetails = rvEventOrderDetails;
    this.takeImagesView = takeImagesView;
    this.toolbar = toolbar;
    this.tvDeleteRecordService = tvDeleteRecordService;
    this.vImageLoading = vImageLoading;
    this.vTopShadow = vTopShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordServiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent only lends layout parameters; attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_record_service_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordServiceDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The eight checks run in the order of the fields, each setting id first, so a failure reports
    // the earliest missing view. If ivConfirm and progressBar are found but rvEventOrderDetails is
    // not, the exception names R.id.rvEventOrderDetails and the remaining five lookups are
    // skipped.
    missingId: {
      id = R.id.ivConfirm;
      ImageButton ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvEventOrderDetails;
      RecyclerView rvEventOrderDetails = rootView.findViewById(id);
      if (rvEventOrderDetails == null) {
        break missingId;
      }

      id = R.id.takeImagesView;
      TakeImagesView takeImagesView = rootView.findViewById(id);
      if (takeImagesView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDeleteRecordService;
      TextView tvDeleteRecordService = rootView.findViewById(id);
      if (tvDeleteRecordService == null) {
        break missingId;
      }

      id = R.id.vImageLoading;
      // vImageLoading and vTopShadow are typed only as View, so their checks pass for any view
      // class.
      View vImageLoading = rootView.findViewById(id);
      if (vImageLoading == null) {
        break missingId;
      }

      id = R.id.vTopShadow;
      View vTopShadow = rootView.findViewById(id);
      if (vTopShadow == null) {
        break missingId;
      }

      return new FragmentRecordServiceDetailsBinding((ConstraintLayout) rootView, ivConfirm,
          progressBar, rvEventOrderDetails, takeImagesView, toolbar, tvDeleteRecordService,
          vImageLoading, vTopShadow);
    }
    // getResourceName yields the package-qualified name of the failing id, which the message
    // appends after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
