/*
 * Tests the invoice list and the invoice add screen, opened through ARouter paths under a Screens
 * rule that supplies a signed-in session and stubbed server answers. LIST is the shared PE0702
 * answer: four invoices of types 1, 2, 5 and 3, plus flags saying which kinds may be added. The
 * list tests check which entries are drawn and how the add button behaves before and after
 * loading. The add test walks the field checks one at a time through submitWith. The order test
 * finishes the list and checks that the choice is sent to PE0703 and returned in the result
 * intent.
 */
package com.sysavan.settingsmodule;

import static com.sysavan.settingsmodule.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.bean.InvoiceInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;

/** The invoice list and the invoice edit screen, with the server's answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class InvoiceTest {
    /**
     * canAddVatSpecial is false, and its reason text must appear in the add dialog. The type 3
     * entry i4 is expected to be left off the list. i2 is the only entry with isDefault 1.
     */
    private static final String LIST = "{\"succeed\":1,\"datas\":{\"canAddInvoice\":true,\"canAddVatSpecial\":false,"
            + "\"cantAddVatSpecialReason\":\"暂不支持专票\",\"invoiceVoList\":["
            + "{\"id\":\"i1\",\"type\":1,\"content\":\"张三\",\"mobile\":\"13800000001\"},"
            + "{\"id\":\"i2\",\"type\":2,\"content\":\"某公司\",\"taxpayerIdentityNumber\":\"91440000\",\"isDefault\":1},"
            + "{\"id\":\"i3\",\"type\":5,\"specialCompanyName\":\"某专票公司\",\"vatSpecialState\":1},"
            + "{\"id\":\"i4\",\"type\":3,\"content\":\"旧发票\"}]}}";
    @Rule
    public final Screens s = new Screens();

    @Before
    public void setUp() {
        s.signedIn();
    }

    /** Fills one field (none for 0), taps submit and answers the toast it shows. */
    private static String submitWith(Activity a, int field, String value) {
        // Field 0 submits the form unchanged. Otherwise the value replaces the field's whole text,
        // so calling again with the same field id corrects an earlier entry.
        if (field != 0) {
            ((TextView) a.findViewById(field)).setText(value);
        }
        a.findViewById(R.id.commit_btn).performClick();
        return Screens.toast();
    }

    @Test
    public void invoiceListShowsKnownTypesAndAddOffersTheElectronicForm() throws Exception {
        s.answers.put("/api/PE0702", LIST);
        InvoiceListActivity a = s.open("/dy_module_mine_address/InvoiceListPage", InvoiceListActivity.class);
        ViewGroup list = a.findViewById(R.id.invoice_list);
        Screens.waitFor(() -> list.getChildCount() > 0);
        // Four invoices come back but only three rows are drawn, because the type 3 entry is
        // skipped.
        assertEquals(3, list.getChildCount());
        String shown = Screens.texts(list);
        assertTrue(shown, shown.contains("个人-张三") && shown.contains("单位-某公司") && shown.contains("专票-某专票公司"));
        // vatSpecialState 1 on the special invoice is drawn as 待审核.
        assertTrue(shown, shown.contains("待审核") && !shown.contains("旧发票"));
        // Opened from the mine list, the list request carries no filterType, unlike the order case
        // below.
        assertFalse(s.request("/api/PE0702").getBody().readUtf8().contains("filterType"));

        a.findViewById(R.id.rl_add_new_invoice).performClick();
        // The add chooser shows cantAddVatSpecialReason, since special invoices cannot be added.
        assertTrue(Screens.dialogText(), Screens.dialogText().contains("暂不支持专票"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_invoice_E).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AddOrEditInvoiceActivity.class.getName(), next.getComponent().getClassName());
        // The electronic form is started with fromwhere set to MineListAdd.
        assertEquals("MineListAdd", next.getStringExtra("fromwhere"));
    }

    @Test
    public void addTappedBeforeTheListHasLoadedIsIgnored() throws Exception {
        InvoiceListActivity a = s.open("/dy_module_mine_address/InvoiceListPage", InvoiceListActivity.class);
        a.findViewById(R.id.rl_add_new_invoice).performClick();
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        // Until PE0702 has answered, tapping add must show no chooser with the electronic entry
        // and must start no activity.
        assertTrue(shown == null || shown.findViewById(R.id.ll_invoice_E) == null);
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void invoiceAddChecksEachFieldThenSendsTheCompanyInvoice() throws Exception {
        s.answers.put("/api/PE0701", "{\"succeed\":1}");
        AddOrEditInvoiceActivity a = s.open("/dy_module_mine_common/AddOrEditInvoicePage", AddOrEditInvoiceActivity.class);
        assertEquals("添加发票抬头", text(a, R.id.invoice_add_or_edit_title));
        // Switching to the company electronic form makes the checks cover company name, taxpayer
        // number, phone and email.
        a.findViewById(R.id.skip2company4elec).performClick();
        assertTrue(Screens.toast(), submitWith(a, 0, null).contains("请填写单位名称"));
        assertTrue(Screens.toast(), submitWith(a, R.id.company_name_4_elec, "某公司").contains("请填写纳税人识别号"));
        assertTrue(Screens.toast(), submitWith(a, R.id.company_numb, "91440000").contains("请输入手机号"));
        // Each submit fixes the previous complaint and exposes the next. elect_phone is set twice:
        // first too short, then valid.
        assertTrue(Screens.toast(), submitWith(a, R.id.elect_phone, "1380000").contains("请输入正确的手机号"));
        assertTrue(Screens.toast(), submitWith(a, R.id.elect_phone, "13800000001").contains("请输入邮箱地址"));
        assertTrue(Screens.toast(), submitWith(a, R.id.elect_email, "abc").contains("请输入正确的邮箱地址"));
        // None of the refused submits may reach PE0701.
        assertTrue(s.requests.stream().noneMatch(r -> Screens.path(r).equals("/api/PE0701")));

        submitWith(a, R.id.elect_email, "a@b.com");
        // The body is form-encoded, so it is URL-decoded. Inside it the invoice goes as JSON with
        // type 2 and the typed fields, while the outer form also carries type=1.
        String body = URLDecoder.decode(s.request("/api/PE0701").getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("\"type\":2") && body.contains("\"content\":\"某公司\"")
                && body.contains("\"taxpayerIdentityNumber\":\"91440000\"") && body.contains("\"mail\":\"a@b.com\""));
        assertTrue(body, body.contains("type=1"));
        Screens.waitFor(a::isFinishing);
        assertTrue(Screens.toast().contains("提交成功"));
    }

    @Test
    public void invoiceChosenForAnOrderIsDrawnAndHandedBack() throws Exception {
        s.answers.put("/api/PE0702", LIST);
        s.answers.put("/api/PE0703", "{\"succeed\":1,\"returnMsg\":\"ok\"}");
        InvoiceListActivity a = s.open(ARouter.getInstance().build("/dy_module_mine_address/InvoiceListPage")
                .withString("is_from_where", "orderDetail").withString("orderId", "o1"), InvoiceListActivity.class);
        // Opening the list from an order adds filterType=1 to the list request.
        assertTrue(s.request("/api/PE0702").getBody().readUtf8().contains("filterType=1"));
        Screens.waitFor(() -> ((ViewGroup) a.findViewById(R.id.invoice_list)).getChildCount() == 3);

        // Finishing without tapping a row confirms and submits i2, the default entry, for order
        // o1.
        a.findViewById(R.id.btn_finish).performClick();
        assertTrue(Screens.dialogText(), Screens.dialogText().contains("确认选择此发票?"));
        Screens.tapInDialog("确定");
        String body = s.request("/api/PE0703").getBody().readUtf8();
        assertTrue(body, body.contains("orderId=o1") && body.contains("invoiceId=i2"));
        Screens.waitFor(a::isFinishing);
        // The chosen InvoiceInfo is handed back under SELECT_INVOICE together with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        InvoiceInfo chosen = (InvoiceInfo) shadowOf(a).getResultIntent().getSerializableExtra(InvoiceListActivity.SELECT_INVOICE);
        assertEquals("i2", chosen.getId());
    }
}
