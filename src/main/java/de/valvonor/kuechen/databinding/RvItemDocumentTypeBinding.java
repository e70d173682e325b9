/*
 * Gives typed access to the radio button and text view of the rv_item_document_type layout. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds the two children by
 * id and throws naming the first one absent; otherwise it builds the binding around the root cast
 * to ConstraintLayout.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class RvItemDocumentTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView tvDocumentType;

  private RvItemDocumentTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButton, @NonNull TextView tvDocumentType) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.tvDocumentType = tvDocumentType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemDocumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemDocumentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached by hand afterwards, so bind
    // gets the layout root, and attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.rv_item_document_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemDocumentTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null lookup leaves this block early with id still set to that lookup's id. The throw below
    // uses that id to name the view.
    missingId: {
      id = R.id.radioButton;
      // Throws ClassCastException, not the missing-view exception, if the id matches a view that
      // is not a RadioButton.
      RadioButton radioButton = (RadioButton) rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvDocumentType;
      TextView tvDocumentType = (TextView) rootView.findViewById(id);
      if (tvDocumentType == null) {
        break missingId;
      }

      // The root cast happens only after both children are found. A root of another type fails
      // here with ClassCastException.
      return new RvItemDocumentTypeBinding((ConstraintLayout) rootView, radioButton,
          tvDocumentType);
    }
    // Example: if radioButton is present and tvDocumentType is not, id holds R.id.tvDocumentType
    // when the block is left, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
