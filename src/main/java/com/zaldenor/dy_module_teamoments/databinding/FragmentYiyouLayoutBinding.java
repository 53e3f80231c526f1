/*
 * Binds the views of a layout whose RelativeLayout root holds a NetErrorReloadView and an
 * XRecyclerView. inflate builds the views from the layout resource and passes the root to bind.
 * bind finds both children by id, netErrorReloadView first, and builds the binding or throws
 * naming the first id not found.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.dy_module_teamoments.R;

public final class FragmentYiyouLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final XRecyclerView rvYiyou;

  private FragmentYiyouLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull XRecyclerView rvYiyou) {
    this.rootView = rootView;
    this.netErrorReloadView = netErrorReloadView;
    this.rvYiyou = rvYiyou;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYiyouLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYiyouLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens in the next step. A null parent with
    // attachToParent true therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_yiyou_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYiyouLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A null lookup breaks out with id still set to the failed id. rv_yiyou is searched only if
    // netErrorReloadView was found.
    missingId: {
      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.rv_yiyou;
      XRecyclerView rvYiyou = ViewBindings.findChildViewById(rootView, id);
      if (rvYiyou == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the unchecked cast throws ClassCastException otherwise.
      return new FragmentYiyouLayoutBinding((RelativeLayout) rootView, netErrorReloadView,
          rvYiyou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
