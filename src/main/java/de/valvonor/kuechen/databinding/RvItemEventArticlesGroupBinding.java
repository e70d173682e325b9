/*
 * Gives typed access to the four text views and the plain view of the rv_item_event_articles_group
 * layout. Each inflate overload inflates the layout and hands its root to bind; bind can also be
 * given an already inflated view. bind finds the five children by id in order, throws naming the
 * first one absent, and otherwise builds the binding around the root cast to ConstraintLayout.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class RvItemEventArticlesGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvArticleName;

  @NonNull
  public final TextView tvModelNumber;

  @NonNull
  public final TextView tvOrderPositionNumber;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final View vArticlesAvailability;

  /**
   * Only bind calls this constructor, with the views in the same order as its lookups. No null
   * checks are repeated here.
   */
  private RvItemEventArticlesGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvArticleName, @NonNull TextView tvModelNumber,
      @NonNull TextView tvOrderPositionNumber, @NonNull TextView tvSupplier,
      @NonNull View vArticlesAvailability) {
    this.rootView = rootView;
    this.tvArticleName = tvArticleName;
    this.tvModelNumber = tvModelNumber;
    this.tvOrderPositionNumber = tvOrderPositionNumber;
    this.tvSupplier = tvSupplier;
    this.vArticlesAvailability = vArticlesAvailability;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemEventArticlesGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent. This is the
    // same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemEventArticlesGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is added by hand afterwards, which keeps
    // the return value the layout root that bind expects, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.rv_item_event_articles_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemEventArticlesGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block before the constructor runs. id then still holds
    // the id of the view that was not found.
    missingId: {
      id = R.id.tvArticleName;
      // Casts to TextView throw ClassCastException if a view with the id exists but is of another
      // type.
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

      id = R.id.tvSupplier;
      TextView tvSupplier = (TextView) rootView.findViewById(id);
      if (tvSupplier == null) {
        break missingId;
      }

      // The id uses underscores while the field is camel-cased. The result is kept as a plain
      // View, so this lookup can fail only by being null.
      id = R.id.v_articles_availability;
      View vArticlesAvailability = rootView.findViewById(id);
      if (vArticlesAvailability == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The root cast throws ClassCastException
      // here if the layout root is not a ConstraintLayout.
      return new RvItemEventArticlesGroupBinding((ConstraintLayout) rootView, tvArticleName,
          tvModelNumber, tvOrderPositionNumber, tvSupplier, vArticlesAvailability);
    }
    // Example: if tvModelNumber is absent, the block is left at that lookup, and the message ends
    // with a name of the form package:id/tvModelNumber. Later lookups such as tvSupplier are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
