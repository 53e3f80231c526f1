/*
 * Adds four routes of group "dy_module_mine_personal" to the caller's map: two activities and two
 * fragments from the settingsmodule package. Each uses no parameter types, priority -1 and extra
 * Integer.MIN_VALUE, and each key's first segment equals the group string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavan.settingsmodule.EditPersonalActivity;
import com.sysavan.settingsmodule.MyFansAttentionActivity;
import com.sysavan.settingsmodule.fragment.MyFansFragment;
import com.sysavan.settingsmodule.fragment.MyFollowerFragment;

import java.util.Map;

public class ARouter$$Group$$dy_module_mine_personal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/dy_module_mine_personal/EditPersonalPage", RouteMeta.build(RouteType.ACTIVITY, EditPersonalActivity.class, "/dy_module_mine_personal/editpersonalpage", "dy_module_mine_personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_mine_personal/FansAttentionPage", RouteMeta.build(RouteType.ACTIVITY, MyFansAttentionActivity.class, "/dy_module_mine_personal/fansattentionpage", "dy_module_mine_personal", null, -1, Integer.MIN_VALUE));
    // FansPage and FollowerPage are FRAGMENT routes even though their keys end in Page, and they
    // point at MyFansFragment and MyFollowerFragment. The RouteType, not the key suffix, tells
    // which kind of target a path names.
    atlas.put("/dy_module_mine_personal/FansPage", RouteMeta.build(RouteType.FRAGMENT, MyFansFragment.class, "/dy_module_mine_personal/fanspage", "dy_module_mine_personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_mine_personal/FollowerPage", RouteMeta.build(RouteType.FRAGMENT, MyFollowerFragment.class, "/dy_module_mine_personal/followerpage", "dy_module_mine_personal", null, -1, Integer.MIN_VALUE));
  }
}
