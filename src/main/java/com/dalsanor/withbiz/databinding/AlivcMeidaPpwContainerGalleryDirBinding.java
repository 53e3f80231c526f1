/*
 * Wraps a layout whose root is itself a RecyclerView, with no child views to look up. inflate
 * creates the tree and passes it to bind, which only checks and casts the root.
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

public final class AlivcMeidaPpwContainerGalleryDirBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private AlivcMeidaPpwContainerGalleryDirBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcMeidaPpwContainerGalleryDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcMeidaPpwContainerGalleryDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens below so that bind gets the
    // RecyclerView itself.
    View root = inflater.inflate(R.layout.alivc_meida_ppw_container_gallery_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcMeidaPpwContainerGalleryDirBinding bind(@NonNull View rootView) {
    // With no children to search, a null root is the only failure reported by name. A root that is
    // not a RecyclerView fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AlivcMeidaPpwContainerGalleryDirBinding((RecyclerView) rootView);
  }
}
