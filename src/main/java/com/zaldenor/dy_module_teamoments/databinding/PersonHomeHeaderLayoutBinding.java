/*
 * Binds the person_home_header_layout resource, whose root is a ConstraintLayout, to 16 typed view
 * fields, among them two Layer helpers and a ShadowLayout container. inflate inflates the resource
 * and passes the tree to bind, and bind can also be called on a tree inflated elsewhere. bind
 * looks up each id in a fixed order, keeps the last attempted id in a local, and throws with that
 * id's resource name on the first lookup that returns null, so a returned binding is complete.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zaldenor.dy_module_teamoments.R;

public final class PersonHomeHeaderLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, typed as ConstraintLayout; bind casts the view it is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attentionNum;

  @NonNull
  public final TextView attentionText;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView followBtn;

  @NonNull
  public final TextView ipLocation;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView personFeedsText;

  @NonNull
  public final ImageView personHomeBg;

  @NonNull
  public final Layer personHomeLayout;

  @NonNull
  public final Layer personTwoLayout;

  @NonNull
  public final TextView teaTeacherGrade;

  /**
   * Plain View, so bind accepts any view class under temp_layout.
   */
  @NonNull
  public final View tempLayout;

  @NonNull
  public final ImageView userIcon;

  /**
   * Typed as ShadowLayout, so the layout must use that class under user_icon_layout for bind to
   * succeed.
   */
  @NonNull
  public final ShadowLayout userIconLayout;

  @NonNull
  public final TextView userName;

  private PersonHomeHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attentionNum, @NonNull TextView attentionText, @NonNull TextView fansNum,
      @NonNull TextView fansText, @NonNull TextView followBtn, @NonNull TextView ipLocation,
      @NonNull View lineView, @NonNull TextView personFeedsText, @NonNull ImageView personHomeBg,
      @NonNull Layer personHomeLayout, @NonNull Layer personTwoLayout,
      @NonNull TextView teaTeacherGrade, @NonNull View tempLayout, @NonNull ImageView userIcon,
      @NonNull ShadowLayout userIconLayout, @NonNull TextView userName) {
    this.rootView = rootView;
    this.attentionNum = attentionNum;
    this.attentionText = attentionText;
    this.fansNum = fansNum;
    this.fansText = fansText;
    this.followBtn = followBtn;
    this.ipLocation = ipLocation;
    this.lineView = lineView;
    this.personFeedsText = personFeedsText;
    this.personHomeBg = personHomeBg;
    this.personHomeLayout = personHomeLayout;
    this.personTwoLayout = personTwoLayout;
    this.teaTeacherGrade = teaTeacherGrade;
    this.tempLayout = tempLayout;
    this.userIcon = userIcon;
    this.userIconLayout = userIconLayout;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed: the root is not attached and gets no parent-derived layout params, so the
   * caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static PersonHomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonHomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps inflate returning the root itself; a non-null parent still shapes the
    // root's layout params, and attaching happens in the next step, which needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.person_home_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonHomeHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup first writes its id, so breaking out leaves id on the first view not found,
    // checked from attention_num through user_name.
    missingId: {
      id = R.id.attention_num;
      TextView attentionNum = ViewBindings.findChildViewById(rootView, id);
      if (attentionNum == null) {
        break missingId;
      }

      id = R.id.attention_text;
      TextView attentionText = ViewBindings.findChildViewById(rootView, id);
      if (attentionText == null) {
        break missingId;
      }

      id = R.id.fans_num;
      TextView fansNum = ViewBindings.findChildViewById(rootView, id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.fans_text;
      TextView fansText = ViewBindings.findChildViewById(rootView, id);
      if (fansText == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      TextView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.ip_location;
      TextView ipLocation = ViewBindings.findChildViewById(rootView, id);
      if (ipLocation == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.person_feeds_text;
      TextView personFeedsText = ViewBindings.findChildViewById(rootView, id);
      if (personFeedsText == null) {
        break missingId;
      }

      id = R.id.person_home_bg;
      ImageView personHomeBg = ViewBindings.findChildViewById(rootView, id);
      if (personHomeBg == null) {
        break missingId;
      }

      id = R.id.person_home_layout;
      // Held as Layer; if the view under person_home_layout is some other class, this assignment
      // fails with ClassCastException rather than breaking out.
      Layer personHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (personHomeLayout == null) {
        break missingId;
      }

      id = R.id.person_two_layout;
      Layer personTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (personTwoLayout == null) {
        break missingId;
      }

      id = R.id.tea_teacher_grade;
      TextView teaTeacherGrade = ViewBindings.findChildViewById(rootView, id);
      if (teaTeacherGrade == null) {
        break missingId;
      }

      id = R.id.temp_layout;
      View tempLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempLayout == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_icon_layout;
      ShadowLayout userIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (userIconLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all 16 lookups succeed; a root that is not a ConstraintLayout fails on
      // this cast.
      return new PersonHomeHeaderLayoutBinding((ConstraintLayout) rootView, attentionNum,
          attentionText, fansNum, fansText, followBtn, ipLocation, lineView, personFeedsText,
          personHomeBg, personHomeLayout, personTwoLayout, teaTeacherGrade, tempLayout, userIcon,
          userIconLayout, userName);
    }
    // Converts the id into its package:id/name string, for example one ending in id/user_name when
    // only that view is absent, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a binding with a missing view; it throws instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
