/*
 * Binds the fragment_fans_layout layout to four required views: two TextViews, a
 * NetErrorReloadView and an XRecyclerView, under a ConstraintLayout root. inflate creates the tree
 * and bind resolves the IDs in a fixed order, so the holder exists only when every view is
 * present, and its final fields all refer into that one tree.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;

public final class FragmentFansLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyViewImage;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final XRecyclerView recycleView;

  @NonNull
  public final TextView tvNoDataDes;

  private FragmentFansLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyViewImage, @NonNull NetErrorReloadView netErrorReloadView,
      @NonNull XRecyclerView recycleView, @NonNull TextView tvNoDataDes) {
    this.rootView = rootView;
    this.emptyViewImage = emptyViewImage;
    this.netErrorReloadView = netErrorReloadView;
    this.recycleView = recycleView;
    this.tvNoDataDes = tvNoDataDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFansLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFansLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens through the explicit
    // addView; a true attachToParent with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_fans_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFansLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so when a lookup returns null the break leaves id holding that
    // view's ID; if empty_view_image and netErrorReloadView are found but recycle_view is not, the
    // message names recycle_view.
    missingId: {
      id = R.id.empty_view_image;
      TextView emptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewImage == null) {
        break missingId;
      }

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      // The result is assigned straight to the declared types, so the layout must give these IDs
      // matching view classes.
      XRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_no_data_des;
      TextView tvNoDataDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataDes == null) {
        break missingId;
      }

      // Unlike the dialog bindings, the root here must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentFansLayoutBinding((ConstraintLayout) rootView, emptyViewImage,
          netErrorReloadView, recycleView, tvNoDataDes);
    }
    // The resource name of the recorded ID is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
