package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table of group "dy_module_tea_moments": maps the group to its route table, which ARouter loads on the group's
 * first use.
 */
public class ARouter$$Root$$dy_module_tea_moments implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("dy_module_tea_moments", ARouter$$Group$$dy_module_tea_moments.class);
  }
}
