package com.sysavan.settingsmodule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        String[][] all = {
            {"/dy_module_mine_common/AboutPage", "AboutActivity"}, {"/dy_module_mine_common/AccountSecurityPage", "AccountSecurityActivity"},
            {"/dy_module_mine_common/AddOrEditInvoicePage", "AddOrEditInvoiceActivity"}, {"/dy_module_mine_common/CloseNoPwdPayPage", "CloseNoPwdPayActivity"},
            {"/dy_module_mine_common/FeedBackPage", "FeedBackActivity"}, {"/dy_module_mine_common/InputPayPwdPage", "InputPayPwdActivity"},
            {"/dy_module_mine_common/InputVerificationPage", "InputVerificationActivity"}, {"/dy_module_mine_common/OneKeyLoginPage", "OneKeyLoginActivity"},
            {"/dy_module_mine_common/OpenNoPwdPayPage", "OpenNoPwdPayActivity"}, {"/dy_module_mine_common/PayPasswordPage", "PayPasswordActivity"},
            {"/dy_module_mine_common/PaySettingsPage", "PaySettingsActivity"}, {"/dy_module_mine_common/PersonalServicePage", "PersonalServiceActivity"},
            {"/dy_module_mine_common/SecurityCenterPage", "SecurityCenterActivity"}, {"/dy_module_mine_common/SettingChangePassPage", "SettingChangePassActivity"},
            {"/dy_module_mine_common/SettingChangePhonePage", "SettingChangePhoneActivity"}, {"/dy_module_mine_common/SettingInputVerificationPage", "SettingInputVerificationActivity"},
            {"/dy_module_mine_common/SettingPage", "SettingActivity"}, {"/dy_module_mine_common/WalletHomePage", "WalletHomeActivity"},
            {"/dy_module_mine_address/AddOrEditAddressPage", "AddOrEditAddressActivity"}, {"/dy_module_mine_address/BenefitTicketPage", "BenefitTicketActivity"},
            {"/dy_module_mine_address/BridgeWebViewUnsubscribePage", "BridgeWebViewActivity4Unsubscribe"}, {"/dy_module_mine_address/BridgeWebViewWithUserPage", "BridgeWebViewActivity"},
            {"/dy_module_mine_address/ChangeAddressListPage", "ChangeAddressListActivity"}, {"/dy_module_mine_address/InvoiceListPage", "InvoiceListActivity"},
            {"/dy_module_mine_personal/EditPersonalPage", "EditPersonalActivity"}, {"/dy_module_mine_personal/FansAttentionPage", "MyFansAttentionActivity"},
            {"/dy_module_mine_realname/RealNameAuthFQAPage", "RealNameAuthFQAActivity"}, {"/dy_module_mine_realname/RealNameAuthPage", "RealNameAuthActivity"}};
        Screens s = new Screens();
        s.signedIn("{\"userId\":\"1001\",\"ucId\":\"uc-1\",\"userName\":\"茶友\",\"mobile\":\"13800000000\",\"type\":1}");
        StringBuilder out = new StringBuilder();
        for (String[] p : all) {
            try {
                android.app.Activity a = s.open(p[0], (Class<android.app.Activity>) Class.forName("com.sysavan.settingsmodule." + p[1]));
                Screens.waitFor(() -> false);
                out.append("OK ").append(p[1]).append(' ').append(Screens.texts(a.getWindow().getDecorView()).replace("\n", " ")).append('\n');
                a.finish();
            } catch (Throwable t) {
                Throwable c = t; while (c.getCause() != null) c = c.getCause();
                StackTraceElement e = null; for (StackTraceElement x : c.getStackTrace()) if (x.getClassName().startsWith("com.")) { e = x; break; }
                out.append("FAIL ").append(p[1]).append(' ').append(c).append(" @ ").append(e).append('\n');
            }
        }
        out.append("REQ ");
        for (okhttp3.mockwebserver.RecordedRequest r : s.requests) out.append(r.getRequestUrl().encodedPath()).append(' ');
        java.nio.file.Files.writeString(java.nio.file.Path.of("/tmp/settings-probe.txt"), out);
        s.shutdown();
    }
}
