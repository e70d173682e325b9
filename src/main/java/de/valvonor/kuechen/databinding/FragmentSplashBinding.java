/*
 * Binds the views of the fragment_splash layout, whose root is a MotionLayout, to typed final
 * fields. inflate builds the tree from that layout and hands its root to bind. bind finds nine
 * children by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find; otherwise it builds the binding through the private constructor. One field,
 * clStartFragmentRoot, is not looked up: it is the root itself, so it and getRoot return the same
 * object.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching for a
   * child.
   */
  @NonNull
  public final MotionLayout clStartFragmentRoot;

  @NonNull
  public final FrameLayout flSplashLoading;

  @NonNull
  public final AppCompatImageView ivFlashImage;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ProgressBar pbSplash;

  @NonNull
  public final TextView tvBuildNumber;

  @NonNull
  public final TextView tvCopyrights;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentSplashBinding(@NonNull MotionLayout rootView, @NonNull Button btnLogin,
      @NonNull MotionLayout clStartFragmentRoot, @NonNull FrameLayout flSplashLoading,
      @NonNull AppCompatImageView ivFlashImage, @NonNull AppCompatImageView ivLogo,
      @NonNull ProgressBar pbSplash, @NonNull TextView tvBuildNumber, @NonNull TextView tvCopyrights,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clStartFragmentRoot = clStartFragmentRoot;
    this.flSplashLoading = flSplashLoading;
    this.ivFlashImage = ivFlashImage;
    this.ivLogo = ivLogo;
    this.pbSplash = pbSplash;
    this.tvBuildNumber = tvBuildNumber;
    this.tvCopyrights = tvCopyrights;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the root element's layout parameters have no
   * parent to be built from.
   */
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that attaching happens once, below; passing true for
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view; only the
    // first gap in this order is reported, e.g. if iv_logo and tv_title are both absent, the
    // message names iv_logo.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      // No lookup and no null check: the root is used directly, so this step cannot trigger the
      // missing-view exception, but the cast throws ClassCastException if the root is not a
      // MotionLayout.
      MotionLayout clStartFragmentRoot = (MotionLayout) rootView;

      id = R.id.flSplashLoading;
      FrameLayout flSplashLoading = rootView.findViewById(id);
      if (flSplashLoading == null) {
        break missingId;
      }

      // These ids use underscores while the fields use camel case; each R.id name must match the
      // id written in the layout, not the field name.
      id = R.id.iv_flash_image;
      AppCompatImageView ivFlashImage = rootView.findViewById(id);
      if (ivFlashImage == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.pbSplash;
      ProgressBar pbSplash = rootView.findViewById(id);
      if (pbSplash == null) {
        break missingId;
      }

      id = R.id.tv_build_number;
      TextView tvBuildNumber = rootView.findViewById(id);
      if (tvBuildNumber == null) {
        break missingId;
      }

      id = R.id.tv_copyrights;
      TextView tvCopyrights = rootView.findViewById(id);
      if (tvCopyrights == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSplashBinding((MotionLayout) rootView, btnLogin, clStartFragmentRoot,
          flSplashLoading, ivFlashImage, ivLogo, pbSplash, tvBuildNumber, tvCopyrights,
          tvDescription, tvTitle);
    }
    // Converts the int id to a readable name of the form package:id/btnLogin for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
