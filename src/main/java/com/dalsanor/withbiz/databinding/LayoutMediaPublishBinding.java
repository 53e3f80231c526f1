/*
 * Wraps the media publish layout, whose root is itself a RecyclerView, so bind looks up no
 * children and only casts the given view. rootView and rvMedia always refer to the same object.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalsanor.withbiz.R;

public final class LayoutMediaPublishBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvMedia;

  private LayoutMediaPublishBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvMedia) {
    this.rootView = rootView;
    this.rvMedia = rvMedia;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_media_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaPublishBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast without error and yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RecyclerView; the same object is then stored
    // as both root and list.
    RecyclerView rvMedia = (RecyclerView) rootView;

    return new LayoutMediaPublishBinding((RecyclerView) rootView, rvMedia);
  }
}
