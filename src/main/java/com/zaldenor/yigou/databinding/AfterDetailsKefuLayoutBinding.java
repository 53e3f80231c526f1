/*
 * Binds the after-sale kefu layout: a LinearLayout root with the text views
 * tv_customerServiceTime, tv_serveOnline and tv_serveTel. inflate creates the layout and passes
 * its root to bind, which resolves the three ids in order and throws on the first one that is
 * missing.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class AfterDetailsKefuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomerServiceTime;

  @NonNull
  public final TextView tvServeOnline;

  @NonNull
  public final TextView tvServeTel;

  private AfterDetailsKefuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCustomerServiceTime, @NonNull TextView tvServeOnline,
      @NonNull TextView tvServeTel) {
    this.rootView = rootView;
    this.tvCustomerServiceTime = tvCustomerServiceTime;
    this.tvServeOnline = tvServeOnline;
    this.tvServeTel = tvServeTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterDetailsKefuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no container's layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterDetailsKefuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater's return value as the layout root even when a parent is
    // given; if attachment is requested, it happens just after.
    View root = inflater.inflate(R.layout.after_details_kefu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterDetailsKefuLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // Breaking out of this labelled block is the only way to reach the error below; completing all
    // three lookups returns from inside it.
    missingId: {
      id = R.id.tv_customerServiceTime;
      TextView tvCustomerServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerServiceTime == null) {
        break missingId;
      }

      id = R.id.tv_serveOnline;
      TextView tvServeOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvServeOnline == null) {
        break missingId;
      }

      id = R.id.tv_serveTel;
      TextView tvServeTel = ViewBindings.findChildViewById(rootView, id);
      if (tvServeTel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new AfterDetailsKefuLayoutBinding((LinearLayout) rootView, tvCustomerServiceTime,
          tvServeOnline, tvServeTel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
