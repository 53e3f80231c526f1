/*
 * Wraps one inflated message-list layout, keeping typed references to its empty-state include, its
 * RecyclerView and its SmartRefreshLayout. Both inflate overloads end in bind, which looks up each
 * required child by id and either returns a filled binding or throws. The constructor is private
 * and only bind calls it, so every view field has passed a null check first. getRoot returns the
 * ConstraintLayout under which those children were found.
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

public final class FragmentHudongMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a raw View: bind builds it by passing the found child view
   * to MessageEmptyViewBinding.bind.
   */
  @NonNull
  public final MessageEmptyViewBinding messageEmptyView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentHudongMessageLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentHudongMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHudongMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root;
    // attachToRoot stays false and attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_hudong_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHudongMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so a failed check breaks out with id naming that
    // view. For example, if only the RecyclerView is absent, the message names recyclerview, not
    // message_empty_view.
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHudongMessageLayoutBinding((ConstraintLayout) rootView,
          binding_messageEmptyView, recyclerview, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
