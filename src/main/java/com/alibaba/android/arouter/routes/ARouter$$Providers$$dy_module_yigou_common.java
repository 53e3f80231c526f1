/*
 * Maps two interface names to their implementations, so a lookup by type finds QYKFServiceImpl or
 * TeaCouponServiceImpl. Both entries carry group dy_module_yigou rather than
 * dy_module_yigou_common. Their paths match the PROVIDER routes in the dy_module_yigou group, so
 * either kind of lookup reaches the same class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zaldenor.yigou.api.service.QYKFServiceImpl;
import com.zaldenor.yigou.api.service.TeaCouponServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$dy_module_yigou_common implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.zaldenor.yigou.api.service.QYKFService", RouteMeta.build(RouteType.PROVIDER, QYKFServiceImpl.class, "/dy_module_yigou/QYKFService", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
    providers.put("com.zaldenor.yigou.api.service.TeaCouponService", RouteMeta.build(RouteType.PROVIDER, TeaCouponServiceImpl.class, "/dy_module_yigou/TeaCouponService", "dy_module_yigou", null, -1, Integer.MIN_VALUE));
  }
}
