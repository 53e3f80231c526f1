/*
 * Holds typed references to the children of the system-message list layout: an empty-state
 * include, a RecyclerView and a SmartRefreshLayout. Callers either inflate the layout, which then
 * goes through bind, or call bind on a view they already have. bind checks the views in a fixed
 * order and stops at the first one it cannot find. Once an instance exists, each field refers to a
 * view found under the same root.
 */
package com.zaldenor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zaldenor.home.R;

public final class FragmentSystemMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the empty-state child in its own binding object, so callers reach its views through that
   * object.
   */
  @NonNull
  public final MessageEmptyViewBinding messageEmptyView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentSystemMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessageEmptyViewBinding messageEmptyView, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.messageEmptyView = messageEmptyView;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand that inflates with no parent and no attach; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself rather than the parent,
    // which is what bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_system_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every missing-view case share one error path: a break skips the
    // return and reaches the throw with id still set to the last id tried.
    missingId: {
      id = R.id.message_empty_view;
      View messageEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (messageEmptyView == null) {
        break missingId;
      }
      MessageEmptyViewBinding binding_messageEmptyView = MessageEmptyViewBinding.bind(messageEmptyView);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new FragmentSystemMessageLayoutBinding((ConstraintLayout) rootView,
          binding_messageEmptyView, recyclerview, smartRefreshLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message gives
    // a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
