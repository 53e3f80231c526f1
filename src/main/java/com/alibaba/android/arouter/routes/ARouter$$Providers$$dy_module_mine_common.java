package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sysavan.settingsmodule.api.service.UserServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$dy_module_mine_common implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Keyed by the interface's full name, "com.sysavan.settingsmodule.api.service.UserService", so
    // lookups by type find UserServiceImpl. Path lookups use "/dy_module_mine_common/UserService".
    providers.put("com.sysavan.settingsmodule.api.service.UserService", RouteMeta.build(RouteType.PROVIDER, UserServiceImpl.class, "/dy_module_mine_common/UserService", "dy_module_mine_common", null, -1, Integer.MIN_VALUE));
  }
}
