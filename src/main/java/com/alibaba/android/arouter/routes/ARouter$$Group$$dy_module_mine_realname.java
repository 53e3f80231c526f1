/*
 * Registers the two activity routes of the dy_module_mine_realname group by putting
 * path-to-RouteMeta entries into the map passed to loadInto. Each RouteMeta carries the target
 * class, a lower-cased copy of the path, the group name, no parameter types, priority -1 and
 * Integer.MIN_VALUE as extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavan.settingsmodule.RealNameAuthActivity;
import com.sysavan.settingsmodule.RealNameAuthFQAActivity;

import java.util.Map;

public class ARouter$$Group$$dy_module_mine_realname implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/dy_module_mine_realname/RealNameAuthFQAPage", RouteMeta.build(RouteType.ACTIVITY, RealNameAuthFQAActivity.class, "/dy_module_mine_realname/realnameauthfqapage", "dy_module_mine_realname", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_mine_realname/RealNameAuthPage", RouteMeta.build(RouteType.ACTIVITY, RealNameAuthActivity.class, "/dy_module_mine_realname/realnameauthpage", "dy_module_mine_realname", null, -1, Integer.MIN_VALUE));
  }
}
