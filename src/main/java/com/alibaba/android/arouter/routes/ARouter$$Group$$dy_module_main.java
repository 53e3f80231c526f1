/*
 * Puts one activity route into the caller's map, mapping the key "/dy_module_main/MainTabPage" to
 * MainTabActivity in group "dy_module_main", with no parameter types, priority -1 and extra
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorvevan.dayi.mainui.MainTabActivity;

import java.util.Map;

public class ARouter$$Group$$dy_module_main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/dy_module_main/MainTabPage", RouteMeta.build(RouteType.ACTIVITY, MainTabActivity.class, "/dy_module_main/maintabpage", "dy_module_main", null, -1, Integer.MIN_VALUE));
  }
}
