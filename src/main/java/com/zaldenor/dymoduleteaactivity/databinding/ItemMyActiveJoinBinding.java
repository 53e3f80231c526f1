/*
 * Wraps the views of the item_my_active_join layout in one object, so callers reach each child
 * through a typed field instead of repeated lookups. Both inflate overloads build the view tree
 * and hand its root to bind. bind finds every required child by ID, stops at the first one that is
 * absent and throws with its name, and otherwise passes all of them to the private constructor.
 * Every field is final and set once there, so a binding exists only when all twenty-three children
 * and a ConstraintLayout root were found.
 */
package com.zaldenor.dymoduleteaactivity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dymoduleteaactivity.R;

public final class ItemMyActiveJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivAuthIcon;

  @NonNull
  public final ImageView ivDataTxtJoin;

  @NonNull
  public final ImageView ivPayMoney;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llDis;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuthCode;

  @NonNull
  public final TextView tvAuthCodeTxt1;

  @NonNull
  public final TextView tvAuthCodeTxt2;

  @NonNull
  public final TextView tvDataJoin;

  @NonNull
  public final TextView tvDescribeJoin;

  @NonNull
  public final TextView tvDisTxt;

  @NonNull
  public final TextView tvDistanceNum;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNameJoin;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine0;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Private, so bind is the only way to build an instance; it receives views already checked for
   * null and only stores them.
   */
  private ItemMyActiveJoinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddress,
      @NonNull ImageView ivAuthIcon, @NonNull ImageView ivDataTxtJoin,
      @NonNull ImageView ivPayMoney, @NonNull LinearLayout llAddress, @NonNull LinearLayout llDis,
      @NonNull TextView tvAddress, @NonNull TextView tvAuthCode, @NonNull TextView tvAuthCodeTxt1,
      @NonNull TextView tvAuthCodeTxt2, @NonNull TextView tvDataJoin,
      @NonNull TextView tvDescribeJoin, @NonNull TextView tvDisTxt, @NonNull TextView tvDistanceNum,
      @NonNull TextView tvLocation, @NonNull TextView tvMoney, @NonNull TextView tvMore,
      @NonNull TextView tvNameJoin, @NonNull View vLine, @NonNull View vLine0,
      @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.ivAuthIcon = ivAuthIcon;
    this.ivDataTxtJoin = ivDataTxtJoin;
    this.ivPayMoney = ivPayMoney;
    this.llAddress = llAddress;
    this.llDis = llDis;
    this.tvAddress = tvAddress;
    this.tvAuthCode = tvAuthCode;
    this.tvAuthCodeTxt1 = tvAuthCodeTxt1;
    this.tvAuthCodeTxt2 = tvAuthCodeTxt2;
    this.tvDataJoin = tvDataJoin;
    this.tvDescribeJoin = tvDescribeJoin;
    this.tvDisTxt = tvDisTxt;
    this.tvDistanceNum = tvDistanceNum;
    this.tvLocation = tvLocation;
    this.tvMoney = tvMoney;
    this.tvMore = tvMore;
    this.tvNameJoin = tvNameJoin;
    this.vLine = vLine;
    this.vLine0 = vLine0;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  /**
   * Returns the same root instance on every call; callers attach it to a parent or use it as a
   * list item's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching, so the root's layout parameters are not
   * resolved against any parent; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ItemMyActiveJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyActiveJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, but still passes parent so the root's layout
    // parameters are resolved against it; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_my_active_join, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of an item_my_active_join tree and a ConstraintLayout,
   * or the lookups or the final cast fail.
   */
  @NonNull
  public static ItemMyActiveJoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves this block with id holding the ID that was not found, and control falls
    // through to the throw after it; the return inside is the only successful exit.
    missingId: {
      // id is set before each lookup rather than after, so it always names the view that failed.
      // Example: if iv_address is found but iv_authIcon is not, id equals R.id.iv_authIcon at the
      // break and the message reports that name.
      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in this fixed order and stop at the first gap, so when several children are
      // absent only the earliest in the sequence is reported.
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_authIcon;
      ImageView ivAuthIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthIcon == null) {
        break missingId;
      }

      id = R.id.iv_dataTxtJoin;
      ImageView ivDataTxtJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivDataTxtJoin == null) {
        break missingId;
      }

      id = R.id.iv_payMoney;
      ImageView ivPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivPayMoney == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_dis;
      LinearLayout llDis = ViewBindings.findChildViewById(rootView, id);
      if (llDis == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_authCode;
      TextView tvAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCode == null) {
        break missingId;
      }

      id = R.id.tv_authCodeTxt1;
      TextView tvAuthCodeTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCodeTxt1 == null) {
        break missingId;
      }

      id = R.id.tv_authCodeTxt2;
      TextView tvAuthCodeTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCodeTxt2 == null) {
        break missingId;
      }

      id = R.id.tv_dataJoin;
      TextView tvDataJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvDataJoin == null) {
        break missingId;
      }

      id = R.id.tv_describeJoin;
      TextView tvDescribeJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeJoin == null) {
        break missingId;
      }

      id = R.id.tv_disTxt;
      TextView tvDisTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTxt == null) {
        break missingId;
      }

      id = R.id.tv_distanceNum;
      TextView tvDistanceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceNum == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_nameJoin;
      TextView tvNameJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvNameJoin == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line0;
      View vLine0 = ViewBindings.findChildViewById(rootView, id);
      if (vLine0 == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // The cast happens only after every lookup has succeeded, so a root of another type surfaces
      // here as a ClassCastException, not as a missing-ID error.
      return new ItemMyActiveJoinBinding((ConstraintLayout) rootView, ivAddress, ivAuthIcon,
          ivDataTxtJoin, ivPayMoney, llAddress, llDis, tvAddress, tvAuthCode, tvAuthCodeTxt1,
          tvAuthCodeTxt2, tvDataJoin, tvDescribeJoin, tvDisTxt, tvDistanceNum, tvLocation, tvMoney,
          tvMore, tvNameJoin, vLine, vLine0, vLine1, vLine2, vLine3);
    }
    // getResourceName gives the full package:type/entry form, for example a name ending in
    // id/tv_money, which is clearer in the error than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
