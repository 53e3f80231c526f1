/*
 * Binds the activity_extract_tea layout to typed references so callers reach its twenty child
 * views as final fields instead of looking each one up by id. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or call bind directly on a view
 * tree they already hold. bind looks up every child in a fixed order and builds the object only
 * once all of them are found. The first absent child aborts binding with a NullPointerException
 * naming that id. The resulting object holds nothing beyond these references, and getRoot hands
 * back the top RelativeLayout.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.CustomScrollView;
import com.zaldenor.yigou.R;

public final class ActivityExtractTeaBinding implements ViewBinding {
  /**
   * The inflated top view, exposed only through getRoot. It is typed as RelativeLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomId;

  @NonNull
  public final TextView changeAddress;

  @NonNull
  public final TextView extractFreight;

  @NonNull
  public final TextView extractInvoice;

  @NonNull
  public final TextView extractLeaveMsg;

  @NonNull
  public final TextView extractTeaAddress;

  @NonNull
  public final TextView extractTeaNum;

  @NonNull
  public final TextView extractTeaProdname;

  @NonNull
  public final TextView extractTeaTitle;

  @NonNull
  public final LinearLayout llAddressInfo;

  @NonNull
  public final LinearLayout llShowAddress;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView saveTeaOutlay;

  @NonNull
  public final CustomScrollView scrollId;

  @NonNull
  public final TextView teaPrice;

  @NonNull
  public final RelativeLayout titleId;

  @NonNull
  public final ImageView titlebarIvLeft;

  @NonNull
  public final TextView totlePrice;

  /**
   * Distinct from totlePrice above. This field is bound from R.id.totleprice and the other from
   * R.id.totle_price, so the two fields point at different views.
   */
  @NonNull
  public final TextView totleprice;

  @NonNull
  public final TextView tvAddressContent;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private ActivityExtractTeaBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomId, @NonNull TextView changeAddress,
      @NonNull TextView extractFreight, @NonNull TextView extractInvoice,
      @NonNull TextView extractLeaveMsg, @NonNull TextView extractTeaAddress,
      @NonNull TextView extractTeaNum, @NonNull TextView extractTeaProdname,
      @NonNull TextView extractTeaTitle, @NonNull LinearLayout llAddressInfo,
      @NonNull LinearLayout llShowAddress, @NonNull TextView pay, @NonNull TextView saveTeaOutlay,
      @NonNull CustomScrollView scrollId, @NonNull TextView teaPrice,
      @NonNull RelativeLayout titleId, @NonNull ImageView titlebarIvLeft,
      @NonNull TextView totlePrice, @NonNull TextView totleprice,
      @NonNull TextView tvAddressContent) {
    this.rootView = rootView;
    this.bottomId = bottomId;
    this.changeAddress = changeAddress;
    this.extractFreight = extractFreight;
    this.extractInvoice = extractInvoice;
    this.extractLeaveMsg = extractLeaveMsg;
    this.extractTeaAddress = extractTeaAddress;
    this.extractTeaNum = extractTeaNum;
    this.extractTeaProdname = extractTeaProdname;
    this.extractTeaTitle = extractTeaTitle;
    this.llAddressInfo = llAddressInfo;
    this.llShowAddress = llShowAddress;
    this.pay = pay;
    this.saveTeaOutlay = saveTeaOutlay;
    this.scrollId = scrollId;
    this.teaPrice = teaPrice;
    this.titleId = titleId;
    this.titlebarIvLeft = titlebarIvLeft;
    this.totlePrice = totlePrice;
    this.totleprice = totleprice;
    this.tvAddressContent = tvAddressContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractTeaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached until the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractTeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it. attachToRoot is
    // false, so the returned view is the layout's own root rather than the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_extract_tea, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; a null parent with true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a child is missing, root is already added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityExtractTeaBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's id.
    int id;
    // Labeled block. Each lookup that returns null breaks out with id still set to the id that
    // failed, which skips the constructor call and falls through to the throw below. For example,
    // if bottom_id is found but change_address is not, the lookups stop at the second one, the
    // message names change_address, and later ids are never checked.
    missingId: {
      id = R.id.bottom_id;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id. The result takes the local variable's type, so a view of another class under this
      // id fails here with ClassCastException.
      LinearLayout bottomId = ViewBindings.findChildViewById(rootView, id);
      if (bottomId == null) {
        break missingId;
      }

      id = R.id.change_address;
      TextView changeAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeAddress == null) {
        break missingId;
      }

      id = R.id.extract_freight;
      TextView extractFreight = ViewBindings.findChildViewById(rootView, id);
      if (extractFreight == null) {
        break missingId;
      }

      id = R.id.extract_invoice;
      TextView extractInvoice = ViewBindings.findChildViewById(rootView, id);
      if (extractInvoice == null) {
        break missingId;
      }

      id = R.id.extract_leave_msg;
      TextView extractLeaveMsg = ViewBindings.findChildViewById(rootView, id);
      if (extractLeaveMsg == null) {
        break missingId;
      }

      id = R.id.extract_tea_address;
      TextView extractTeaAddress = ViewBindings.findChildViewById(rootView, id);
      if (extractTeaAddress == null) {
        break missingId;
      }

      id = R.id.extract_tea_num;
      TextView extractTeaNum = ViewBindings.findChildViewById(rootView, id);
      if (extractTeaNum == null) {
        break missingId;
      }

      id = R.id.extract_tea_prodname;
      TextView extractTeaProdname = ViewBindings.findChildViewById(rootView, id);
      if (extractTeaProdname == null) {
        break missingId;
      }

      id = R.id.extract_tea_title;
      TextView extractTeaTitle = ViewBindings.findChildViewById(rootView, id);
      if (extractTeaTitle == null) {
        break missingId;
      }

      id = R.id.ll_address_info;
      LinearLayout llAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAddressInfo == null) {
        break missingId;
      }

      id = R.id.ll_show_address;
      LinearLayout llShowAddress = ViewBindings.findChildViewById(rootView, id);
      if (llShowAddress == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.save_tea_outlay;
      TextView saveTeaOutlay = ViewBindings.findChildViewById(rootView, id);
      if (saveTeaOutlay == null) {
        break missingId;
      }

      id = R.id.scroll_id;
      CustomScrollView scrollId = ViewBindings.findChildViewById(rootView, id);
      if (scrollId == null) {
        break missingId;
      }

      id = R.id.tea_price;
      TextView teaPrice = ViewBindings.findChildViewById(rootView, id);
      if (teaPrice == null) {
        break missingId;
      }

      id = R.id.title_id;
      RelativeLayout titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      id = R.id.titlebar_iv_left;
      ImageView titlebarIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (titlebarIvLeft == null) {
        break missingId;
      }

      id = R.id.totle_price;
      TextView totlePrice = ViewBindings.findChildViewById(rootView, id);
      if (totlePrice == null) {
        break missingId;
      }

      id = R.id.totleprice;
      TextView totleprice = ViewBindings.findChildViewById(rootView, id);
      if (totleprice == null) {
        break missingId;
      }

      id = R.id.tv_address_content;
      TextView tvAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressContent == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires the layout's root to be
      // a RelativeLayout; any other root class throws ClassCastException even though every child
      // was found.
      return new ActivityExtractTeaBinding((RelativeLayout) rootView, bottomId, changeAddress,
          extractFreight, extractInvoice, extractLeaveMsg, extractTeaAddress, extractTeaNum,
          extractTeaProdname, extractTeaTitle, llAddressInfo, llShowAddress, pay, saveTeaOutlay,
          scrollId, teaPrice, titleId, titlebarIvLeft, totlePrice, totleprice, tvAddressContent);
    }
    // getResourceName turns the failing id into its full name of the form package:id/entry. For
    // example, the message ends in :id/tv_address_content when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so bind never yields a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
