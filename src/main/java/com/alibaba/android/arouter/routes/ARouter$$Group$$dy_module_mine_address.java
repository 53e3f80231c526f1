/*
 * Writes seven routes of group "dy_module_mine_address" into the map passed to loadInto: six
 * activities and one fragment. All seven come from the settingsmodule package, which also supplies
 * the dy_module_mine_common and dy_module_mine_personal groups. The method holds no state. Its
 * only effect is seven puts, each of which replaces any entry already stored under the same key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavan.settingsmodule.AddOrEditAddressActivity;
import com.sysavan.settingsmodule.BenefitTicketActivity;
import com.sysavan.settingsmodule.BridgeWebViewActivity;
import com.sysavan.settingsmodule.BridgeWebViewActivity4Unsubscribe;
import com.sysavan.settingsmodule.ChangeAddressListActivity;
import com.sysavan.settingsmodule.InvoiceListActivity;
import com.sysavan.settingsmodule.fragment.MineFragment;

import java.util.Map;

public class ARouter$$Group$$dy_module_mine_address implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/dy_module_mine_address/AddOrEditAddressPage", RouteMeta.build(RouteType.ACTIVITY, AddOrEditAddressActivity.class, "/dy_module_mine_address/addoreditaddresspage", "dy_module_mine_address", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_mine_address/BenefitTicketPage", RouteMeta.build(RouteType.ACTIVITY, BenefitTicketActivity.class, "/dy_module_mine_address/benefitticketpage", "dy_module_mine_address", null, -1, Integer.MIN_VALUE));
    // Two keys route to web-view activities: BridgeWebViewUnsubscribePage reaches
    // BridgeWebViewActivity4Unsubscribe, and BridgeWebViewWithUserPage reaches
    // BridgeWebViewActivity. Callers must match the key text, not the class name.
    atlas.put("/dy_module_mine_address/BridgeWebViewUnsubscribePage", RouteMeta.build(RouteType.ACTIVITY, BridgeWebViewActivity4Unsubscribe.class, "/dy_module_mine_address/bridgewebviewunsubscribepage", "dy_module_mine_address", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_mine_address/BridgeWebViewWithUserPage", RouteMeta.build(RouteType.ACTIVITY, BridgeWebViewActivity.class, "/dy_module_mine_address/bridgewebviewwithuserpage", "dy_module_mine_address", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_mine_address/ChangeAddressListPage", RouteMeta.build(RouteType.ACTIVITY, ChangeAddressListActivity.class, "/dy_module_mine_address/changeaddresslistpage", "dy_module_mine_address", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_mine_address/InvoiceListPage", RouteMeta.build(RouteType.ACTIVITY, InvoiceListActivity.class, "/dy_module_mine_address/invoicelistpage", "dy_module_mine_address", null, -1, Integer.MIN_VALUE));
    // MineFragment is this group's one FRAGMENT route, and its key segment keeps the class name.
    // Every activity key in this group ends in Page instead.
    atlas.put("/dy_module_mine_address/MineFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/dy_module_mine_address/minefragment", "dy_module_mine_address", null, -1, Integer.MIN_VALUE));
  }
}
