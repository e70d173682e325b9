/*
 * Binds the fragment_event_details layout: a ConstraintLayout root with a toolbar, a tab layout, a
 * ViewPager2, a refresh button, four floating action buttons with three text labels, and an
 * overlay view. inflate builds the tree and calls bind, which resolves twelve children by id and
 * constructs the binding only once every one is found. The first child not found stops the lookups
 * and raises a NullPointerException with its resource name, so a returned binding never holds a
 * null field.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import de.valvonor.kuechen.R;

public final class FragmentEventDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionButton fabCamera;

  @NonNull
  public final FloatingActionButton fabChooseFile;

  @NonNull
  public final FloatingActionButton fabChooseFromGallery;

  @NonNull
  public final ImageButton ivRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvChooseFile;

  @NonNull
  public final TextView tvChooseFromGallery;

  /**
   * Declared as plain View, so any widget type carrying this id binds without a cast failure.
   */
  @NonNull
  public final View vFabOverlay;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called only from bind, after all twelve lookups succeed, so no argument is null.
   */
  private FragmentEventDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull FloatingActionButton fabCamera,
      @NonNull FloatingActionButton fabChooseFile,
      @NonNull FloatingActionButton fabChooseFromGallery, @NonNull ImageButton ivRefresh,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar, @NonNull TextView tvCamera,
      @NonNull TextView tvChooseFile, @NonNull TextView tvChooseFromGallery,
      @NonNull View vFabOverlay, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.fabCamera = fabCamera;
    this.fabChooseFile = fabChooseFile;
    this.fabChooseFromGallery = fabChooseFromGallery;
    this.ivRefresh = ivRefresh;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCamera = tvCamera;
    this.tvChooseFile = tvChooseFile;
    this.tvChooseFromGallery = tvChooseFromGallery;
    this.vFabOverlay = vFabOverlay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; the tree is
   * inflated unattached first so the root is added exactly once.
   */
  @NonNull
  public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind expects this layout's tree to contain every id it looks up; a layout edit that drops
    // one makes inflate throw from bind.
    View root = inflater.inflate(R.layout.fragment_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Checks follow the field order; e.g. if both tabLayout and viewPager are absent, the break
    // happens at tabLayout and only that id is reported.
    missingId: {
      id = R.id.fabAdd;
      FloatingActionButton fabAdd = rootView.findViewById(id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.fabCamera;
      FloatingActionButton fabCamera = rootView.findViewById(id);
      if (fabCamera == null) {
        break missingId;
      }

      id = R.id.fabChooseFile;
      FloatingActionButton fabChooseFile = rootView.findViewById(id);
      if (fabChooseFile == null) {
        break missingId;
      }

      id = R.id.fabChooseFromGallery;
      FloatingActionButton fabChooseFromGallery = rootView.findViewById(id);
      if (fabChooseFromGallery == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageButton ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvChooseFile;
      TextView tvChooseFile = rootView.findViewById(id);
      if (tvChooseFile == null) {
        break missingId;
      }

      id = R.id.tvChooseFromGallery;
      TextView tvChooseFromGallery = rootView.findViewById(id);
      if (tvChooseFromGallery == null) {
        break missingId;
      }

      id = R.id.vFabOverlay;
      View vFabOverlay = rootView.findViewById(id);
      if (vFabOverlay == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The assignment casts the found view to ViewPager2; a view of another type under this id
      // throws ClassCastException, not the missing-view error.
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups; a different root type
      // throws ClassCastException.
      return new FragmentEventDetailsBinding((ConstraintLayout) rootView, fabAdd, fabCamera,
          fabChooseFile, fabChooseFromGallery, ivRefresh, tabLayout, toolbar, tvCamera,
          tvChooseFile, tvChooseFromGallery, vFabOverlay, viewPager);
    }
    // Reached only through a break, so id holds the id whose lookup returned null, and
    // getResourceName turns it into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
