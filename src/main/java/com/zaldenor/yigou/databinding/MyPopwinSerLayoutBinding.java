/*
 * Wraps the my_popwin_ser_layout layout, whose only typed child is an XRecyclerView under a
 * LinearLayout root. inflate loads the layout and passes its root to bind, which finds that one
 * view by id or throws a NullPointerException naming the id.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.yigou.R;

public final class MyPopwinSerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView myPopSerRecyView;

  private MyPopwinSerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView myPopSerRecyView) {
    this.rootView = rootView;
    this.myPopSerRecyView = myPopSerRecyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPopwinSerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added to parent only when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static MyPopwinSerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_popwin_ser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPopwinSerLayoutBinding bind(@NonNull View rootView) {
    // There is a single lookup, so no labeled block is needed; a miss throws immediately.
    int id = R.id.my_pop_ser_recyView;
    XRecyclerView myPopSerRecyView = ViewBindings.findChildViewById(rootView, id);
    if (myPopSerRecyView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only after the lookup succeeds. rootView must be a LinearLayout, or this cast throws
    // ClassCastException.
    return new MyPopwinSerLayoutBinding((LinearLayout) rootView, myPopSerRecyView);
  }
}
