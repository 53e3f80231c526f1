/*
 * Inflates the take-picture layout, a FrameLayout with no bound children, and wraps the root so
 * getRoot can return it. bind does no lookups and fails only on a null root or one that is not a
 * FrameLayout.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldenor.dy_module_teamoments.R;

public final class FragmentTakePicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentTakePicBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_take_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakePicBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what reports a null root, naming the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentTakePicBinding((FrameLayout) rootView);
  }
}
