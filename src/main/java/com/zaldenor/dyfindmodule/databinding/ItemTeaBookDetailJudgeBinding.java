/*
 * Binds item_tea_book_detail_judge, whose root is a LinearLayout, to three TextViews: person, time
 * and title. Both inflate overloads end in bind, which looks up the three ids in that order and
 * throws a NullPointerException naming the first one that is absent. Otherwise it returns an
 * instance whose fields are the views it found.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class ItemTeaBookDetailJudgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView teaBookDetailJudgePerson;

  @NonNull
  public final TextView teaBookDetailJudgeTime;

  @NonNull
  public final TextView teaBookDetailJudgeTitle;

  /**
   * The constructor is private and called only from bind after all three lookups returned
   * non-null, so no field of an instance is null.
   */
  private ItemTeaBookDetailJudgeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView teaBookDetailJudgePerson, @NonNull TextView teaBookDetailJudgeTime,
      @NonNull TextView teaBookDetailJudgeTitle) {
    this.rootView = rootView;
    this.teaBookDetailJudgePerson = teaBookDetailJudgePerson;
    this.teaBookDetailJudgeTime = teaBookDetailJudgeTime;
    this.teaBookDetailJudgeTitle = teaBookDetailJudgeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeaBookDetailJudgeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no container to resolve its layout attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeaBookDetailJudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only when attachToParent is true. A true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tea_book_detail_judge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeaBookDetailJudgeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tea_book_detail_judge_person;
      TextView teaBookDetailJudgePerson = ViewBindings.findChildViewById(rootView, id);
      if (teaBookDetailJudgePerson == null) {
        break missingId;
      }

      // This lookup runs only after tea_book_detail_judge_person was found.
      id = R.id.tea_book_detail_judge_time;
      TextView teaBookDetailJudgeTime = ViewBindings.findChildViewById(rootView, id);
      if (teaBookDetailJudgeTime == null) {
        break missingId;
      }

      id = R.id.tea_book_detail_judge_title;
      TextView teaBookDetailJudgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (teaBookDetailJudgeTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after the three
      // lookups succeed.
      return new ItemTeaBookDetailJudgeBinding((LinearLayout) rootView, teaBookDetailJudgePerson,
          teaBookDetailJudgeTime, teaBookDetailJudgeTitle);
    }
    // If only the title is missing, person and time pass and the message names
    // tea_book_detail_judge_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
