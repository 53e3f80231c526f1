/*
 * Holds direct references to the five views of the layout_find_chadian_enter layout, whose root
 * must be a ShadowLayout. A caller gets an instance in one of two ways: through an inflate
 * overload, or by passing an already inflated view to bind. Both ways end in bind, which looks up
 * each child by ID and builds the object only when every lookup succeeds. The fields are final and
 * set once, so a binding always points at the tree it was built from.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zaldenor.dyfindmodule.R;

public final class LayoutFindChadianEnterBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final LinearLayout clSearch;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llHotContainer;

  @NonNull
  public final TextView tvEnterChadian;

  /**
   * The constructor is private, so instances come only from bind and only after every lookup has
   * returned a view.
   */
  private LayoutFindChadianEnterBinding(@NonNull ShadowLayout rootView,
      @NonNull LinearLayout clSearch, @NonNull TextView etSearch, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llHotContainer, @NonNull TextView tvEnterChadian) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.llHotContainer = llHotContainer;
    this.tvEnterChadian = tvEnterChadian;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFindChadianEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFindChadianEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment fixed to false so that inflate returns the layout root itself,
    // which bind needs, and not the parent. The root is then added by hand when asked. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_find_chadian_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFindChadianEnterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first
    // missing view. Lookups run in field order: if both cl_search and et_search are absent, the
    // error names cl_search.
    missingId: {
      id = R.id.cl_search;
      LinearLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_hot_container;
      LinearLayout llHotContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHotContainer == null) {
        break missingId;
      }

      id = R.id.tv_enter_chadian;
      TextView tvEnterChadian = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterChadian == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ShadowLayout; any other root type fails here with
      // ClassCastException.
      return new LayoutFindChadianEnterBinding((ShadowLayout) rootView, clSearch, etSearch, ivSearch,
          llHotContainer, tvEnterChadian);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
