/*
 * Registers the twenty routes of group "dy_module_mine_common" in the map handed to loadInto:
 * nineteen activities and one provider, all imported from the settingsmodule package. Each put
 * pairs a mixed-case key with a RouteMeta whose path is the same string in lowercase and whose
 * group matches the key's first segment. Every entry uses a null parameter-type map, priority -1
 * and extra Integer.MIN_VALUE. The keys are alphabetical and distinct, so reordering the puts
 * would not change the map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavan.settingsmodule.AboutActivity;
import com.sysavan.settingsmodule.AccountSecurityActivity;
import com.sysavan.settingsmodule.AddOrEditInvoiceActivity;
import com.sysavan.settingsmodule.CloseNoPwdPayActivity;
import com.sysavan.settingsmodule.FeedBackActivity;
import com.sysavan.settingsmodule.InputPayPwdActivity;
import com.sysavan.settingsmodule.InputVerificationActivity;
import com.sysavan.settingsmodule.LoginNewActivity;
import com.sysavan.settingsmodule.OneKeyLoginActivity;
import com.sysavan.settingsmodule.OpenNoPwdPayActivity;
import com.sysavan.settingsmodule.PayPasswordActivity;
import com.sysavan.settingsmodule.PaySettingsActivity;
import com.sysavan.settingsmodule.PersonalServiceActivity;
import com.sysavan.settingsmodule.SecurityCenterActivity;
import com.sysavan.settingsmodule.SettingActivity;
import com.sysavan.settingsmodule.SettingChangePassActivity;
import com.sysavan.settingsmodule.SettingChangePhoneActivity;
import com.sysavan.settingsmodule.SettingInputVerificationActivity;
import com.sysavan.settingsmodule.WalletHomeActivity;
import com.sysavan.settingsmodule.api.service.UserServiceImpl;

import java.util.Map;

public class ARouter$$Group$$dy_module_mine_common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Worked example: the key "/dy_module_mine_common/AboutPage" stores the path
    // "/dy_module_mine_common/aboutpage". Because String keys compare by case, only the exact
    // mixed-case key retrieves AboutActivity from the map.
    atlas.put("/dy_module_mine_common/AboutPage", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/dy_module_mine_common/aboutpage", "dy_module_mine_common", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_mine_common/AccountSecurityPage", RouteMeta.build(RouteType.ACTIVITY, AccountSecurityActivity.class, "/dy_module_mine_common/accountsecuritypage", "dy_module_mine_common", null, -1, Integer.MIN_VALUE));
    // AddOrEditInvoicePage sits in this group, whereas InvoiceListPage is registered under
    // dy_module_mine_address. Paths to these two screens therefore use different group prefixes
    // even though both classes come from the same package.
    atlas.put("/dy_module_mine_common/AddOrEditInvoicePage", RouteMeta.build(RouteType.ACTIVITY, AddOrEditInvoiceActivity.class, "/dy_module_mine_common/addoreditinvoicepage", "dy_module_mine_common", null, -1, Integer.MIN_VALUE));
    // CloseNoPwdPayPage here and OpenNoPwdPayPage below get separate entries and separate
    // activities. Their keys differ only in the first word, so a lookup with the other word
    // reaches the other screen.
    atlas.put("/dy_module_mine_common/CloseNoPwdPayPage", RouteMeta.build(RouteType.ACTIVITY, CloseNoPwdPayActivity.class, "/dy_module_mine_common/closenopwdpaypage", "dy_module_mine_common", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_mine_common/FeedBackPage", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/dy_module_mine_common/feedbackpage", "dy_module_mine_common", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_mine_common/InputPayPwdPage", RouteMeta.build(RouteType.ACTIVITY, InputPayPwdActivity.class, "/dy_module_mine_common/inputpaypwdpage", "dy_module_mine_common", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_mine_common/InputVerificationPage", RouteMeta.build(RouteType.ACTIVITY, InputVerificationActivity.class, "/dy_module_mine_common/inputverificationpage", "dy_module_mine_common", null, -1, Integer.MIN_VALUE));
    // LoginNewPage and OneKeyLoginPage are distinct keys bound to distinct activities, so neither
    // put replaces the other.
    atlas.put("/dy_module_mine_common/LoginNewPage", RouteMeta.build(RouteType.ACTIVITY, LoginNewActivity.class, "/dy_module_mine_common/loginnewpage", "dy_module_mine_common", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_mine_common/OneKeyLoginPage", RouteMeta.build(RouteType.ACTIVITY, OneKeyLoginActivity.class, "/dy_module_mine_common/onekeyloginpage", "dy_module_mine_common", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_mine_common/OpenNoPwdPayPage", RouteMeta.build(RouteType.ACTIVITY, OpenNoPwdPayActivity.class, "/dy_module_mine_common/opennopwdpaypage", "dy_module_mine_common", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_mine_common/PayPasswordPage", RouteMeta.build(RouteType.ACTIVITY, PayPasswordActivity.class, "/dy_module_mine_common/paypasswordpage", "dy_module_mine_common", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_mine_common/PaySettingsPage", RouteMeta.build(RouteType.ACTIVITY, PaySettingsActivity.class, "/dy_module_mine_common/paysettingspage", "dy_module_mine_common", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_mine_common/PersonalServicePage", RouteMeta.build(RouteType.ACTIVITY, PersonalServiceActivity.class, "/dy_module_mine_common/personalservicepage", "dy_module_mine_common", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_mine_common/SecurityCenterPage", RouteMeta.build(RouteType.ACTIVITY, SecurityCenterActivity.class, "/dy_module_mine_common/securitycenterpage", "dy_module_mine_common", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_mine_common/SettingChangePassPage", RouteMeta.build(RouteType.ACTIVITY, SettingChangePassActivity.class, "/dy_module_mine_common/settingchangepasspage", "dy_module_mine_common", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_mine_common/SettingChangePhonePage", RouteMeta.build(RouteType.ACTIVITY, SettingChangePhoneActivity.class, "/dy_module_mine_common/settingchangephonepage", "dy_module_mine_common", null, -1, Integer.MIN_VALUE));
    // SettingInputVerificationPage is a separate entry from InputVerificationPage above. Each key
    // resolves to its own activity class, and changing one route leaves the other untouched.
    atlas.put("/dy_module_mine_common/SettingInputVerificationPage", RouteMeta.build(RouteType.ACTIVITY, SettingInputVerificationActivity.class, "/dy_module_mine_common/settinginputverificationpage", "dy_module_mine_common", null, -1, Integer.MIN_VALUE));
    // The key segment is SettingPage, which differs from the class name SettingActivity. Lookups
    // must use the key as it stands.
    atlas.put("/dy_module_mine_common/SettingPage", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/dy_module_mine_common/settingpage", "dy_module_mine_common", null, -1, Integer.MIN_VALUE));
    // UserService is the group's one PROVIDER route and points at UserServiceImpl rather than a
    // screen. Its key names the service, not the implementing class.
    atlas.put("/dy_module_mine_common/UserService", RouteMeta.build(RouteType.PROVIDER, UserServiceImpl.class, "/dy_module_mine_common/userservice", "dy_module_mine_common", null, -1, Integer.MIN_VALUE));
    // WalletHomePage is the last key alphabetically. After this put, the map holds all twenty
    // entries of this group in addition to whatever it held before the call.
    atlas.put("/dy_module_mine_common/WalletHomePage", RouteMeta.build(RouteType.ACTIVITY, WalletHomeActivity.class, "/dy_module_mine_common/wallethomepage", "dy_module_mine_common", null, -1, Integer.MIN_VALUE));
  }
}
