/*
 * Binds the dialog_select_chinese_zodiac layout to five views: a ListView, a RelativeLayout, two
 * TextViews and a plain View. inflate creates the tree and bind resolves each required ID in turn,
 * returning a holder whose final fields all point into that one tree, with getRoot exposing the
 * top LinearLayout.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;

public final class DialogSelectChineseZodiacBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final RelativeLayout rlZodiacLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectTxt;

  @NonNull
  public final View vLine;

  private DialogSelectChineseZodiacBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvList, @NonNull RelativeLayout rlZodiacLayout,
      @NonNull TextView tvConfirm, @NonNull TextView tvSelectTxt, @NonNull View vLine) {
    this.rootView = rootView;
    this.lvList = lvList;
    this.rlZodiacLayout = rlZodiacLayout;
    this.tvConfirm = tvConfirm;
    this.tvSelectTxt = tvSelectTxt;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectChineseZodiacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectChineseZodiacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below is the sole way the
    // root gets attached.
    View root = inflater.inflate(R.layout.dialog_select_chinese_zodiac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectChineseZodiacBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id before the search, so a break leaves the ID of the first view
    // that was not found; if lv_list is present but rl_zodiacLayout is absent, the exception names
    // rl_zodiacLayout.
    missingId: {
      id = R.id.lv_list;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.rl_zodiacLayout;
      RelativeLayout rlZodiacLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlZodiacLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_selectTxt;
      TextView tvSelectTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTxt == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The casts to typed fields rely on the layout declaring these view classes; the root cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new DialogSelectChineseZodiacBinding((LinearLayout) rootView, lvList, rlZodiacLayout,
          tvConfirm, tvSelectTxt, vLine);
    }
    // The exception carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
