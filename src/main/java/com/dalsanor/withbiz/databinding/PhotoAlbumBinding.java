/*
 * Binds a LinearLayout root holding one ListView to a public field; inflate feeds bind, which
 * throws if the ListView is not found.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class PhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView selectImgListView;

  private PhotoAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull ListView selectImgListView) {
    this.rootView = rootView;
    this.selectImgListView = selectImgListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root instead of parent, as bind requires.
    View root = inflater.inflate(R.layout.photo_album, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoAlbumBinding bind(@NonNull View rootView) {
    // With a single child a plain if replaces the labeled block; the message still comes from the
    // id's full resource name.
    int id = R.id.select_img_listView;
    ListView selectImgListView = ViewBindings.findChildViewById(rootView, id);
    if (selectImgListView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout for this cast to succeed.
    return new PhotoAlbumBinding((LinearLayout) rootView, selectImgListView);
  }
}
