/*
 * Builds the common custom views directly on a Robolectric activity and checks their state after
 * each call: which children are shown or gone, what text they hold, where layout puts them and
 * when their listeners fire. Each test creates its own view or dialog and drives it through public
 * setters, clicks or text input. It asserts right after each step.
 */
package com.dalsanor.withbiz.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.bean.GoodsInfo;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The common views' rules: error/empty states, dialog buttons, line wrapping, code and name input. */
@RunWith(RobolectricTestRunner.class)
public class WithbizViewsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void netErrorViewTurnsIntoEmptyStateAndBackIntoReloadable() {
        NetErrorReloadView view = new NetErrorReloadView(activity);
        List<View> reloads = new ArrayList<>();
        view.setOnReloadClickListener(reloads::add);
        View button = view.findViewById(R.id.btn_reload);
        TextView tv1 = view.findViewById(R.id.tv_1), tv2 = view.findViewById(R.id.tv_2);

        // The setters chain, each returning the view; together they turn the error view into an
        // empty state with only the second text.
        view.setImgDrawable(null).setButoonGone().setTex1Gone().setText2("暂无相关订单");
        assertEquals(View.GONE, button.getVisibility());
        assertEquals(View.GONE, tv1.getVisibility());
        assertEquals("暂无相关订单", tv2.getText().toString());

