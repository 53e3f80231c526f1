/*
 * Binds the two TextViews of lucky_clover_des_view under a LinearLayout root. inflate builds the
 * layout and passes its root to bind, and bind can also be called alone on an existing root. bind
 * returns a binding only when both children are found and otherwise throws with the missing id's
 * resource name.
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

public final class LuckyCloverDesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView luckyCloverUse;

  @NonNull
  public final TextView luckyCloverUseDesc;

  private LuckyCloverDesViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView luckyCloverUse, @NonNull TextView luckyCloverUseDesc) {
    this.rootView = rootView;
    this.luckyCloverUse = luckyCloverUse;
    this.luckyCloverUseDesc = luckyCloverUseDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyCloverDesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyCloverDesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards keeps the parent's layout
    // params while making sure bind gets the layout root; attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.lucky_clover_des_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyCloverDesViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // lucky_clover_use is checked before lucky_clover_use_desc. If the first is missing, the
    // second is never looked up and only the first is reported.
    missingId: {
      id = R.id.lucky_clover_use;
      TextView luckyCloverUse = ViewBindings.findChildViewById(rootView, id);
      if (luckyCloverUse == null) {
        break missingId;
      }

      id = R.id.lucky_clover_use_desc;
      TextView luckyCloverUseDesc = ViewBindings.findChildViewById(rootView, id);
      if (luckyCloverUseDesc == null) {
        break missingId;
      }

      // The cast ties bind to a LinearLayout root; any other view type throws ClassCastException
      // at this point.
      return new LuckyCloverDesViewBinding((LinearLayout) rootView, luckyCloverUse,
          luckyCloverUseDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
