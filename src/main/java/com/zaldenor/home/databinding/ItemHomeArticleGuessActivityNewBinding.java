/*
 * Binds the article or activity card layout, whose root is a ShadowLayout from the com.lihang
 * library, to typed fields for its nine child views. There are one ImageView, one LinearLayout,
 * two nested ShadowLayouts and five TextViews. Inflating creates the view tree and passes its root
 * to bind, which resolves each id in field order. bind returns a binding only when all nine are
 * present and throws at the first missing one. getRoot returns the outer ShadowLayout.
 */
package com.zaldenor.home.databinding;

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
import com.zaldenor.home.R;

public final class ItemHomeArticleGuessActivityNewBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llActivityDetail;

  /**
   * This nested ShadowLayout is the same type as the root but is a separate child view, found by
   * its own id.
   */
  @NonNull
  public final ShadowLayout slActivityEnd;

  @NonNull
  public final ShadowLayout slArticleDetail;

  @NonNull
  public final TextView tvActivityBt;

  @NonNull
  public final TextView tvActivityBtEnd;

  @NonNull
  public final TextView tvArticleBt;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeArticleGuessActivityNewBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView ivBg, @NonNull LinearLayout llActivityDetail,
      @NonNull ShadowLayout slActivityEnd, @NonNull ShadowLayout slArticleDetail,
      @NonNull TextView tvActivityBt, @NonNull TextView tvActivityBtEnd,
      @NonNull TextView tvArticleBt, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.llActivityDetail = llActivityDetail;
    this.slActivityEnd = slActivityEnd;
    this.slArticleDetail = slArticleDetail;
    this.tvActivityBt = tvActivityBt;
    this.tvActivityBtEnd = tvActivityBtEnd;
    this.tvArticleBt = tvArticleBt;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeArticleGuessActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives the inflater no parent, so the card comes back detached with no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeArticleGuessActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false keeps the root's layout attributes and
    // returns the card root itself, not the parent.
    View root = inflater.inflate(R.layout.item_home_article_guess_activity_new, parent, false);
    // attachToParent true adds the card to the parent right away.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeArticleGuessActivityNewBinding bind(@NonNull View rootView) {
    int id;
    // All nine lookups share one exit: any null breaks out of the block and skips the constructor.
    // For example, if the first four views resolve but tv_activity_bt is missing, id equals
    // tv_activity_bt at the throw, and tv_activity_bt_end through tv_title are never looked up.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_activity_detail;
      LinearLayout llActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (llActivityDetail == null) {
        break missingId;
      }

      id = R.id.sl_activity_end;
      ShadowLayout slActivityEnd = ViewBindings.findChildViewById(rootView, id);
      if (slActivityEnd == null) {
        break missingId;
      }

      id = R.id.sl_article_detail;
      ShadowLayout slArticleDetail = ViewBindings.findChildViewById(rootView, id);
      if (slArticleDetail == null) {
        break missingId;
      }

      id = R.id.tv_activity_bt;
      TextView tvActivityBt = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBt == null) {
        break missingId;
      }

      id = R.id.tv_activity_bt_end;
      TextView tvActivityBtEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBtEnd == null) {
        break missingId;
      }

      id = R.id.tv_article_bt;
      TextView tvArticleBt = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleBt == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all nine checks pass. The cast requires the layout root to be a
      // ShadowLayout; any other root throws ClassCastException.
      return new ItemHomeArticleGuessActivityNewBinding((ShadowLayout) rootView, ivBg,
          llActivityDetail, slActivityEnd, slArticleDetail, tvActivityBt, tvActivityBtEnd,
          tvArticleBt, tvSubTitle, tvTitle);
    }
    // The numeric id is turned into its package:id/entry resource name so the exception message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