        // InitError restores the reload button and the first error text, and a click on the button
        // reaches the reload listener once with the view.
        view.InitError();
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(activity.getString(R.string.net_error_text1), tv1.getText().toString());
        button.performClick();
        assertEquals(1, reloads.size());
    }

    @Test
    public void commonDialogLeavesDismissToItsListenerAndHidesWhatItIsTold() {
        List<String> clicks = new ArrayList<>();
        // isShowTitle(false) hides the title even though setTitle gave it text.
        CommonDialog withListener = new CommonDialog(activity).setTitle("提示").isShowTitle(false).isShowCancel(false)
                .setContent("内容").setConfirmClickListener(d -> clicks.add("confirm"));
        withListener.show();
        assertEquals(View.GONE, withListener.findViewById(R.id.title).getVisibility());
        assertEquals(View.GONE, withListener.findViewById(R.id.cancel).getVisibility());
        withListener.findViewById(R.id.confirm).performClick();
        assertEquals(1, clicks.size());
        // With a confirm listener set, confirming does not dismiss; the listener owns dismissal.
        assertTrue(withListener.isShowing());

        CommonDialog plain = new CommonDialog(activity).setContent("内容");
        plain.show();
        // Without listeners, the cancel button dismisses the dialog.
        plain.findViewById(R.id.cancel).performClick();
        assertFalse(plain.isShowing());
    }

    @Test
    public void newDialogWithOnlyTitleAndContentShowsNoCancelButton() {
        // The two-string constructor hides the cancel button.
        CommonNewDialog dialog = new CommonNewDialog(activity, "提示", "内容");
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
    }

    @Test
    public void shopDialogShowsEitherTheButtonPairOrTheSingleButton() {
        MyShopDialog dialog = new MyShopDialog(activity).setTitleText("删除所选商品?").setDoubleText("取消", "删除");
        // setDoubleText shows the button pair, puts the second string on right_tv and hides the
        // single button; setSingleText flips both.
        assertEquals(View.VISIBLE, dialog.update_cancel.getVisibility());
        assertEquals(View.GONE, dialog.single_text.getVisibility());
        assertEquals("删除", dialog.right_tv.getText().toString());
        dialog.setSingleText("好的");
        assertEquals(View.GONE, dialog.update_cancel.getVisibility());
        assertEquals(View.VISIBLE, dialog.single_text.getVisibility());
    }

    @Test
    public void flowLayoutStartsANewLineWhenTheNextChildDoesNotFit() {
        FlowLayout flow = new FlowLayout(activity);
        // Three children of 60 by 20 with zero margins, inside an exact width of 130.
        for (int i = 0; i < 3; i++) flow.addView(new View(activity), new ViewGroup.MarginLayoutParams(60, 20));
        flow.measure(View.MeasureSpec.makeMeasureSpec(130, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Child 0 sits at left 0 and child 1 at left 60, ending at 120. Child 2 would end at 180,
        // past 130, so it wraps to left 0 and top 20. The height is two rows of 20, which is 40.
        flow.layout(0, 0, 130, flow.getMeasuredHeight());
        assertEquals(40, flow.getMeasuredHeight());
        assertEquals(60, flow.getChildAt(1).getLeft());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(20, flow.getChildAt(2).getTop());
    }

    @Test
    public void ratingShowsEveryLitStarWhenTheCountGrows() {
        RatingView rating = new RatingView(activity, null);
        rating.setLightCount(2);
        // Growing from two to four must leave four children visible.
        rating.setLightCount(4);
        int shown = 0;
        for (int i = 0; i < rating.getChildCount(); i++) if (rating.getChildAt(i).getVisibility() == View.VISIBLE) shown++;
        assertEquals(4, shown);
    }

    @Test
    public void goodsCardRecycledOntoAPromotionWithoutDetailsHidesTheOldBanner() {
        ItemGoodsView card = new ItemGoodsView(activity);
        Gson gson = new Gson();
        // The first bind has a promotion with details, so the banner shows.
        card.bindData(gson.fromJson("{\"goodsName\":\"普洱\",\"hasPromotion\":1,\"promotionActivity\":{\"multiple\":2.0,\"endTime\":0}}", GoodsInfo.class));
        View banner = card.findViewById(R.id.label_top_layout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Rebinding the same card, as a recycled list item is rebound, to a promotion without
        // promotionActivity must hide the banner the first bind showed.
        card.bindData(gson.fromJson("{\"goodsName\":\"红茶\",\"hasPromotion\":1}", GoodsInfo.class));
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void realNameFieldsFilterMaskAndGroup() {
        // name_colse keeps only the last character: three characters give two stars and the third
        // character.
        assertEquals("**丰", EditTextFilterUtils.name_colse("张三丰"));
        EditText card = new EditText(activity);
        EditTextFilterUtils.autoSpaceTo4(card);
        card.setText("6222020012345678");
        // Sixteen digits are split into four groups of four, separated by single spaces.
        assertEquals("6222 0200 1234 5678", card.getText().toString());
        EditText name = new EditText(activity);
        EditTextFilterUtils.filterEmoji(name);
        EditTextFilterUtils.filterName(name);
        name.setText("李\uD83D\uDE00四1");
        // With both filters applied, the surrogate pair and the digit are dropped and only the two
        // name characters remain.
        assertEquals("李四", name.getText().toString());
    }

    @Test
    public void codeBoxesReportTheCodeOnceAllSixAreFilled() {
        UnderLineGrayView code = new UnderLineGrayView(activity);
        List<String> done = new ArrayList<>();
        code.setOnFinishListener(done::add);
        int[] ids = {R.id.et_pay1, R.id.et_pay2, R.id.et_pay3, R.id.et_pay4, R.id.et_pay5, R.id.et_pay6};
        // Each box gets one digit; the listener must stay silent for boxes one to five and fire
        // once on the sixth.
        for (int i = 0; i < ids.length; i++) {
            ((EditText) code.findViewById(ids[i])).setText(String.valueOf(i + 1));
            assertEquals(i < 5 ? 0 : 1, done.size());
        }
        assertEquals("123456", done.get(0));
        // clear resets the joined code.
        code.clear();
        assertEquals("", code.getText());
    }

    @Test
    public void payPasswordFinishesAtSixDigits() {
        PayPasswordInputView pwd = new PayPasswordInputView(activity);
        List<String> finished = new ArrayList<>();
        pwd.setOnInputFinishListener(finished::add);
        // Five digits finish nothing; the sixth triggers the listener once with the whole text.
        pwd.setText("12345");
        assertTrue(finished.isEmpty());
        pwd.setText("123456");
        assertEquals("123456", finished.get(0));
        assertEquals("123456", pwd.getPwdText());
    }

    @Test
    public void orderStateDialogOffersARefreshThatAsksTheListener() {
        CheckOrderStateDialog dialog = new CheckOrderStateDialog(activity, "正在获取支付结果");
        List<String> calls = new ArrayList<>();
        dialog.setListener(new CheckOrderStateDialog.HandleClickListener() {
            @Override
            public void close() {
                calls.add("close");
            }

            @Override
            public void refresh() {
                calls.add("refresh");
            }
        });
        dialog.show();
        // The finish prompt stays hidden until showRefresh is called.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_finish_prompt).getVisibility());
        dialog.showRefresh();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_finish_prompt).getVisibility());
        // tv_no_finish maps to refresh and tv_close to close; idling the main looper runs anything
        // the clicks posted before the list is read.
        dialog.findViewById(R.id.tv_no_finish).performClick();
        dialog.findViewById(R.id.tv_close).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[refresh, close]", calls.toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void videoCropHandlesDrawFromTheirImages() {
        // Native graphics mode makes drawing real. The test only checks that measuring to 300 by
        // 56, laying out and drawing raise nothing.
        ThumbnailView thumbs = new ThumbnailView(activity);
        thumbs.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.EXACTLY));
        thumbs.layout(0, 0, 300, 56);
        thumbs.draw(new Canvas(Bitmap.createBitmap(300, 56, Bitmap.Config.ARGB_8888))); // the handles are decoded as bitmaps
    }
}
