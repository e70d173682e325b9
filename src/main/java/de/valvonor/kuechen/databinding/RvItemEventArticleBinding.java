/*
 * Gives typed access to the rv_item_event_article layout: an info image, a linear layout, five
 * text views and a plain view. Both inflate overloads inflate the layout and finish in bind, which
 * can also be called with a view that is already inflated. bind finds the eight children in a
 * fixed order and throws naming the first one that is missing. Otherwise it passes them, with the
 * root cast to ConstraintLayout, to the private constructor, so every field of a finished binding
 * is non-null.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class RvItemEventArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final LinearLayout llSupplierArticleModel;

  @NonNull
  public final TextView tvArticleName;

  @NonNull
  public final TextView tvModelNumber;

  @NonNull
  public final TextView tvOrderPositionNumber;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final View vArticlesAvailability;

  /**
   * The order of the arguments must follow the call in bind. Nothing is checked here, so the
   * caller is responsible for non-null views.
   */
  private RvItemEventArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivInfo, @NonNull LinearLayout llSupplierArticleModel,
      @NonNull TextView tvArticleName, @NonNull TextView tvModelNumber,
      @NonNull TextView tvOrderPositionNumber, @NonNull TextView tvQuantity,
      @NonNull TextView tvSupplier, @NonNull View vArticlesAvailability) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.llSupplierArticleModel = llSupplierArticleModel;
    this.tvArticleName = tvArticleName;
    this.tvModelNumber = tvModelNumber;
    this.tvOrderPositionNumber = tvOrderPositionNumber;
    this.tvQuantity = tvQuantity;
    this.tvSupplier = tvSupplier;
    this.vArticlesAvailability = vArticlesAvailability;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent. This is the
   * same as inflate(inflater, null, false).
   */
  @NonNull
  public static RvItemEventArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemEventArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives correct layout params while keeping the
    // inflated root as the return value. That root is what bind needs, and the addView below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_event_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemEventArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block, skipping the constructor, so control reaches the
    // throw with id naming the lookup that failed.
    missingId: {
      id = R.id.ivInfo;
      AppCompatImageView ivInfo = (AppCompatImageView) rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.llSupplierArticleModel;
      // This cast and the ones to AppCompatImageView and TextView throw ClassCastException when a
      // view with the id has a different type.
      LinearLayout llSupplierArticleModel = (LinearLayout) rootView.findViewById(id);
      if (llSupplierArticleModel == null) {
        break missingId;
      }

      id = R.id.tvArticleName;
      TextView tvArticleName = (TextView) rootView.findViewById(id);
      if (tvArticleName == null) {
        break missingId;
      }

      id = R.id.tvModelNumber;
      TextView tvModelNumber = (TextView) rootView.findViewById(id);
      if (tvModelNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderPositionNumber;
      TextView tvOrderPositionNumber = (TextView) rootView.findViewById(id);
      if (tvOrderPositionNumber == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = (TextView) rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvSupplier;
      TextView tvSupplier = (TextView) rootView.findViewById(id);
      if (tvSupplier == null) {
        break missingId;
      }

      // The id uses underscores while the field is camel-cased. Since the result is used as a
      // plain View, no cast can fail for this lookup.
      id = R.id.v_articles_availability;
      View vArticlesAvailability = rootView.findViewById(id);
      if (vArticlesAvailability == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. Casting the root here throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new RvItemEventArticleBinding((ConstraintLayout) rootView, ivInfo,
          llSupplierArticleModel, tvArticleName, tvModelNumber, tvOrderPositionNumber, tvQuantity,
          tvSupplier, vArticlesAvailability);
    }
    // Example: if tvQuantity and tvSupplier are both missing, the block is left at tvQuantity, id
    // holds R.id.tvQuantity, and the message ends with a name of the form package:id/tvQuantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
