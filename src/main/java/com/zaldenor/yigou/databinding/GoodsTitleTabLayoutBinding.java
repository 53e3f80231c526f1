/*
 * Inflates goods_title_tab_layout and binds twelve child views under a LinearLayout root: four
 * plain Views, four TextViews and four LinearLayouts, named for goods, detail, evaluation and
 * recommend. Both inflate overloads pass the root to bind, which runs the twelve lookups in order
 * and calls the private constructor only when all of them succeed. Because bind throws on the
 * first missing id, every public field of a returned binding refers to a view in the inflated
 * tree.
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

public final class GoodsTitleTabLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Plain View fields expose only View methods; detailLine, evaluationLine, goodsLine and
     * recommendLine are all typed this way.
     */
    @NonNull
    public final View detailLine;

    @NonNull
    public final View evaluationLine;

    @NonNull
    public final View goodsLine;

    @NonNull
    public final View recommendLine;

    @NonNull
    public final TextView tabDetail;

    @NonNull
    public final LinearLayout tabDetailLayout;

    @NonNull
    public final TextView tabEvaluation;

    @NonNull
    public final LinearLayout tabEvaluationLayout;

    @NonNull
    public final TextView tabGoods;

    @NonNull
    public final LinearLayout tabGoodsLayout;

    @NonNull
    public final TextView tabRecommend;

    @NonNull
    public final LinearLayout tabRecommendLayout;

    private GoodsTitleTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull View detailLine,
            @NonNull View evaluationLine, @NonNull View goodsLine, @NonNull View recommendLine,
            @NonNull TextView tabDetail, @NonNull LinearLayout tabDetailLayout,
            @NonNull TextView tabEvaluation, @NonNull LinearLayout tabEvaluationLayout,
            @NonNull TextView tabGoods, @NonNull LinearLayout tabGoodsLayout,
            @NonNull TextView tabRecommend, @NonNull LinearLayout tabRecommendLayout) {
        this.rootView = rootView;
        this.detailLine = detailLine;
        this.evaluationLine = evaluationLine;
        this.goodsLine = goodsLine;
        this.recommendLine = recommendLine;
        this.tabDetail = tabDetail;
        this.tabDetailLayout = tabDetailLayout;
        this.tabEvaluation = tabEvaluation;
        this.tabEvaluationLayout = tabEvaluationLayout;
        this.tabGoods = tabGoods;
        this.tabGoodsLayout = tabGoodsLayout;
        this.tabRecommend = tabRecommend;
        this.tabRecommendLayout = tabRecommendLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsTitleTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsTitleTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as this layout's root. It is added to parent
        // by hand only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.goods_title_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsTitleTabLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is the four line views, then each TextView followed by its layout. The
        // first null breaks out with id still set. For example, a layout lacking both
        // tab_evaluation and tab_goods reports tab_evaluation, the seventh lookup, and never
        // searches the five after it.
        missingId: {
            id = R.id.detail_line;
            // findChildViewById searches each child of the root in turn, including that child's
            // descendants. A duplicate id inside an earlier child's subtree therefore wins over
            // one in a later child.
            View detailLine = ViewBindings.findChildViewById(rootView, id);
            if (detailLine == null) {
                break missingId;
            }

            id = R.id.evaluation_line;
            View evaluationLine = ViewBindings.findChildViewById(rootView, id);
            if (evaluationLine == null) {
                break missingId;
            }

            id = R.id.goods_line;
            View goodsLine = ViewBindings.findChildViewById(rootView, id);
            if (goodsLine == null) {
                break missingId;
            }

            id = R.id.recommend_line;
            View recommendLine = ViewBindings.findChildViewById(rootView, id);
            if (recommendLine == null) {
                break missingId;
            }

            id = R.id.tab_detail;
            // Assigning the generic result to a TextView throws ClassCastException if the view
            // under tab_detail has another type.
            TextView tabDetail = ViewBindings.findChildViewById(rootView, id);
            if (tabDetail == null) {
                break missingId;
            }

            id = R.id.tab_detail_layout;
            LinearLayout tabDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabDetailLayout == null) {
                break missingId;
            }

            id = R.id.tab_evaluation;
            TextView tabEvaluation = ViewBindings.findChildViewById(rootView, id);
            if (tabEvaluation == null) {
                break missingId;
            }

            id = R.id.tab_evaluation_layout;
            LinearLayout tabEvaluationLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabEvaluationLayout == null) {
                break missingId;
            }

            id = R.id.tab_goods;
            TextView tabGoods = ViewBindings.findChildViewById(rootView, id);
            if (tabGoods == null) {
                break missingId;
            }

            id = R.id.tab_goods_layout;
            LinearLayout tabGoodsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabGoodsLayout == null) {
                break missingId;
            }

            id = R.id.tab_recommend;
            TextView tabRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tabRecommend == null) {
                break missingId;
            }

            id = R.id.tab_recommend_layout;
            LinearLayout tabRecommendLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabRecommendLayout == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when bind is given a view that is not a
            // LinearLayout.
            return new GoodsTitleTabLayoutBinding((LinearLayout) rootView, detailLine,
                    evaluationLine, goodsLine, recommendLine, tabDetail, tabDetailLayout,
          	        tabEvaluation, tabEvaluationLayout, tabGoods, tabGoodsLayout, tabRecommend,
            	    tabRecommendLayout);
        }
        // getResourceName turns the id into its package:type/name form. The NullPointerException
        // carries that name, so the failing id can be read in the stack trace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
