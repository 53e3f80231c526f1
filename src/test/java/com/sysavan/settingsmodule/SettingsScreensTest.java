/*
 * Opens each settings screen by its route path after the rule field's signedIn() call, which runs
 * before every test, and checks that the screen's gathered text contains its title. The invoice
 * edit screen is checked by its two form layouts instead. Each path check closes its screen before
 * the next one opens.
 */
package com.sysavan.settingsmodule;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The settings screens a signed-in user reaches by their paths. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class SettingsScreensTest {
    @Rule
    public final Screens s = new Screens();

    @Before
    public void setUp() {
        s.signedIn();
    }

    /**
     * Opens the route path expecting an activity of class cls, gathers every text under its decor
     * view and asserts the title text is among it. The failure message carries the class's simple
     * name and all the gathered text, so a failed check shows what the screen did display. The
     * activity is finished before returning, so each check starts from its own screen.
     */
    private void shows(String path, Class<? extends Activity> cls, String text) {
        Activity a = s.open(path, cls);
        String shown = Screens.texts(a.getWindow().getDecorView());
        assertTrue(cls.getSimpleName() + ": " + shown, shown.contains(text));
        a.finish();
    }

    @Test
    public void eachSettingsScreenOpensByItsPath() {
        shows("/dy_module_mine_common/AboutPage", AboutActivity.class, "关于我们");
        shows("/dy_module_mine_common/AccountSecurityPage", AccountSecurityActivity.class, "账户与安全");
        shows("/dy_module_mine_common/SecurityCenterPage", SecurityCenterActivity.class, "安全中心");
        shows("/dy_module_mine_common/PaySettingsPage", PaySettingsActivity.class, "支付设置");
        shows("/dy_module_mine_common/PayPasswordPage", PayPasswordActivity.class, "支付密码");
        shows("/dy_module_mine_common/FeedBackPage", FeedBackActivity.class, "意见反馈");
        shows("/dy_module_mine_common/SettingPage", SettingActivity.class, "设置");
        shows("/dy_module_mine_address/InvoiceListPage", InvoiceListActivity.class, "发票信息列表");
        shows("/dy_module_mine_personal/EditPersonalPage", EditPersonalActivity.class, "用户信息");
    }

    @Test
    public void invoiceEditOpensWithItsForms() {
        Activity a = s.open("/dy_module_mine_common/AddOrEditInvoicePage", AddOrEditInvoiceActivity.class);
        // This screen passes only if both invoice form layouts are found, not by any title text.
        assertTrue(a.findViewById(R.id.invoice_elect_layout) != null && a.findViewById(R.id.invoice_specialty_layout) != null);
    }
}
