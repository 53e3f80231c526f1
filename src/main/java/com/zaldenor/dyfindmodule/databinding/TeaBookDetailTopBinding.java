/*
 * Exposes the views of the tea_book_detail_top layout through final fields: four LinearLayouts and
 * four TextViews under a ConstraintLayout root. The inflate overloads build the tree and delegate
 * to bind, and bind can also take a tree built elsewhere. bind looks up the eight children one by
 * one, the four layouts first and then the four texts, and stops at the first miss with a
 * NullPointerException that names its id. Only when all eight are found does it call the private
 * constructor, so a returned binding has every field set.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class TeaBookDetailTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final TextView teaBookDetailCake;

  @NonNull
  public final TextView teaBookDetailRaw;

  @NonNull
  public final TextView teaBookDetailSeries;

  @NonNull
  public final TextView teaBookDetailWeight;

  /**
   * The constructor only stores references; it does no lookups or checks and relies on bind to
   * pass non-null views in the order the fields are declared.
   */
  private TeaBookDetailTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
      @NonNull TextView teaBookDetailCake, @NonNull TextView teaBookDetailRaw,
      @NonNull TextView teaBookDetailSeries, @NonNull TextView teaBookDetailWeight) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.teaBookDetailCake = teaBookDetailCake;
    this.teaBookDetailRaw = teaBookDetailRaw;
    this.teaBookDetailSeries = teaBookDetailSeries;
    this.teaBookDetailWeight = teaBookDetailWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeaBookDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout parameters from a container and stays detached; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeaBookDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tea_book_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeaBookDetailTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Order matters for diagnostics: if layout3 and tea_book_detail_raw are both missing, the
    // break at layout3 leaves id equal to R.id.layout3. The message then names layout3, and the
    // remaining four lookups never run.
    missingId: {
      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.tea_book_detail_cake;
      TextView teaBookDetailCake = ViewBindings.findChildViewById(rootView, id);
      if (teaBookDetailCake == null) {
        break missingId;
      }

      id = R.id.tea_book_detail_raw;
      TextView teaBookDetailRaw = ViewBindings.findChildViewById(rootView, id);
      if (teaBookDetailRaw == null) {
        break missingId;
      }

      id = R.id.tea_book_detail_series;
      TextView teaBookDetailSeries = ViewBindings.findChildViewById(rootView, id);
      if (teaBookDetailSeries == null) {
        break missingId;
      }

      id = R.id.tea_book_detail_weight;
      TextView teaBookDetailWeight = ViewBindings.findChildViewById(rootView, id);
      if (teaBookDetailWeight == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; all eight lookups have
      // already succeeded by the time it could fail.
      return new TeaBookDetailTopBinding((ConstraintLayout) rootView, layout1, layout2, layout3,
          layout4, teaBookDetailCake, teaBookDetailRaw, teaBookDetailSeries, teaBookDetailWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
