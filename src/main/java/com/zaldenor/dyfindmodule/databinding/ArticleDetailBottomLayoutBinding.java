/*
 * Holds typed references to the views of the article_detail_bottom_layout layout: two icons, two
 * RelativeLayout containers, two count text views and a comment text view. Both inflate overloads
 * read the layout and pass its root to bind. bind looks up each child by id in a fixed order and
 * throws as soon as one is absent. The constructor is private and only bind calls it, so every
 * instance holds all seven views plus a RelativeLayout root, none of them null.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class ArticleDetailBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final RelativeLayout collectLayout;

  @NonNull
  public final TextView collectNum;

  @NonNull
  public final TextView commentBtn;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final RelativeLayout likeLayout;

  @NonNull
  public final TextView likeNum;

  /**
   * Only stores references; all lookups and checks happen in bind before this runs.
   */
  private ArticleDetailBottomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collectIcon, @NonNull RelativeLayout collectLayout,
      @NonNull TextView collectNum, @NonNull TextView commentBtn, @NonNull ImageView likeIcon,
      @NonNull RelativeLayout likeLayout, @NonNull TextView likeNum) {
    this.rootView = rootView;
    this.collectIcon = collectIcon;
    this.collectLayout = collectLayout;
    this.collectNum = collectNum;
    this.commentBtn = commentBtn;
    this.likeIcon = likeIcon;
    this.likeLayout = likeLayout;
    this.likeNum = likeNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and the inflater has no
    // parent from which to build layout params for its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only shapes the root's layout params; the
    // addView below does the attaching, and parent must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.article_detail_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first missing id in this
    // order; for example, if collect_icon is found but collect_layout is not, the message names
    // collect_layout and the five later ids are never searched.
    missingId: {
      id = R.id.collect_icon;
      ImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.collect_layout;
      RelativeLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.collect_num;
      TextView collectNum = ViewBindings.findChildViewById(rootView, id);
      if (collectNum == null) {
        break missingId;
      }

      id = R.id.comment_btn;
      TextView commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_layout;
      RelativeLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ArticleDetailBottomLayoutBinding((RelativeLayout) rootView, collectIcon,
          collectLayout, collectNum, commentBtn, likeIcon, likeLayout, likeNum);
    }
    // Runs only after a break; turns the numeric id into its full resource name so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
