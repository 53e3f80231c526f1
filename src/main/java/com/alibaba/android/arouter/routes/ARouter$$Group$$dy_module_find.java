/*
 * Adds eighteen routes for group "dy_module_find" to the map passed into loadInto: sixteen
 * activities, one fragment and one provider. Every call to RouteMeta.build passes the same
 * trailing values: a null parameter-type map, priority -1 and extra Integer.MIN_VALUE. The entries
 * therefore differ only in route type, target class and path. Keys run in alphabetical order, but
 * all eighteen are distinct, so the order of the puts does not change the resulting map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zaldenor.dyfindmodule.activity.ArticleDetailActivity;
import com.zaldenor.dyfindmodule.activity.ArticleListActivity;
import com.zaldenor.dyfindmodule.activity.BigHeadImgActivity;
import com.zaldenor.dyfindmodule.activity.ChaDianActivity;
import com.zaldenor.dyfindmodule.activity.ChadianDetailActivity;
import com.zaldenor.dyfindmodule.activity.ChadianDiscussActivity;
import com.zaldenor.dyfindmodule.activity.ChadianGainianActivity;
import com.zaldenor.dyfindmodule.activity.ChadianSearchActivity;
import com.zaldenor.dyfindmodule.activity.ImagesDetailActivity;
import com.zaldenor.dyfindmodule.activity.RecommendReadingActivity;
import com.zaldenor.dyfindmodule.activity.SendImagePreviewActivity;
import com.zaldenor.dyfindmodule.activity.TeaCeremonyActivity;
import com.zaldenor.dyfindmodule.activity.TeaCeremonyEnterActivity;
import com.zaldenor.dyfindmodule.activity.TeaCollectionActivity;
import com.zaldenor.dyfindmodule.activity.TeaHouseActivity;
import com.zaldenor.dyfindmodule.activity.TeaHouseSearchActivity;
import com.zaldenor.dyfindmodule.api.bean.SelectCityServiceIml;
import com.zaldenor.dyfindmodule.fragment.FindFragment;

import java.util.Map;

public class ARouter$$Group$$dy_module_find implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/dy_module_find/ArticleDetailPage", RouteMeta.build(RouteType.ACTIVITY, ArticleDetailActivity.class, "/dy_module_find/articledetailpage", "dy_module_find", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_find/ArticleListPage", RouteMeta.build(RouteType.ACTIVITY, ArticleListActivity.class, "/dy_module_find/articlelistpage", "dy_module_find", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_find/BigHeadImgPage", RouteMeta.build(RouteType.ACTIVITY, BigHeadImgActivity.class, "/dy_module_find/bigheadimgpage", "dy_module_find", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_find/ChadianDiscuss", RouteMeta.build(RouteType.ACTIVITY, ChadianDiscussActivity.class, "/dy_module_find/chadiandiscuss", "dy_module_find", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_find/ChadianGainian", RouteMeta.build(RouteType.ACTIVITY, ChadianGainianActivity.class, "/dy_module_find/chadiangainian", "dy_module_find", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_find/ChadianSearch", RouteMeta.build(RouteType.ACTIVITY, ChadianSearchActivity.class, "/dy_module_find/chadiansearch", "dy_module_find", null, -1, Integer.MIN_VALUE));
    // The key segment CollectListPage does not match the class name. This route resolves to
    // TeaCollectionActivity, so searching for the class name will not reveal the key that reaches
    // it.
    atlas.put("/dy_module_find/CollectListPage", RouteMeta.build(RouteType.ACTIVITY, TeaCollectionActivity.class, "/dy_module_find/collectlistpage", "dy_module_find", null, -1, Integer.MIN_VALUE));
    // FindFragment is registered with RouteType.FRAGMENT and is the only fragment in this group.
    // The route type, not the key, is the field that tells a caller which kind of target the path
    // names.
    atlas.put("/dy_module_find/FindFragment", RouteMeta.build(RouteType.FRAGMENT, FindFragment.class, "/dy_module_find/findfragment", "dy_module_find", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_find/ImagesDetailPage", RouteMeta.build(RouteType.ACTIVITY, ImagesDetailActivity.class, "/dy_module_find/imagesdetailpage", "dy_module_find", null, -1, Integer.MIN_VALUE));
    // The key segment is RecommedRead as written. A lookup must use this exact key, and the
    // lowercase path stored in the RouteMeta is "/dy_module_find/recommedread".
    atlas.put("/dy_module_find/RecommedRead", RouteMeta.build(RouteType.ACTIVITY, RecommendReadingActivity.class, "/dy_module_find/recommedread", "dy_module_find", null, -1, Integer.MIN_VALUE));
    // SelectCityDialog is the one PROVIDER entry here and points at SelectCityServiceIml. This
    // path names a service class rather than an activity or a fragment.
    atlas.put("/dy_module_find/SelectCityDialog", RouteMeta.build(RouteType.PROVIDER, SelectCityServiceIml.class, "/dy_module_find/selectcitydialog", "dy_module_find", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_find/SendImagePreviewPage", RouteMeta.build(RouteType.ACTIVITY, SendImagePreviewActivity.class, "/dy_module_find/sendimagepreviewpage", "dy_module_find", null, -1, Integer.MIN_VALUE));
    // TeaBookDetailPage routes to ChadianDetailActivity and TeaBookPage routes to ChaDianActivity.
    // These two keys change together with those classes, not with the Chadian-named keys above,
    // which reach other activities.
    atlas.put("/dy_module_find/TeaBookDetailPage", RouteMeta.build(RouteType.ACTIVITY, ChadianDetailActivity.class, "/dy_module_find/teabookdetailpage", "dy_module_find", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_find/TeaBookPage", RouteMeta.build(RouteType.ACTIVITY, ChaDianActivity.class, "/dy_module_find/teabookpage", "dy_module_find", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_find/TeaCeremonyEnterPage", RouteMeta.build(RouteType.ACTIVITY, TeaCeremonyEnterActivity.class, "/dy_module_find/teaceremonyenterpage", "dy_module_find", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_find/TeaCeremonyPage", RouteMeta.build(RouteType.ACTIVITY, TeaCeremonyActivity.class, "/dy_module_find/teaceremonypage", "dy_module_find", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_find/TeaHousePage", RouteMeta.build(RouteType.ACTIVITY, TeaHouseActivity.class, "/dy_module_find/teahousepage", "dy_module_find", null, -1, Integer.MIN_VALUE));
    // This is the last of the eighteen entries. Every entry keeps the key's first segment equal to
    // the fourth build argument, "dy_module_find", so a new route should repeat that pairing.
    atlas.put("/dy_module_find/TeaHouseSearchPage", RouteMeta.build(RouteType.ACTIVITY, TeaHouseSearchActivity.class, "/dy_module_find/teahousesearchpage", "dy_module_find", null, -1, Integer.MIN_VALUE));
  }
}
