/*
 * Holds references to the four required child views of logistics_info_dialog_layout, whose root is
 * a ConstraintLayout. inflate builds the layout and passes its root to bind. bind finds each child
 * in a fixed order and either returns a binding with every field set or throws, naming the first
 * id it could not find.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zaldenor.yigou.R;

public final class LogisticsInfoDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentNumText;

  @NonNull
  public final TextView currentTotalNum;

  @NonNull
  public final ImageView dialogFinish;

  @NonNull
  public final ViewPager viewPager;

  private LogisticsInfoDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentNumText, @NonNull TextView currentTotalNum,
      @NonNull ImageView dialogFinish, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.currentNumText = currentNumText;
    this.currentTotalNum = currentTotalNum;
    this.dialogFinish = dialogFinish;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticsInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticsInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind always gets the layout root and not the
    // parent. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.logistics_info_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is current_num_text, current_total_num, dialog_finish, view_pager. For example,
   * if only dialog_finish is absent, the first two succeed and the exception names dialog_finish
   * without view_pager ever being checked.
   */
  @NonNull
  public static LogisticsInfoDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.current_num_text;
      TextView currentNumText = ViewBindings.findChildViewById(rootView, id);
      if (currentNumText == null) {
        break missingId;
      }

      id = R.id.current_total_num;
      TextView currentTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (currentTotalNum == null) {
        break missingId;
      }

      id = R.id.dialog_finish;
      ImageView dialogFinish = ViewBindings.findChildViewById(rootView, id);
      if (dialogFinish == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Ids are resolved only beneath this rootView, so the same view_pager id used in another
      // layout does not interfere with this lookup.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be the layout's ConstraintLayout root; any other
      // view type throws ClassCastException here, even when all four children were found.
      return new LogisticsInfoDialogLayoutBinding((ConstraintLayout) rootView, currentNumText,
          currentTotalNum, dialogFinish, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
