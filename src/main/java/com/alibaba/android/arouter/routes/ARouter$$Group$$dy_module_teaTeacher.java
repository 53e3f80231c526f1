/*
 * Registers the single activity route of its group, mapping the mixed-case key to
 * TeaTeacherHomeActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zaldenor.dymodule.teateacher.TeaTeacherHomeActivity;

import java.util.Map;

public class ARouter$$Group$$dy_module_teaTeacher implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the capital T of teaTeacher, while the stored path and the group string
    // are fully lower-case, so they differ from the key by case.
    atlas.put("/dy_module_teaTeacher/HomePage", RouteMeta.build(RouteType.ACTIVITY, TeaTeacherHomeActivity.class, "/dy_module_teateacher/homepage", "dy_module_teateacher", null, -1, Integer.MIN_VALUE));
  }
}
