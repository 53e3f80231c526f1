/*
 * Holds typed references to the feedback layout's LinearLayout root, its two EditText fields and
 * its GridLayout. Either inflate method builds the view tree from R.layout.activity_feed_back and
 * hands the root to bind. bind looks up each child by id and only then calls the private
 * constructor, so every instance has all fields filled. A lookup that finds nothing stops bind
 * with a NullPointerException naming the resource that was absent.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;

/**
 * 反馈界面视图绑定类
 */
public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, so that view must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 反馈内容编辑框
   */
  @NonNull
  public final EditText feedBackEdit;

  /**
   * 反馈网格布局
   */
  @NonNull
  public final GridLayout feedBackGridlayout;

  /**
   * 反馈手机号
   */
  @NonNull
  public final EditText feedBackPhone;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText feedBackEdit, @NonNull GridLayout feedBackGridlayout,
      @NonNull EditText feedBackPhone) {
    this.rootView = rootView;
    this.feedBackEdit = feedBackEdit;
    this.feedBackGridlayout = feedBackGridlayout;
    this.feedBackPhone = feedBackPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are resolved against it.
    // Attaching is done by hand below, so when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.feed_back_edit;
      EditText feedBackEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedBackEdit == null) {
        break missingId;
      }

      id = R.id.feed_back_gridlayout;
      GridLayout feedBackGridlayout = ViewBindings.findChildViewById(rootView, id);
      if (feedBackGridlayout == null) {
        break missingId;
      }

      id = R.id.feed_back_phone;
      EditText feedBackPhone = ViewBindings.findChildViewById(rootView, id);
      if (feedBackPhone == null) {
        break missingId;
      }

      return new ActivityFeedBackBinding((LinearLayout) rootView, feedBackEdit, feedBackGridlayout,
          feedBackPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
