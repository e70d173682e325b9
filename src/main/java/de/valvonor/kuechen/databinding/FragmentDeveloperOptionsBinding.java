/*
 * Holds typed references to the five child views of the fragment_developer_options layout, which
 * has a LinearLayout root. inflate builds the tree and calls bind, which finds each child by id
 * under the root and builds the binding only if all five are present. A missing child ends the
 * lookups early and throws a NullPointerException naming the resource of the view that was not
 * found.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class FragmentDeveloperOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApplyEnvironment;

  /**
   * Typed as SwitchCompat, not Button, so the view under this id in the layout must be a
   * SwitchCompat or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat btnExportHttpLogs;

  @NonNull
  public final Button btnResetAllData;

  @NonNull
  public final LinearLayout llEnvironment;

  @NonNull
  public final AppCompatSpinner spinnerEnvironment;

  private FragmentDeveloperOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApplyEnvironment, @NonNull SwitchCompat btnExportHttpLogs,
      @NonNull Button btnResetAllData, @NonNull LinearLayout llEnvironment,
      @NonNull AppCompatSpinner spinnerEnvironment) {
    this.rootView = rootView;
    this.btnApplyEnvironment = btnApplyEnvironment;
    this.btnExportHttpLogs = btnExportHttpLogs;
    this.btnResetAllData = btnResetAllData;
    this.llEnvironment = llEnvironment;
    this.spinnerEnvironment = spinnerEnvironment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null; with true it must be non-null, since addView is
   * called on it after inflating unattached.
   */
  @NonNull
  public static FragmentDeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_developer_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Breaking out of this block skips the return below, so reaching the code after it means a
    // lookup returned null and id holds that view's id.
    missingId: {
      id = R.id.btnApplyEnvironment;
      Button btnApplyEnvironment = rootView.findViewById(id);
      if (btnApplyEnvironment == null) {
        break missingId;
      }

      id = R.id.btnExportHttpLogs;
      SwitchCompat btnExportHttpLogs = rootView.findViewById(id);
      if (btnExportHttpLogs == null) {
        break missingId;
      }

      id = R.id.btnResetAllData;
      Button btnResetAllData = rootView.findViewById(id);
      if (btnResetAllData == null) {
        break missingId;
      }

      id = R.id.llEnvironment;
      LinearLayout llEnvironment = rootView.findViewById(id);
      if (llEnvironment == null) {
        break missingId;
      }

      id = R.id.spinnerEnvironment;
      AppCompatSpinner spinnerEnvironment = rootView.findViewById(id);
      if (spinnerEnvironment == null) {
        break missingId;
      }

      return new FragmentDeveloperOptionsBinding((LinearLayout) rootView, btnApplyEnvironment,
          btnExportHttpLogs, btnResetAllData, llEnvironment, spinnerEnvironment);
    }
    // getResourceName turns the int id into its full name, of the form package:id/entry, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
