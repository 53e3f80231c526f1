/*
 * Lets callers find a provider by interface name. The key
 * com.zaldenor.dyfindmodule.api.bean.SelectCityService maps to SelectCityServiceIml, and its path
 * /dy_module_find/SelectCityDialog serves lookups by path in group dy_module_find.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zaldenor.dyfindmodule.api.bean.SelectCityServiceIml;

import java.util.Map;

public class ARouter$$Providers$$dy_module_find implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.zaldenor.dyfindmodule.api.bean.SelectCityService", RouteMeta.build(RouteType.PROVIDER, SelectCityServiceIml.class, "/dy_module_find/SelectCityDialog", "dy_module_find", null, -1, Integer.MIN_VALUE));
  }
}
