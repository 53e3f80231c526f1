/*
 * View binding for activity_message. inflate builds the view tree, and bind looks up each required
 * child by id once, so callers reach the nine views through final fields. bind walks the ids in a
 * fixed order inside a labelled block. The first missing view breaks out of the block, and its
 * resource name goes into the thrown exception, so a layout that lacks any of these views fails at
 * bind time.
 */
package com.zaldenor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zaldenor.home.R;

/**
 * Binding for activity_message: the title bar, the two message tabs, the tip line and the fragment container.
 */
public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final View topView;

  @NonNull
  public final ShadowLayout systemMessageLayout;

  @NonNull
  public final TextView systemMessageTv;

  @NonNull
  public final ShadowLayout hudongLayout;

  @NonNull
  public final TextView hudongTv;

  @NonNull
  public final ImageView hudongIcon;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView titleBack, @NonNull View topView, @NonNull ShadowLayout systemMessageLayout, @NonNull TextView systemMessageTv, @NonNull ShadowLayout hudongLayout, @NonNull TextView hudongTv, @NonNull ImageView hudongIcon, @NonNull TextView tvTips, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.titleBack = titleBack;
    this.topView = topView;
    this.systemMessageLayout = systemMessageLayout;
    this.systemMessageTv = systemMessageTv;
    this.hudongLayout = hudongLayout;
    this.hudongTv = hudongTv;
    this.hudongIcon = hudongIcon;
    this.tvTips = tvTips;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller has to attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent set to false and then added by hand. This way the returned view
    // is the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.title_back;
      // findChildViewById searches the root's descendants for the id.
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.system_message_layout;
      ShadowLayout systemMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageLayout == null) {
        break missingId;
      }

      id = R.id.system_message_tv;
      TextView systemMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageTv == null) {
        break missingId;
      }

      id = R.id.hudong_layout;
      ShadowLayout hudongLayout = ViewBindings.findChildViewById(rootView, id);
      if (hudongLayout == null) {
        break missingId;
      }

      id = R.id.hudong_tv;
      TextView hudongTv = ViewBindings.findChildViewById(rootView, id);
      if (hudongTv == null) {
        break missingId;
      }

      id = R.id.hudong_icon;
      ImageView hudongIcon = ViewBindings.findChildViewById(rootView, id);
      if (hudongIcon == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityMessageBinding((LinearLayout) rootView, titleBack, topView, systemMessageLayout, systemMessageTv, hudongLayout, hudongTv, hudongIcon, tvTips, fragmentContainer);
    }
    // For example, if tv_tips is absent the block breaks there, and the message carries a full
    // resource name of the form "package:id/tv_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
