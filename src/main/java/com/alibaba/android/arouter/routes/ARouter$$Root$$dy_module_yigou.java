package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table of group "dy_module_yigou": maps the group to its route table, which ARouter loads on the group's
 * first use.
 */
public class ARouter$$Root$$dy_module_yigou implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("dy_module_yigou", ARouter$$Group$$dy_module_yigou.class);
  }
}
