/*
 * Holds typed references to four descendants of the R.layout.dialog_house_level tree, including a
 * RoundedImageView and a plain View, plus its RelativeLayout root. An instance only comes out of
 * bind, which checks every id before the private constructor runs.
 */
package com.zaldenor.yigou.databinding;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.zaldenor.yigou.R;

public final class DialogHouseLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivLevel;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTitle;

  private DialogHouseLevelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RoundedImageView ivLevel, @NonNull View line, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLevel = ivLevel;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHouseLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller attaches getRoot itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHouseLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here means the inflater never attaches; the branch below does it instead, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_house_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHouseLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // line is requested as a plain View, so any view type with that id satisfies the lookup; the
    // others must match their declared type, or the assignment from the generic lookup throws
    // ClassCastException.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_level;
      RoundedImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogHouseLevelBinding((RelativeLayout) rootView, ivClose, ivLevel, line,
          tvTitle);
    }
    // For a missing tv_title the message names the resource as package:id/tv_title, because id
    // still holds the last value set before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
