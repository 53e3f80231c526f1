/*
 * Fills the atlas with the five activity routes of the dy_module_tea_activity group. loadInto only
 * adds entries and keeps no state, so calling it again rewrites the same five keys with fresh
 * RouteMeta objects.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zaldenor.dymoduleteaactivity.activity.ActivityApplySuccessActivity;
import com.zaldenor.dymoduleteaactivity.activity.ActivityDetailActivity;
import com.zaldenor.dymoduleteaactivity.activity.MyActiveActivity;
import com.zaldenor.dymoduleteaactivity.activity.MyActiveDetailsActivity;
import com.zaldenor.dymoduleteaactivity.activity.PayForActivity;

import java.util.Map;

public class ARouter$$Group$$dy_module_tea_activity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is the route path as callers write it. The third argument is that path lower-cased,
    // so ApplySuccessPage becomes applysuccesspage. The fourth is the group, which equals the
    // first path segment.
    atlas.put("/dy_module_tea_activity/ApplySuccessPage", RouteMeta.build(RouteType.ACTIVITY, ActivityApplySuccessActivity.class, "/dy_module_tea_activity/applysuccesspage", "dy_module_tea_activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_tea_activity/MyActiveDetailPage", RouteMeta.build(RouteType.ACTIVITY, MyActiveDetailsActivity.class, "/dy_module_tea_activity/myactivedetailpage", "dy_module_tea_activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_tea_activity/PayForPage", RouteMeta.build(RouteType.ACTIVITY, PayForActivity.class, "/dy_module_tea_activity/payforpage", "dy_module_tea_activity", null, -1, Integer.MIN_VALUE));
    // Map keys are case-sensitive: this one starts with a lower-case m, unlike MyActiveDetailPage.
    // The entries run in character order, where capitals sort before lower-case letters.
    atlas.put("/dy_module_tea_activity/myActivityPage", RouteMeta.build(RouteType.ACTIVITY, MyActiveActivity.class, "/dy_module_tea_activity/myactivitypage", "dy_module_tea_activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_tea_activity/teaActivityDetailPage", RouteMeta.build(RouteType.ACTIVITY, ActivityDetailActivity.class, "/dy_module_tea_activity/teaactivitydetailpage", "dy_module_tea_activity", null, -1, Integer.MIN_VALUE));
  }
}
