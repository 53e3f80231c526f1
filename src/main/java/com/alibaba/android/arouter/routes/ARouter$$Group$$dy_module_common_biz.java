/*
 * Fills a caller-supplied route map with eight activity routes of group "dy_module_common_biz".
 * Each entry maps a mixed-case key to a RouteMeta that holds the target class, the same path in
 * lowercase, the group name, a null parameter-type map, priority -1 and extra Integer.MIN_VALUE.
 * The one method only writes into the map and keeps no state of its own.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalsanor.withbiz.imagepicker.activity.PhotoAlbumActivity;
import com.dalsanor.withbiz.imagepicker.activity.PhotoViewActivity;
import com.dalsanor.withbiz.imagepicker.activity.PhotoWallActivity;
import com.dalsanor.withbiz.imagepicker.activity.ReviewImage4CertActivity;
import com.dalsanor.withbiz.imagepicker.activity.ReviewImageActivity;
import com.dalsanor.withbiz.imagepicker.activity.ScanPhotoAlbumActivity;
import com.dalsanor.withbiz.imagepicker.activity.ScanPhotoWallActivity;
import com.dalsanor.withbiz.mediaGallery.MediaSelectActivity;

import java.util.Map;

public class ARouter$$Group$$dy_module_common_biz implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier entry with the same key, so loading this group again into the
    // same map leaves the same eight entries and adds no duplicates. A null map fails here with a
    // NullPointerException before any entry is written.
    atlas.put("/dy_module_common_biz/MediaSelectActivity", RouteMeta.build(RouteType.ACTIVITY, MediaSelectActivity.class, "/dy_module_common_biz/mediaselectactivity", "dy_module_common_biz", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_common_biz/PhotoAlbumPage", RouteMeta.build(RouteType.ACTIVITY, PhotoAlbumActivity.class, "/dy_module_common_biz/photoalbumpage", "dy_module_common_biz", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_common_biz/PhotoViewPage", RouteMeta.build(RouteType.ACTIVITY, PhotoViewActivity.class, "/dy_module_common_biz/photoviewpage", "dy_module_common_biz", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_common_biz/PhotoWallPage", RouteMeta.build(RouteType.ACTIVITY, PhotoWallActivity.class, "/dy_module_common_biz/photowallpage", "dy_module_common_biz", null, -1, Integer.MIN_VALUE));
    // Keys keep their capitals while the path argument is all lowercase. String keys compare with
    // equals, so looking up "/dy_module_common_biz/reviewimage4certpage" would not find this
    // entry; only "/dy_module_common_biz/ReviewImage4CertPage" returns it.
    atlas.put("/dy_module_common_biz/ReviewImage4CertPage", RouteMeta.build(RouteType.ACTIVITY, ReviewImage4CertActivity.class, "/dy_module_common_biz/reviewimage4certpage", "dy_module_common_biz", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_common_biz/ReviewImagePage", RouteMeta.build(RouteType.ACTIVITY, ReviewImageActivity.class, "/dy_module_common_biz/reviewimagepage", "dy_module_common_biz", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_common_biz/ScanPhotoAlbumPage", RouteMeta.build(RouteType.ACTIVITY, ScanPhotoAlbumActivity.class, "/dy_module_common_biz/scanphotoalbumpage", "dy_module_common_biz", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_common_biz/ScanPhotoWallPage", RouteMeta.build(RouteType.ACTIVITY, ScanPhotoWallActivity.class, "/dy_module_common_biz/scanphotowallpage", "dy_module_common_biz", null, -1, Integer.MIN_VALUE));
  }
}
