/*
 * Holds references to the views of the arrived-at-the-customer screen, whose root is a ScrollView.
 * inflate builds the layout and passes it to bind, which finds each required child by ID. Three
 * children are included sub-layouts: for those, bind wraps the found view in that layout's own
 * binding class, so callers reach the inner views through nested binding objects. A missing ID
 * stops binding with a NullPointerException, whether it is found missing here or inside a nested
 * bind.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;
import de.valvonor.kuechen.utils.views.takeimages.TakeImagesView;

public final class FragmentArrivedAtTheCustomerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Group gImagesItems;

  @NonNull
  public final Group gScreenItems;

  /**
   * A binding object for an included layout, built by that class's bind from the view found under
   * this ID, not a plain view.
   */
  @NonNull
  public final ViewGeneralCheckboxWithTextBinding imagesCheckboxLayout;

  @NonNull
  public final RvItemEventSectionHeaderErrorBinding imagesErrorLayout;

  @NonNull
  public final RvItemEventTitleTextBinding paymentsLayout;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TakeImagesView takeImagesView;

  @NonNull
  public final TextView tvImagesCheckboxSectionHeader;

  @NonNull
  public final TextView tvImagesSectionHeader;

  @NonNull
  public final TextView tvPaymentsSectionHeader;

  private FragmentArrivedAtTheCustomerBinding(@NonNull final ScrollView rootView,
      @NonNull final Group gImagesItems, @NonNull final Group gScreenItems,
      @NonNull final ViewGeneralCheckboxWithTextBinding imagesCheckboxLayout,
      @NonNull final RvItemEventSectionHeaderErrorBinding imagesErrorLayout,
      @NonNull final RvItemEventTitleTextBinding paymentsLayout,
      @NonNull final ContentLoadingProgressBar progressBar,
      @NonNull final TakeImagesView takeImagesView,
      @NonNull final TextView tvImagesCheckboxSectionHeader,
      @NonNull final TextView tvImagesSectionHeader,
      @NonNull final TextView tvPaymentsSectionHeader) {
    this.rootView = rootView;
    this.gImagesItems = gImagesItems;
    this.gScreenItems = gScreenItems;
    this.imagesCheckboxLayout = imagesCheckboxLayout;
    this.imagesErrorLayout = imagesErrorLayout;
    this.paymentsLayout = paymentsLayout;
    this.progressBar = progressBar;
    this.takeImagesView = takeImagesView;
    this.tvImagesCheckboxSectionHeader = tvImagesCheckboxSectionHeader;
    this.tvImagesSectionHeader = tvImagesSectionHeader;
    this.tvPaymentsSectionHeader = tvPaymentsSectionHeader;
  }

  /**
   * Returns ScrollView, so callers can use its scrolling methods without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArrivedAtTheCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArrivedAtTheCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the ScrollView root that bind casts;
    // with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_arrived_at_the_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ten child IDs in a fixed order, stopping at the first that is absent; rootView must
   * be a ScrollView for the final cast.
   */
  @NonNull
  public static FragmentArrivedAtTheCustomerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.gImagesItems;
      Group gImagesItems = rootView.findViewById(id);
      if (gImagesItems == null) {
        break missingId;
      }

      id = R.id.gScreenItems;
      Group gScreenItems = rootView.findViewById(id);
      if (gScreenItems == null) {
        break missingId;
      }

      id = R.id.imagesCheckboxLayout;
      // Fetched as a plain View because the ID names the included layout's root; what it must
      // contain is checked by the nested bind, not here.
      View imagesCheckboxLayout = rootView.findViewById(id);
      if (imagesCheckboxLayout == null) {
        break missingId;
      }
      // The nested bind runs its own lookups on this subtree. Any exception it throws leaves this
      // method unchanged, so the outer missing-ID message is not built in that case.
      ViewGeneralCheckboxWithTextBinding binding_imagesCheckboxLayout = ViewGeneralCheckboxWithTextBinding.bind(imagesCheckboxLayout);

      id = R.id.imagesErrorLayout;
      View imagesErrorLayout = rootView.findViewById(id);
      if (imagesErrorLayout == null) {
        break missingId;
      }
      RvItemEventSectionHeaderErrorBinding binding_imagesErrorLayout = RvItemEventSectionHeaderErrorBinding.bind(imagesErrorLayout);

      id = R.id.paymentsLayout;
      View paymentsLayout = rootView.findViewById(id);
      if (paymentsLayout == null) {
        break missingId;
      }
      RvItemEventTitleTextBinding binding_paymentsLayout = RvItemEventTitleTextBinding.bind(paymentsLayout);

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.takeImagesView;
      TakeImagesView takeImagesView = rootView.findViewById(id);
      if (takeImagesView == null) {
        break missingId;
      }

      id = R.id.tvImagesCheckboxSectionHeader;
      TextView tvImagesCheckboxSectionHeader = rootView.findViewById(id);
      if (tvImagesCheckboxSectionHeader == null) {
        break missingId;
      }

      id = R.id.tvImagesSectionHeader;
      TextView tvImagesSectionHeader = rootView.findViewById(id);
      if (tvImagesSectionHeader == null) {
        break missingId;
      }

      id = R.id.tvPaymentsSectionHeader;
      TextView tvPaymentsSectionHeader = rootView.findViewById(id);
      if (tvPaymentsSectionHeader == null) {
        break missingId;
      }

      return new FragmentArrivedAtTheCustomerBinding((ScrollView) rootView, gImagesItems,
          gScreenItems, binding_imagesCheckboxLayout, binding_imagesErrorLayout,
          binding_paymentsLayout, progressBar, takeImagesView, tvImagesCheckboxSectionHeader,
          tvImagesSectionHeader, tvPaymentsSectionHeader);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
