/*
 * Checks five of the app's helpers under Robolectric, each built directly and driven through its
 * public calls: the amount input filter, Chinese numbering, regex links in a text view, the
 * quantity stepper's warnings and the timer's countdown. The countdown's delayed ticks run only as
 * the test advances the main looper.
 */
package com.zaldenor.yigou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.zaldenor.yigou.customview.ItemAddSubView;
import com.zaldenor.yigou.customview.autolinklibrary.AutoLinkMode;
import com.zaldenor.yigou.customview.autolinklibrary.AutoLinkTextView;
import com.zaldenor.yigou.utils.CashierInputFilter;
import com.zaldenor.yigou.utils.NumberChangeToChinese;
import com.zaldenor.yigou.utils.TimerEventUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Rules the shop screens rest on: amount input, batch names, logistics phone links, quantity stepper, lots countdown. */
@RunWith(RobolectricTestRunner.class)
public class ShopRulesTest {

    /**
     * Offers typed as if appended to before: the start and end of dest both sit at its length, so
     * nothing is replaced. As with any InputFilter, null keeps the typed text and an empty string
     * drops it.
     */
    private static CharSequence type(CashierInputFilter filter, String before, String typed) {
        SpannableStringBuilder dest = new SpannableStringBuilder(before);
        return filter.filter(typed, 0, typed.length(), dest, dest.length(), dest.length());
    }

    @Test
    public void rechargeAmountTakesTwoDecimalsAtMost() {
        CashierInputFilter filter = new CashierInputFilter();
        assertNull(type(filter, "12", "3"));
        assertNull(type(filter, "12.3", "4"));
        // Two decimals are the limit, so a third is dropped, and so are a second point and a
        // letter; a point typed into an empty field comes back as 0.
        assertEquals("", type(filter, "12.34", "5"));
        assertEquals("", type(filter, "12.3", "."));
        assertEquals("", type(filter, "12", "a"));
        assertEquals("0.", type(filter, "", "."));
    }

    @Test
    public void treasureBoxBatchesAreNumberedInChinese() {
        NumberChangeToChinese n = new NumberChangeToChinese();
        assertEquals("一", n.numberToChinese(1));
        assertEquals("十", n.numberToChinese(10));
        assertEquals("十二", n.numberToChinese(12));
        assertEquals("二十", n.numberToChinese(20));
        // Ten and twelve drop the leading one, twenty keeps its digit, and 105 writes the empty
        // tens as 零.
        assertEquals("一百零五", n.numberToChinese(105));
    }

    @Test
    public void logisticsPhoneNumbersBecomeLinksThatReportTheNumber() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoLinkTextView view = new AutoLinkTextView(activity);
        view.addAutoLinkMode(AutoLinkMode.MODE_CUSTOM);
        // The class takes 7 to 18 digits, hyphens and ASCII or full-width brackets, so only the
        // 11-digit number in the sample text matches.
        view.setCustomRegex("[0-9-()()]{7,18}");
        List<String> tapped = new ArrayList<>();
        view.setAutoLinkOnClickListener((mode, text) -> tapped.add(text));
        view.setText("快递员 13800138000 正在派件");

        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(view);
        assertEquals("13800138000", tapped.get(0));
    }

    @Test
    public void quantityStepperWarnsItsListenerAtTheMinimumAndTheLimit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemAddSubView view = new ItemAddSubView(activity).setMaxBuyNum(2);
        List<String> warned = new ArrayList<>();
        view.setOnWarnListener(new ItemAddSubView.OnWarnListener() {
            public void onWarningForBuyMax(int max) { warned.add("max " + max); }
            public void onWarningForBuyMin(int min) { warned.add("min " + min); }
            public void onWarningForInventory(int inventory) { warned.add("inventory " + inventory); }
        });
        // The count starts at the minimum of 1. The first subtract warns, the first add reaches
        // the limit of 2 silently, and the second add warns.
        view.findViewById(R.id.add_sub_view_sub).performClick();
        view.findViewById(R.id.add_sub_view_add).performClick();
        view.findViewById(R.id.add_sub_view_add).performClick();
        assertEquals(List.of("min 1", "max 2"), warned);
    }

    @Test
    public void lotsCountdownTicksDownToZeroAndStops() {
        TimerEventUtil util = new TimerEventUtil();
        List<Long> left = new ArrayList<>();
        util.setIntervalTime(1000);
        // Packs both listener arguments into one number: 2000 ms with type 4 becomes 20004.
        util.setListener((millis, type) -> left.add(millis * 10 + type));
        util.changeTime(3000, 4);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // From 3000 ms at 1000 ms steps, the ticks report 2000, 1000 and 0, and nothing after.
        assertEquals(List.of(20004L, 10004L, 4L), left);

        util.changeTime(5000, 5);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        util.stop();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // One second into 5000 ms gives one tick at 4000. After stop, the next ten seconds add no
        // ticks, so that tick stays last.
        assertEquals(40005L, (long) left.get(left.size() - 1));
    }
}
