/*
 * Gives typed access to thirteen child views of the tea_ticket_layout resource, whose root is a
 * LinearLayout. They include the app's BerViewTop and BerViewBottom classes, a NoScrollViewPager
 * and a NestedScrollView. Either inflate overload builds the tree and passes its root to bind.
 * bind searches for each id in turn and throws an exception naming the first one that is absent;
 * only when all thirteen are found does it call the private constructor. The fields are final, so
 * a binding always refers to the views found at bind time.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NoScrollViewPager;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.BerViewBottom;
import com.zaldenor.yigou.customview.BerViewTop;

public final class TeaTicketLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts its argument to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById returns whatever view carries the id, and assigning it to the typed local
   * casts it. A view of another class under berview_bottom therefore fails with ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public final BerViewBottom berviewBottom;

  /**
   * Held as a plain View, so the lookup accepts any view class with the berview_bottom_empt id;
   * the same holds for berviewTopEmpt and view2.
   */
  @NonNull
  public final View berviewBottomEmpt;

  @NonNull
  public final BerViewTop berviewTop;

  @NonNull
  public final View berviewTopEmpt;

  @NonNull
  public final LinearLayout cotentLayout;

  @NonNull
  public final ImageView dialogBgImage;

  @NonNull
  public final RelativeLayout dialogTicketScrollViewLayout;

  @NonNull
  public final NoScrollViewPager dialogTicketViewpager;

  @NonNull
  public final RelativeLayout dialogTicketViewpagerLayout;

  @NonNull
  public final LinearLayout empte;

  @NonNull
  public final ImageView imgDialogDiss;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View view2;

  /**
   * Private, so an instance exists only after bind has found all thirteen children.
   */
  private TeaTicketLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BerViewBottom berviewBottom, @NonNull View berviewBottomEmpt,
      @NonNull BerViewTop berviewTop, @NonNull View berviewTopEmpt,
      @NonNull LinearLayout cotentLayout, @NonNull ImageView dialogBgImage,
      @NonNull RelativeLayout dialogTicketScrollViewLayout,
      @NonNull NoScrollViewPager dialogTicketViewpager,
      @NonNull RelativeLayout dialogTicketViewpagerLayout, @NonNull LinearLayout empte,
      @NonNull ImageView imgDialogDiss, @NonNull NestedScrollView scrollView,
      @NonNull View view2) {
    this.rootView = rootView;
    this.berviewBottom = berviewBottom;
    this.berviewBottomEmpt = berviewBottomEmpt;
    this.berviewTop = berviewTop;
    this.berviewTopEmpt = berviewTopEmpt;
    this.cotentLayout = cotentLayout;
    this.dialogBgImage = dialogBgImage;
    this.dialogTicketScrollViewLayout = dialogTicketScrollViewLayout;
    this.dialogTicketViewpager = dialogTicketViewpager;
    this.dialogTicketViewpagerLayout = dialogTicketViewpagerLayout;
    this.empte = empte;
    this.imgDialogDiss = imgDialogDiss;
    this.scrollView = scrollView;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeaTicketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeaTicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told not to attach so it returns the inflated root itself; when attaching
    // is asked for, it is done by hand just below.
    View root = inflater.inflate(R.layout.tea_ticket_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeaTicketLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw, skipping the constructor call.
    missingId: {
      id = R.id.berview_bottom;
      BerViewBottom berviewBottom = ViewBindings.findChildViewById(rootView, id);
      // Example: a layout lacking only scrollView passes the first eleven checks and breaks at the
      // twelfth with id equal to R.id.scrollView, so view2 is never searched.
      if (berviewBottom == null) {
        break missingId;
      }

      id = R.id.berview_bottom_empt;
      View berviewBottomEmpt = ViewBindings.findChildViewById(rootView, id);
      if (berviewBottomEmpt == null) {
        break missingId;
      }

      id = R.id.berview_top;
      BerViewTop berviewTop = ViewBindings.findChildViewById(rootView, id);
      if (berviewTop == null) {
        break missingId;
      }

      id = R.id.berview_top_empt;
      View berviewTopEmpt = ViewBindings.findChildViewById(rootView, id);
      if (berviewTopEmpt == null) {
        break missingId;
      }

      id = R.id.cotent_layout;
      LinearLayout cotentLayout = ViewBindings.findChildViewById(rootView, id);
      if (cotentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_bg_image;
      ImageView dialogBgImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogBgImage == null) {
        break missingId;
      }

      id = R.id.dialog_ticket_ScrollView_layout;
      RelativeLayout dialogTicketScrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTicketScrollViewLayout == null) {
        break missingId;
      }

      id = R.id.dialog_ticket_viewpager;
      NoScrollViewPager dialogTicketViewpager = ViewBindings.findChildViewById(rootView, id);
      if (dialogTicketViewpager == null) {
        break missingId;
      }

      id = R.id.dialog_ticket_viewpager_layout;
      RelativeLayout dialogTicketViewpagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTicketViewpagerLayout == null) {
        break missingId;
      }

      id = R.id.empte;
      LinearLayout empte = ViewBindings.findChildViewById(rootView, id);
      if (empte == null) {
        break missingId;
      }

      id = R.id.img_dialog_diss;
      ImageView imgDialogDiss = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogDiss == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; it throws ClassCastException if the root is some
      // other ViewGroup or View.
      return new TeaTicketLayoutBinding((LinearLayout) rootView, berviewBottom, berviewBottomEmpt,
          berviewTop, berviewTopEmpt, cotentLayout, dialogBgImage, dialogTicketScrollViewLayout,
          dialogTicketViewpager, dialogTicketViewpagerLayout, empte, imgDialogDiss, scrollView,
          view2);
    }
    // Reached only by a break, so id names the first view found missing; getResourceName gives its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
