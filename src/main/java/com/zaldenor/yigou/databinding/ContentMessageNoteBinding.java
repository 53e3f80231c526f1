/*
 * Wraps the content_message_note layout, a LinearLayout root holding a TextView and an EditText,
 * in typed fields. The two inflate overloads produce the root view and hand it to bind, which can
 * also be called on a view inflated by other means. bind looks up edit_surplusNum_Tv and then
 * et_message_content. It throws a NullPointerException naming the first one missing, so a returned
 * binding never has a null field.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

@SuppressWarnings("all")
public final class ContentMessageNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editSurplusNumTv;

  @NonNull
  public final EditText etMessageContent;

  private ContentMessageNoteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editSurplusNumTv, @NonNull EditText etMessageContent) {
    this.rootView = rootView;
    this.editSurplusNumTv = editSurplusNumTv;
    this.etMessageContent = etMessageContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMessageNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMessageNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. addView attaches the view when requested,
    // and that call throws if parent is null.
    View root = inflater.inflate(R.layout.content_message_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMessageNoteBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so a break reports the view that failed. If both views are
    // missing, only edit_surplusNum_Tv is named, because it is checked first.
    missingId: {
      id = R.id.edit_surplusNum_Tv;
      TextView editSurplusNumTv = ViewBindings.findChildViewById(rootView, id);
      if (editSurplusNumTv == null) {
        break missingId;
      }

      id = R.id.et_message_content;
      EditText etMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (etMessageContent == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new ContentMessageNoteBinding((LinearLayout) rootView, editSurplusNumTv,
          etMessageContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
