/*
 * Drives three after-sale screens, each opened through its route by Screens.open and fed a bean or
 * ids as extras. The Answers rule runs a server for each test and records every request body, so
 * the upload test can check both the refused first send and the accepted second one. setUp signs
 * in before any screen opens. The submit and certificate tests register no server answer: they
 * assert only what each screen derives from the bean it is handed.
 */
package com.zaldenor.yigou;

import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsanor.withbiz.bean.AfterSaleGoodsTotalBean;
import com.dorvevan.dayi.testing.Routes;
import com.torvomex.utils.GsonUtils;
import com.zaldenor.home.Screens;
import com.zaldenor.yigou.activity.AfterSaleMaterialCertificateActivity;
import com.zaldenor.yigou.activity.AfterSaleSubmitActivity;
import com.zaldenor.yigou.activity.AfterSaleUploadInfoActivity;
import com.zaldenor.yigou.bean.MaterialCertificate;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Applying for after-sales: the refund the submit form offers, the description form, and a certificate. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class, qualifiers = "w400dp-h2400dp")
public class AfterSaleFormsTest {
    /**
     * As a JUnit rule it starts the server before each test body and shuts it down after, even
     * when the test fails; any path left unregistered with on gets a 404.
     */
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() {
        Routes.init(RuntimeEnvironment.getApplication());
        // Runs before every test here, so each form opens signed in.
        ShopScreens.signIn();
    }

    @Test
    public void submitFormOffersTheWholeOrdersRefundWithItsFreight() {
        // The order's after-sale total as the server's answer to /api/PE0601 gives it.
        AfterSaleGoodsTotalBean total = GsonUtils.fromJson("{\"orderId\":\"o1\",\"orderState\":2,\"canAfterSalesGoodsTotalCount\":1,"
                + "\"orderGoodsTotalCount\":1,\"canRefundCost\":8,\"orderGoodsList\":[{\"id\":\"og1\",\"goodsName\":\"大益普洱饼\","
                + "\"aftersalesGoodsNums\":1,\"currentNumber\":1,\"isSelected\":1,"
                + "\"goodsApportionInfo\":{\"amountApportion\":[30.5],\"coinApportion\":[0]}}]}", AfterSaleGoodsTotalBean.class);
        Bundle extras = new Bundle();
        extras.putSerializable("after_sale_total", total);
        AfterSaleSubmitActivity submit = Screens.open("/dy_module_yigou/newAfterSaleSubmit", AfterSaleSubmitActivity.class, extras);
        // 38.50 is the goods' apportioned amount 30.5 plus canRefundCost 8, shown with two
        // decimals; the prompt below repeats that total and names the 8 as freight, written 8.00.
        assertEquals("38.50", ((EditText) submit.findViewById(R.id.et_total_price)).getText().toString());
        assertEquals("*最高可退款¥38.50，包含发货运费¥8.00", ((TextView) submit.findViewById(R.id.tv_back_money_promt)).getText().toString());
    }

    @Test
    public void uploadFormSendsTheDescriptionAndOpensTheNewAfterSale() {
        // Only PE0602 is answered, and its afterSaleId as1 is what the next screen must receive.
        answers.on("/api/PE0602", ok("{\"afterSaleDetail\":{\"afterSaleId\":\"as1\"}}"));
        Bundle extras = new Bundle();
        extras.putString("order_id", "o1");
        extras.putInt("aftersale_return_type", 2);
        AfterSaleUploadInfoActivity upload = Screens.open("/dy_module_yigou/AfterSaleUploadInfoPage", AfterSaleUploadInfoActivity.class, extras);
        TextView send = upload.findViewById(R.id.titlebar_tv_right);
        send.performClick();
        // An empty description is refused with a toast before anything is sent, which the empty
        // list of PE0602 bodies then confirms.
        assertEquals("请输入内容", ShopScreens.toast());
        assertTrue(answers.sent("/api/PE0602").isEmpty());

        ((EditText) upload.findViewById(R.id.afterSale_upload_Edit)).setText("茶饼破损");
        // The title's buttons ignore a second tap within 500 ms.
        ShopScreens.waitOutTapGuard();
        send.performClick();
        // The answer arrives on another thread; waitUntil keeps running the main looper until
        // dispatch has recorded the body.
        waitUntil(() -> !answers.sent("/api/PE0602").isEmpty());
        String sent = answers.sent("/api/PE0602").get(0);
        // The body is matched as text on form-style pairs: the order id from the extras and the
        // return type 2.
        assertTrue(sent, sent.contains("orderId=o1") && sent.contains("afterSaleType=2"));
        // The intent the upload screen started after the answer was handled; it must carry the new
        // after-sale id, and the upload screen itself must be finishing.
        android.content.Intent next = Routes.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals("as1", next.getStringExtra("afterSaleId"));
        assertTrue(upload.isFinishing());
    }

    @Test
    public void certificateShowsTheMerchantsDescription() {
        // content has spaces at both ends, while the last assertion expects the text without them;
        // shows compares whole texts, so untrimmed text would not match.
        MaterialCertificate certificate = GsonUtils.fromJson("{\"id\":\"m1\",\"bizId\":\"as1\",\"itemJson\":\"\",\"state\":\"1\","
                + "\"eventDescribe\":\"商家退款凭证\",\"content\":\" 已退款至原支付账户 \",\"mediaList\":[]}", MaterialCertificate.class);
        Bundle extras = new Bundle();
        extras.putSerializable("materialCertificate", certificate);
        AfterSaleMaterialCertificateActivity page = Screens.open("/dy_module_yigou/AfterSaleMaterialCertificate",
                AfterSaleMaterialCertificateActivity.class, extras);
        assertTrue(shows(page, "商家退款凭证"));
        assertTrue(shows(page, "已退款至原支付账户"));
    }
}
