/*
 * Drives the address list and address add/edit screens through their ARouter paths. The Screens
 * rule supplies a signed-in session and a stub server whose requests the test reads back. Each
 * test registers a JSON answer for each API path before opening a screen. It then checks what was
 * sent, using request(path), and what was shown, through view text, toasts and dialogs. The cases
 * cover drawing the list, the order of validation messages on save, and a two-step save in which
 * PE0531 checks the region before PE1101 stores the address. They also cover the phone format
 * rule.
 */
package com.sysavan.settingsmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.bean.BuyingDetail;

import java.net.URLDecoder;

import okhttp3.mockwebserver.RecordedRequest;

/** The address list and the address edit screen, with the server's answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class AddressTest {
    @Rule
    public final Screens s = new Screens();

    @Before
    public void setUp() {
        // Every test runs signed in. The list test checks that the session id token-1 goes out in
        // the request body.
        s.signedIn();
    }

    @Test
    public void addressListShowsTheServersAddresses() throws Exception {
        // The second address has isDefault 0 and no provinceName, so the row drawing must cope
        // with a missing region field.
        s.answers.put("/api/PE1102", "{\"succeed\":1,\"datas\":{\"addresses\":["
                + "{\"id\":\"a1\",\"name\":\"张三\",\"mobile\":\"13800000001\",\"isDefault\":1,\"provinceName\":\"广东省\",\"address\":\"天河路1号\"},"
                + "{\"id\":\"a2\",\"name\":\"李四\",\"mobile\":\"13800000002\",\"isDefault\":0,\"address\":\"北京路2号\"}]}}");
        ChangeAddressListActivity a = s.open("/dy_module_mine_address/ChangeAddressListPage", ChangeAddressListActivity.class);
        RecordedRequest r = s.request("/api/PE1102");
        assertTrue(r.getBody().readUtf8().contains("sid=token-1"));
        // Rows are added only after the response arrives, so the test waits for exactly two
        // children before reading any text.
        Screens.waitFor(() -> ((android.view.ViewGroup) a.findViewById(R.id.change_address_list)).getChildCount() == 2);
        String shown = Screens.texts(a.findViewById(R.id.change_address_list));
        // Each row joins the name and the mobile with four spaces, and these assertions pin that
        // exact spacing.
        assertTrue(shown, shown.contains("张三    13800000001"));
        assertTrue(shown, shown.contains("李四    13800000002"));
    }

    @Test
    public void addressEditRefusesEmptyNamePhoneAndAreaWithItsOwnMessages() throws Exception {
        AddOrEditAddressActivity a = s.open("/dy_module_mine_address/AddOrEditAddressPage", AddOrEditAddressActivity.class);
        View save = a.findViewById(R.id.btn_submit_address);
        // A blank save stops at the first missing field. Each setText that follows fills one more
        // field, so the messages appear in the order name, phone, area.
        save.performClick();
        assertTrue(Screens.toast(), Screens.toast().contains("请输入收货人姓名"));
        ((TextView) a.findViewById(R.id.change_add_person)).setText("张三");
        save.performClick();
        assertTrue(Screens.toast(), Screens.toast().contains("请输入收货电话"));
        ((TextView) a.findViewById(R.id.change_add_phone)).setText("13800000001");
        save.performClick();
        assertTrue(Screens.toast(), Screens.toast().contains("请选择收货区域"));
        Screens.pause();
        // Validation failures must never reach the network: neither the region check PE0531 nor
        // the save PE1101 may have been requested.
        assertTrue(s.requests.stream().noneMatch(r -> Screens.path(r).matches("/api/PE(0531|1101)")));
    }

    @Test
    public void editedAddressIsSavedOnceTheServerFindsItsRegionRight() throws Exception {
        // Passing an existing address as the ADDRESS extra opens the screen in edit mode, which
        // the title assertion confirms.
        BuyingDetail.Addresses add = new BuyingDetail.Addresses();
        add.id = "a1";
        add.name = "张三";
        add.mobile = "13800000001";
        add.province = "广东省";
        add.provinceCode = "440000";
        add.city = "广州市";
        add.cityCode = "440100";
        add.area = "天河区";
        add.areaCode = "440106";
        add.town = "";
        add.townCode = "";
        add.address = "天河路1号";
        // The region check returns the same district code, 440106, that the address already has.
        // So no confirmation is tapped, and saving goes on straight to PE1101.
        s.answers.put("/api/PE0531", "{\"succeed\":1,\"datas\":{\"provinceCode\":\"440000\",\"cityCode\":\"440100\","
                + "\"district\":\"天河区\",\"districtCode\":\"440106\"}}");
        s.answers.put("/api/PE1101", "{\"succeed\":1,\"datas\":{\"addresses\":{\"id\":\"a1\"}}}");
        AddOrEditAddressActivity a = s.open(ARouter.getInstance().build("/dy_module_mine_address/AddOrEditAddressPage")
                .withSerializable("ADDRESS", add), AddOrEditAddressActivity.class);
        assertEquals("修改收货信息", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        ((TextView) a.findViewById(R.id.change_add_detail)).setText("天河路2号");
        a.findViewById(R.id.btn_submit_address).performClick();

        // The PE0531 body is read as sent and must carry the district code and the edited detail
        // line. The PE1101 body is form-encoded, so it is URL-decoded first and must include
        // bizType=2.
        String check = s.request("/api/PE0531").getBody().readUtf8();
        assertTrue(check, check.contains("\"districtCode\":\"440106\"") && check.contains("天河路2号"));
        String saved = URLDecoder.decode(s.request("/api/PE1101").getBody().readUtf8(), "UTF-8");
        assertTrue(saved, saved.contains("bizType=2") && saved.contains("\"address\":\"天河路2号\"") && saved.contains("\"areaCode\":\"440106\""));
        // The success toast is read only after the activity has started finishing.
        Screens.waitFor(a::isFinishing);
        assertTrue(Screens.toast().contains("提交成功"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void acceptingTheDistrictTheServerFindsSavesThatDistrict() throws Exception {
        BuyingDetail.Addresses add = new BuyingDetail.Addresses();
        add.id = "a1";
        add.name = "张三";
        add.mobile = "13800000001";
        add.province = "广东省";
        add.provinceCode = "440000";
        add.city = "广州市";
        add.cityCode = "440100";
        add.area = "天河区";
        add.areaCode = "440106";
        add.town = "";
        add.townCode = "";
        add.address = "白云大道1号";
        // The server places the address in 白云区 (440111) while the address says 440106. That
        // mismatch makes the screen ask before saving.
        s.answers.put("/api/PE0531", "{\"succeed\":1,\"datas\":{\"province\":\"广东省\",\"provinceCode\":\"440000\",\"city\":\"广州市\","
                + "\"cityCode\":\"440100\",\"district\":\"白云区\",\"districtCode\":\"440111\",\"town\":\"\",\"townCode\":\"\"}}");
        s.answers.put("/api/PE1101", "{\"succeed\":1,\"datas\":{\"addresses\":{\"id\":\"a1\"}}}");
        AddOrEditAddressActivity a = s.open(ARouter.getInstance().build("/dy_module_mine_address/AddOrEditAddressPage")
                .withSerializable("ADDRESS", add), AddOrEditAddressActivity.class);
        a.findViewById(R.id.btn_submit_address).performClick();
        Screens.waitFor(() -> Screens.dialogText().contains("白云区"));
        // Confirming accepts the server's district, so the saved body carries 白云区 and 440111 in
        // place of the original area.
        Screens.tapInDialog("确认更换");

        String saved = URLDecoder.decode(s.request("/api/PE1101").getBody().readUtf8(), "UTF-8");
        assertTrue(saved, saved.contains("\"area\":\"白云区\"") && saved.contains("\"areaCode\":\"440111\""));
    }

    @Test
    public void addressPhoneMustBeAMainlandMobileOrLandline() throws Exception {
        AddOrEditAddressActivity a = s.open("/dy_module_mine_address/AddOrEditAddressPage", AddOrEditAddressActivity.class);
        ((TextView) a.findViewById(R.id.change_add_person)).setText("张三");
        // Each case pairs a phone with the toast it must produce. A number starting with 2 and a
        // short 0-prefixed number are refused as outside the mainland. A hyphenated landline
        // passes and stops at the missing area. Ten digits starting with 1 is a malformed mobile.
        String[][] cases = {{"23800000001", "仅支持中国大陆地区配送"}, {"0101234", "仅支持中国大陆地区配送"},
                {"020-12345678", "请选择收货区域"}, {"1380000000", "请输入正确的手机号"}};
        // The name stays filled and no area is ever chosen, so any phone that passes the checks
        // ends at the area message.
        for (String[] c : cases) {
            ((TextView) a.findViewById(R.id.change_add_phone)).setText(c[0]);
            a.findViewById(R.id.btn_submit_address).performClick();
            assertTrue(c[0] + ": " + Screens.toast(), Screens.toast().contains(c[1]));
        }
    }
}
