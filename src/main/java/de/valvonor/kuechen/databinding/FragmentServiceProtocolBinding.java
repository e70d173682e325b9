/*
 * Binds the fragment_service_protocol layout, whose root is a NestedScrollView holding a
 * RecyclerView and a TakeImagesView. inflate builds the tree detached, attaches it to parent when
 * asked and passes it to bind. bind finds the two children by id and either returns the binding or
 * throws with the name of the first absent one.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;
import de.valvonor.kuechen.utils.views.takeimages.TakeImagesView;

public final class FragmentServiceProtocolBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots elsewhere, this root is a NestedScrollView, which getRoot
   * returns with that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvServiceProtocol;

  @NonNull
  public final TakeImagesView takeImagesView;

  private FragmentServiceProtocolBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvServiceProtocol, @NonNull TakeImagesView takeImagesView) {
    this.rootView = rootView;
    this.rvServiceProtocol = rvServiceProtocol;
    this.takeImagesView = takeImagesView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout parameters here; a null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_service_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceProtocolBinding bind(@NonNull View rootView) {
    int id;
    // If rvServiceProtocol is missing, id still equals R.id.rvServiceProtocol at the break and
    // takeImagesView is never looked up. The cast below assumes a NestedScrollView root.
    missingId: {
      id = R.id.rvServiceProtocol;
      RecyclerView rvServiceProtocol = rootView.findViewById(id);
      if (rvServiceProtocol == null) {
        break missingId;
      }

      id = R.id.takeImagesView;
      TakeImagesView takeImagesView = rootView.findViewById(id);
      if (takeImagesView == null) {
        break missingId;
      }

      return new FragmentServiceProtocolBinding((NestedScrollView) rootView, rvServiceProtocol,
          takeImagesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
