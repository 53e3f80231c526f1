/*
 * Binds the activity_save_tea_intro layout, whose LinearLayout root must contain a TextView with
 * id save_tea_fee_introduce. inflate builds the tree and passes it to bind, which throws when that
 * view is absent.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

/**
 * 存茶费用介绍
 */
public final class ActivitySaveTeaIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView saveTeaFeeIntroduce;

  private ActivitySaveTeaIntroBinding(@NonNull LinearLayout rootView,
      @NonNull TextView saveTeaFeeIntroduce) {
    this.rootView = rootView;
    this.saveTeaFeeIntroduce = saveTeaFeeIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveTeaIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveTeaIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_save_tea_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveTeaIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, any break here means save_tea_fee_introduce was not found among
    // rootView's descendants.
    missingId: {
      id = R.id.save_tea_fee_introduce;
      TextView saveTeaFeeIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (saveTeaFeeIntroduce == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or the cast throws.
      return new ActivitySaveTeaIntroBinding((LinearLayout) rootView, saveTeaFeeIntroduce);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
