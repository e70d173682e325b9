/*
 * Binds the fragment_active_order_abort_order layout. It has a NestedScrollView root holding a
 * CoordinatorLayout, a ConstraintLayout section, a RadioGroup, the text input etNote with the
 * TextInputLayout tilComment, two header TextViews, a warning text, two MaterialButtons, two
 * progress bars and the view vDisabledArea. Both inflate overloads end in bind, which looks up the
 * thirteen child views in a fixed order and returns a binding only when all are present. The first
 * absent view stops the lookups, and a NullPointerException carries its resource name.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.valvonor.kuechen.R;

public final class FragmentActiveOrderAbortOrderBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns that type rather than a ConstraintLayout.
   * clRoot below is a separate CoordinatorLayout found by id.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnAbortOrder;

  /**
   * btnAbortOrderDisabled is a separate MaterialButton with its own id, not a state of
   * btnAbortOrder.
   */
  @NonNull
  public final MaterialButton btnAbortOrderDisabled;

  @NonNull
  public final ConstraintLayout clAbortOrderRoot;

  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final TextInputEditText etNote;

  /**
   * progressBar and progressBar2 are distinct views of different classes,
   * ContentLoadingProgressBar and plain ProgressBar, each with its own id.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RadioGroup rgReasons;

  @NonNull
  public final TextInputLayout tilComment;

  @NonNull
  public final TextView tvCommentHeader;

  @NonNull
  public final TextView tvReasonHeader;

  @NonNull
  public final AppCompatTextView tvWarning;

  @NonNull
  public final View vDisabledArea;

  private FragmentActiveOrderAbortOrderBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnAbortOrder, @NonNull MaterialButton btnAbortOrderDisabled,
      @NonNull ConstraintLayout clAbortOrderRoot, @NonNull CoordinatorLayout clRoot,
      @NonNull TextInputEditText etNote, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull ProgressBar progressBar2, @NonNull RadioGroup rgReasons,
      @NonNull TextInputLayout tilComment, @NonNull TextView tvCommentHeader,
      @NonNull TextView tvReasonHeader, @NonNull AppCompatTextView tvWarning,
      @NonNull View vDisabledArea) {
    this.rootView = rootView;
    this.btnAbortOrder = btnAbortOrder;
    this.btnAbortOrderDisabled = btnAbortOrderDisabled;
    this.clAbortOrderRoot = clAbortOrderRoot;
    this.clRoot = clRoot;
    this.etNote = etNote;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.rgReasons = rgReasons;
    this.tilComment = tilComment;
    this.tvCommentHeader = tvCommentHeader;
    this.tvReasonHeader = tvReasonHeader;
    this.tvWarning = tvWarning;
    this.vDisabledArea = vDisabledArea;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveOrderAbortOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are ignored and the tree comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveOrderAbortOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the NestedScrollView as the return value. The parent, if any, shapes its layout
    // params, and the root is attached by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_active_order_abort_order, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveOrderAbortOrderBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // With thirteen lookups, the order decides which id is reported. If etNote and rgReasons were
    // both absent, the first four lookups succeed, the break comes at etNote, and only id/etNote
    // appears in the message.
    missingId: {
      id = R.id.btnAbortOrder;
      MaterialButton btnAbortOrder = rootView.findViewById(id);
      if (btnAbortOrder == null) {
        break missingId;
      }

      id = R.id.btnAbortOrderDisabled;
      MaterialButton btnAbortOrderDisabled = rootView.findViewById(id);
      if (btnAbortOrderDisabled == null) {
        break missingId;
      }

      id = R.id.clAbortOrderRoot;
      ConstraintLayout clAbortOrderRoot = rootView.findViewById(id);
      if (clAbortOrderRoot == null) {
        break missingId;
      }

      id = R.id.clRoot;
      // Found by id below the root. It must be a CoordinatorLayout, since the generic result of
      // findViewById is cast to the declared type and a different class throws ClassCastException.
      CoordinatorLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.etNote;
      TextInputEditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.rgReasons;
      RadioGroup rgReasons = rootView.findViewById(id);
      if (rgReasons == null) {
        break missingId;
      }

      id = R.id.tilComment;
      TextInputLayout tilComment = rootView.findViewById(id);
      if (tilComment == null) {
        break missingId;
      }

      id = R.id.tvCommentHeader;
      TextView tvCommentHeader = rootView.findViewById(id);
      if (tvCommentHeader == null) {
        break missingId;
      }

      id = R.id.tvReasonHeader;
      TextView tvReasonHeader = rootView.findViewById(id);
      if (tvReasonHeader == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      AppCompatTextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.vDisabledArea;
      View vDisabledArea = rootView.findViewById(id);
      if (vDisabledArea == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's top element is a
      // NestedScrollView.
      return new FragmentActiveOrderAbortOrderBinding((NestedScrollView) rootView, btnAbortOrder,
          btnAbortOrderDisabled, clAbortOrderRoot, clRoot, etNote, progressBar, progressBar2,
          rgReasons, tilComment, tvCommentHeader, tvReasonHeader, tvWarning, vDisabledArea);
    }
    // Only reached through a break, so id names exactly the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
