/*
 * Registers one activity route, WXEntryActivity, under the key "/dy_module_app1/WXEntryActivity"
 * in the map handed to loadInto. The RouteMeta it stores carries the same path in lowercase and
 * the group name "dy_module_app1".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorvevan.dayi.wxapi.WXEntryActivity;

import java.util.Map;

public class ARouter$$Group$$dy_module_app1 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/dy_module_app1/WXEntryActivity", RouteMeta.build(RouteType.ACTIVITY, WXEntryActivity.class, "/dy_module_app1/wxentryactivity", "dy_module_app1", null, -1, Integer.MIN_VALUE));
  }
}
