/*
 * Binds the fragment_record_service_choose_component layout, expecting an ImageButton, a
 * RecyclerView, an appcompat Toolbar and a plain View inside a ConstraintLayout root. inflate
 * builds the tree detached, attaches it to parent on request and then calls bind. bind resolves
 * each child by id in a fixed order and throws as soon as one is absent.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class FragmentRecordServiceChooseComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivConfirm;

  @NonNull
  public final RecyclerView rvOrderEvents;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View vTopShadow;

  private FragmentRecordServiceChooseComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivConfirm, @NonNull RecyclerView rvOrderEvents, @NonNull Toolbar toolbar,
      @NonNull View vTopShadow) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.rvOrderEvents = rvOrderEvents;
    this.toolbar = toolbar;
    this.vTopShadow = vTopShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordServiceChooseComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordServiceChooseComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_record_service_choose_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordServiceChooseComponentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out before the constructor runs, and id then still
    // holds the failing id. So when rvOrderEvents is missing, the exception names
    // R.id.rvOrderEvents and no later lookup is tried.
    missingId: {
      id = R.id.ivConfirm;
      ImageButton ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.rvOrderEvents;
      RecyclerView rvOrderEvents = rootView.findViewById(id);
      if (rvOrderEvents == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vTopShadow;
      // Any view type with this id is accepted, since the field is a plain View.
      View vTopShadow = rootView.findViewById(id);
      if (vTopShadow == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root; a different root class throws ClassCastException
      // instead of the missing-view error.
      return new FragmentRecordServiceChooseComponentBinding((ConstraintLayout) rootView, ivConfirm,
          rvOrderEvents, toolbar, vTopShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
