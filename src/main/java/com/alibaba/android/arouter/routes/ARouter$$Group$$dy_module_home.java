/*
 * Populates the given route map with the six targets of group "dy_module_home", each keyed by a
 * mixed-case path whose first segment is the group name. loadInto is the only method and returns
 * nothing, so the caller's map holds the whole result.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zaldenor.home.activity.MessageActivity;
import com.zaldenor.home.activity.MySearchActivity;
import com.zaldenor.home.activity.PlayVideoActivity;
import com.zaldenor.home.fragment.HuDongMessageFragment;
import com.zaldenor.home.fragment.SystemMessageFragment;
import com.zaldenor.home.scanCode.activity.CaptureActivity;

import java.util.Map;

/**
 * Group "dy_module_home": four activity routes and two fragment routes, all with the same default
 * priority and extra values.
 */
public class ARouter$$Group$$dy_module_home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The RouteMeta stores the lowercase path "/dy_module_home/capturepage", while the map key
    // stays "/dy_module_home/CapturePage". A lookup by the lowercase form finds nothing.
    atlas.put("/dy_module_home/CapturePage", RouteMeta.build(RouteType.ACTIVITY, CaptureActivity.class, "/dy_module_home/capturepage", "dy_module_home", null, -1, Integer.MIN_VALUE));
    // HuDongMessageFragment and SystemMessageFragment keep their class names as key segments. The
    // activity keys instead replace Activity with Page, for example CaptureActivity under
    // CapturePage.
    atlas.put("/dy_module_home/HuDongMessageFragment", RouteMeta.build(RouteType.FRAGMENT, HuDongMessageFragment.class, "/dy_module_home/hudongmessagefragment", "dy_module_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_home/MessagePage", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/dy_module_home/messagepage", "dy_module_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_home/MySearchPage", RouteMeta.build(RouteType.ACTIVITY, MySearchActivity.class, "/dy_module_home/mysearchpage", "dy_module_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_home/PlayVideoPage", RouteMeta.build(RouteType.ACTIVITY, PlayVideoActivity.class, "/dy_module_home/playvideopage", "dy_module_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_home/SystemMessageFragment", RouteMeta.build(RouteType.FRAGMENT, SystemMessageFragment.class, "/dy_module_home/systemmessagefragment", "dy_module_home", null, -1, Integer.MIN_VALUE));
  }
}
