/*
 * Holds typed references to the views of the active-order screen so callers can reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * finds each required child by ID in a fixed order and builds the instance through the private
 * constructor; it can also wrap a view inflated elsewhere. All references are final and set once,
 * so an instance describes one inflated tree and must be rebuilt if that tree is replaced. A
 * missing child stops binding with a NullPointerException naming the first absent ID.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import de.valvonor.kuechen.R;
import de.valvonor.kuechen.modules.activeorder.ui.OrderProcessProgressView;

public final class FragmentActiveOrderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed by getRoot; bind gets it by casting the view it was given,
   * not by an ID lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnNextStep;

  @NonNull
  public final Button btnViewHome;

  @NonNull
  public final CardView cvPausedOrders;

  @NonNull
  public final Group gActiveOrder;

  @NonNull
  public final Group gBottomNavigationActions;

  @NonNull
  public final Group gNoActiveOrder;

  @NonNull
  public final Group gPausedOrders;

  @NonNull
  public final LinearLayoutCompat llActions;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPausedOrders;

  @NonNull
  public final TextView tvNoActiveOrder;

  @NonNull
  public final TextView tvPausedOrders;

  @NonNull
  public final View vBottomShadow;

  @NonNull
  public final OrderProcessProgressView vOrderProcessProgressView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after every reference has been checked as non-null.
   */
  private FragmentActiveOrderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageButton btnBack, @NonNull final MaterialButton btnNextStep,
      @NonNull final Button btnViewHome, @NonNull final CardView cvPausedOrders,
      @NonNull final Group gActiveOrder, @NonNull final Group gBottomNavigationActions,
      @NonNull final Group gNoActiveOrder, @NonNull final Group gPausedOrders,
      @NonNull final LinearLayoutCompat llActions,
      @NonNull final ContentLoadingProgressBar progressBar,
      @NonNull final RecyclerView rvPausedOrders, @NonNull final TextView tvNoActiveOrder,
      @NonNull final TextView tvPausedOrders, @NonNull final View vBottomShadow,
      @NonNull final OrderProcessProgressView vOrderProcessProgressView,
      @NonNull final ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNextStep = btnNextStep;
    this.btnViewHome = btnViewHome;
    this.cvPausedOrders = cvPausedOrders;
    this.gActiveOrder = gActiveOrder;
    this.gBottomNavigationActions = gBottomNavigationActions;
    this.gNoActiveOrder = gNoActiveOrder;
    this.gPausedOrders = gPausedOrders;
    this.llActions = llActions;
    this.progressBar = progressBar;
    this.rvPausedOrders = rvPausedOrders;
    this.tvNoActiveOrder = tvNoActiveOrder;
    this.tvPausedOrders = tvPausedOrders;
    this.vBottomShadow = vBottomShadow;
    this.vOrderProcessProgressView = vOrderProcessProgressView;
    this.viewPager = viewPager;
  }

  /**
   * Returns ConstraintLayout rather than plain View, a narrower type than the interface declares,
   * so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentActiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so that it can supply the root's layout parameters
    // while the returned view stays the layout root. With true, LayoutInflater would return the
    // parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_active_order, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it here
    // before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the tree under rootView, rootView included, for sixteen child IDs. A view found under
   * an ID but of another class than its local variable throws ClassCastException at that
   * assignment. The final cast requires rootView to be a ConstraintLayout.
   */
  @NonNull
  public static FragmentActiveOrderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A lookup that returns null leaves the labeled block at once, so later IDs are not checked
    // and only the first missing one, in this order, is reported; for example, if both btnBack and
    // viewPager are absent, the error names btnBack.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNextStep;
      MaterialButton btnNextStep = rootView.findViewById(id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.btnViewHome;
      Button btnViewHome = rootView.findViewById(id);
      if (btnViewHome == null) {
        break missingId;
      }

      id = R.id.cvPausedOrders;
      CardView cvPausedOrders = rootView.findViewById(id);
      if (cvPausedOrders == null) {
        break missingId;
      }

      id = R.id.gActiveOrder;
      Group gActiveOrder = rootView.findViewById(id);
      if (gActiveOrder == null) {
        break missingId;
      }

      id = R.id.gBottomNavigationActions;
      Group gBottomNavigationActions = rootView.findViewById(id);
      if (gBottomNavigationActions == null) {
        break missingId;
      }

      id = R.id.gNoActiveOrder;
      Group gNoActiveOrder = rootView.findViewById(id);
      if (gNoActiveOrder == null) {
        break missingId;
      }

      id = R.id.gPausedOrders;
      Group gPausedOrders = rootView.findViewById(id);
      if (gPausedOrders == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayoutCompat llActions = rootView.findViewById(id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvPausedOrders;
      RecyclerView rvPausedOrders = rootView.findViewById(id);
      if (rvPausedOrders == null) {
        break missingId;
      }

      id = R.id.tvNoActiveOrder;
      TextView tvNoActiveOrder = rootView.findViewById(id);
      if (tvNoActiveOrder == null) {
        break missingId;
      }

      id = R.id.tvPausedOrders;
      TextView tvPausedOrders = rootView.findViewById(id);
      if (tvPausedOrders == null) {
        break missingId;
      }

      id = R.id.vBottomShadow;
      View vBottomShadow = rootView.findViewById(id);
      if (vBottomShadow == null) {
        break missingId;
      }

      id = R.id.vOrderProcessProgressView;
      OrderProcessProgressView vOrderProcessProgressView = rootView.findViewById(id);
      if (vOrderProcessProgressView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new FragmentActiveOrderBinding((ConstraintLayout) rootView, btnBack, btnNextStep,
          btnViewHome, cvPausedOrders, gActiveOrder, gBottomNavigationActions, gNoActiveOrder,
          gPausedOrders, llActions, progressBar, rvPausedOrders, tvNoActiveOrder, tvPausedOrders,
          vBottomShadow, vOrderProcessProgressView, viewPager);
    }
    // getResourceName turns the integer ID into its full resource name, of the form
    // package:id/entry, so the message shows the layout's ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops here rather than leaving a null in a field marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
