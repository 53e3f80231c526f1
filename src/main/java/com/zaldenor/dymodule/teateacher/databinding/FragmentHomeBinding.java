/*
 * Holds the home page's views, which are found once in the inflated layout and kept in final
 * non-null fields. It also holds four bindable variables: the current level, the master info, the
 * login state and the click proxy. The constructor takes the views in alphabetical order of their
 * field names. The setters are abstract, and the getters return the stored fields unchanged.
 * Callers inflate or bind through the static methods and then set the variables.
 */
package com.zaldenor.dymodule.teateacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.zaldenor.dymodule.teateacher.R;
import com.zaldenor.dymodule.teateacher.bean.LevelBean;
import com.zaldenor.dymodule.teateacher.bean.TeaMasterInfo;
import com.zaldenor.dymodule.teateacher.fragment.HomeFragment;

/**
 * Binding for R.layout.fragment_home, the tea-teacher home page: level tabs, the level's content list
 * and the search and feedback entries.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Every view field below is assigned once in the constructor and never changes afterwards.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final ImageView ivFind;

  @NonNull
  public final ImageView ivTopBanner;

  @NonNull
  public final NetErrorReloadView layoutError;

  @NonNull
  public final ConstraintLayout llBack;

  @NonNull
  public final LinearLayout llRecyclerContainer;

  @NonNull
  public final LinearLayoutCompat llTabLevel;

  @NonNull
  public final LinearLayoutCompat llTabLevelCopy;

  @NonNull
  public final NestedScrollView nsContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTotalContainer;

  @NonNull
  public final TextView tvBottomContent;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFb;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopContent;

  @NonNull
  public final View viewEmpty;

  /**
   * The bindable fields are null until their setters are called. Each getter may return null.
   */
  @Bindable
  protected LevelBean mCurrentLevelBean;

  @Bindable
  protected TeaMasterInfo mMasterBean;

  /**
   * A boxed Boolean, so null is a third state besides true and false.
   */
  @Bindable
  protected Boolean mIsLogin;

  @Bindable
  protected HomeFragment.ClickProxy mMClick;

  /**
   * Many parameters share a type (five TextViews, four ImageViews), so arguments passed out of the
   * alphabetical order would compile and land in the wrong fields.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivFb, ImageView ivFind, ImageView ivTopBanner, NetErrorReloadView layoutError, ConstraintLayout llBack, LinearLayout llRecyclerContainer, LinearLayoutCompat llTabLevel, LinearLayoutCompat llTabLevelCopy, NestedScrollView nsContainer, RecyclerView recyclerView, RelativeLayout rlSearch, RelativeLayout rlTotalContainer, TextView tvBottomContent, TextView tvDescription, TextView tvFb, TextView tvTitle, TextView tvTopContent, View viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivFb = ivFb;
    this.ivFind = ivFind;
    this.ivTopBanner = ivTopBanner;
    this.layoutError = layoutError;
    this.llBack = llBack;
    this.llRecyclerContainer = llRecyclerContainer;
    this.llTabLevel = llTabLevel;
    this.llTabLevelCopy = llTabLevelCopy;
    this.nsContainer = nsContainer;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.rlTotalContainer = rlTotalContainer;
    this.tvBottomContent = tvBottomContent;
    this.tvDescription = tvDescription;
    this.tvFb = tvFb;
    this.tvTitle = tvTitle;
    this.tvTopContent = tvTopContent;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Abstract: the implementing binding decides how a new level reaches the views.
   * getCurrentLevelBean only returns the stored field.
   */
  public abstract void setCurrentLevelBean(@Nullable LevelBean currentLevelBean);

  @Nullable
  public LevelBean getCurrentLevelBean() {
    return mCurrentLevelBean;
  }

  public abstract void setMasterBean(@Nullable TeaMasterInfo masterBean);

  @Nullable
  public TeaMasterInfo getMasterBean() {
    return mMasterBean;
  }

  public abstract void setIsLogin(@Nullable Boolean isLogin);

  @Nullable
  public Boolean getIsLogin() {
    return mIsLogin;
  }

  /**
   * The accessor names keep the variable name mClick as it stands, giving setMClick and getMClick.
   */
  public abstract void setMClick(@Nullable HomeFragment.ClickProxy mClick);

  @Nullable
  public HomeFragment.ClickProxy getMClick() {
    return mMClick;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is returned
    // unattached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from fragment_home.
    return (FragmentHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home);
  }
}
