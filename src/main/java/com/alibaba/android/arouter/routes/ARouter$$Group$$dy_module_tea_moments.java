/*
 * Registers every route of the dy_module_tea_moments group, 25 entries in all, by putting one
 * RouteMeta per path into the atlas map given to loadInto. Ten entries are typed FRAGMENT and
 * fifteen ACTIVITY. With ARouter, navigating to a fragment route yields a fragment instance for
 * the caller to place, while an activity route starts that activity. No entry declares parameter
 * types, and every entry uses priority -1 and Integer.MIN_VALUE as extra. The class holds no
 * fields, so the result depends only on the map passed in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zaldenor.dy_module_teamoments.activity.ComplainReportActivity;
import com.zaldenor.dy_module_teamoments.activity.ComplainResultActivity;
import com.zaldenor.dy_module_teamoments.activity.ComplainUploadActivity;
import com.zaldenor.dy_module_teamoments.activity.FeedsDetailActivity;
import com.zaldenor.dy_module_teamoments.activity.HideActivity;
import com.zaldenor.dy_module_teamoments.activity.MyCollectActivity;
import com.zaldenor.dy_module_teamoments.activity.MyCommentDetailActivity;
import com.zaldenor.dy_module_teamoments.activity.MyFollowedTopicActivity;
import com.zaldenor.dy_module_teamoments.activity.MyPublishActivity;
import com.zaldenor.dy_module_teamoments.activity.PersonalHomePageActivity;
import com.zaldenor.dy_module_teamoments.activity.PublishActivity;
import com.zaldenor.dy_module_teamoments.activity.SearchTeaFeedActivity;
import com.zaldenor.dy_module_teamoments.activity.TopicDetailActivity;
import com.zaldenor.dy_module_teamoments.activity.VideoFeedDetailActivity;
import com.zaldenor.dy_module_teamoments.activity.VideoPlayerActivity;
import com.zaldenor.dy_module_teamoments.fragment.CollectArticleFragment;
import com.zaldenor.dy_module_teamoments.fragment.CollectFeedFragment;
import com.zaldenor.dy_module_teamoments.fragment.FollowerFragment;
import com.zaldenor.dy_module_teamoments.fragment.HideFeedsFragment;
import com.zaldenor.dy_module_teamoments.fragment.HideYiyouFragment;
import com.zaldenor.dy_module_teamoments.fragment.MyAnswerFragment;
import com.zaldenor.dy_module_teamoments.fragment.MyCommentFragment;
import com.zaldenor.dy_module_teamoments.fragment.MyFeedsFragment;
import com.zaldenor.dy_module_teamoments.fragment.TeaMomentsFragment;
import com.zaldenor.dy_module_teamoments.fragment.TeaSquareFragment;

import java.util.Map;

public class ARouter$$Group$$dy_module_tea_moments implements IRouteGroup {
  /**
   * Writes with Map.put, so an entry already in atlas under the same key is replaced, not
   * duplicated. The 25 keys here are all distinct, so none of them overwrites another.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // FRAGMENT type, with CollectArticleFragment as the destination. The path is the key
    // lower-cased, so /dy_module_tea_moments/CollectArticlePage is stored with path
    // /dy_module_tea_moments/collectarticlepage.
    atlas.put("/dy_module_tea_moments/CollectArticlePage", RouteMeta.build(RouteType.FRAGMENT, CollectArticleFragment.class, "/dy_module_tea_moments/collectarticlepage", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_tea_moments/CollectFeedsPage", RouteMeta.build(RouteType.FRAGMENT, CollectFeedFragment.class, "/dy_module_tea_moments/collectfeedspage", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    // ACTIVITY type: the three Complain entries each point at their own activity class. The null
    // argument means no parameter-type map is attached to the route.
    atlas.put("/dy_module_tea_moments/ComplainReportPage", RouteMeta.build(RouteType.ACTIVITY, ComplainReportActivity.class, "/dy_module_tea_moments/complainreportpage", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_tea_moments/ComplainResultPage", RouteMeta.build(RouteType.ACTIVITY, ComplainResultActivity.class, "/dy_module_tea_moments/complainresultpage", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_tea_moments/ComplainUploadPage", RouteMeta.build(RouteType.ACTIVITY, ComplainUploadActivity.class, "/dy_module_tea_moments/complainuploadpage", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_tea_moments/FeedsDetailPage", RouteMeta.build(RouteType.ACTIVITY, FeedsDetailActivity.class, "/dy_module_tea_moments/feedsdetailpage", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    // Some keys end in Fragment or Page whatever their type. The RouteType argument, not the key
    // text, decides whether the target is handled as a fragment or an activity.
    atlas.put("/dy_module_tea_moments/FollowerFragment", RouteMeta.build(RouteType.FRAGMENT, FollowerFragment.class, "/dy_module_tea_moments/followerfragment", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    // Hide is an activity route, while HideFeed and HideYiyou below are fragment routes, so the
    // three share a prefix but resolve to different kinds of target.
    atlas.put("/dy_module_tea_moments/Hide", RouteMeta.build(RouteType.ACTIVITY, HideActivity.class, "/dy_module_tea_moments/hide", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_tea_moments/HideFeed", RouteMeta.build(RouteType.FRAGMENT, HideFeedsFragment.class, "/dy_module_tea_moments/hidefeed", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_tea_moments/HideYiyou", RouteMeta.build(RouteType.FRAGMENT, HideYiyouFragment.class, "/dy_module_tea_moments/hideyiyou", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_tea_moments/MyAnswerFragment", RouteMeta.build(RouteType.FRAGMENT, MyAnswerFragment.class, "/dy_module_tea_moments/myanswerfragment", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_tea_moments/MyCollectPage", RouteMeta.build(RouteType.ACTIVITY, MyCollectActivity.class, "/dy_module_tea_moments/mycollectpage", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_tea_moments/MyCommentDetailPage", RouteMeta.build(RouteType.ACTIVITY, MyCommentDetailActivity.class, "/dy_module_tea_moments/mycommentdetailpage", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_tea_moments/MyCommentFragment", RouteMeta.build(RouteType.FRAGMENT, MyCommentFragment.class, "/dy_module_tea_moments/mycommentfragment", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_tea_moments/MyFeedsFragment", RouteMeta.build(RouteType.FRAGMENT, MyFeedsFragment.class, "/dy_module_tea_moments/myfeedsfragment", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_tea_moments/MyFollowedTopicPage", RouteMeta.build(RouteType.ACTIVITY, MyFollowedTopicActivity.class, "/dy_module_tea_moments/myfollowedtopicpage", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_tea_moments/MyPublishPage", RouteMeta.build(RouteType.ACTIVITY, MyPublishActivity.class, "/dy_module_tea_moments/mypublishpage", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    // A lookup must match the key's exact casing. The lower-case path string is a separate field
    // inside RouteMeta and is not the map key.
    atlas.put("/dy_module_tea_moments/PersonalHomePage", RouteMeta.build(RouteType.ACTIVITY, PersonalHomePageActivity.class, "/dy_module_tea_moments/personalhomepage", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_tea_moments/PublishActivity", RouteMeta.build(RouteType.ACTIVITY, PublishActivity.class, "/dy_module_tea_moments/publishactivity", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_tea_moments/SearchTeaFeedPage", RouteMeta.build(RouteType.ACTIVITY, SearchTeaFeedActivity.class, "/dy_module_tea_moments/searchteafeedpage", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    // The last two fragment routes, registered like the others with no parameter types and the
    // same priority and extra.
    atlas.put("/dy_module_tea_moments/TeaMomentsFragment", RouteMeta.build(RouteType.FRAGMENT, TeaMomentsFragment.class, "/dy_module_tea_moments/teamomentsfragment", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_tea_moments/TeaSquareFragment", RouteMeta.build(RouteType.FRAGMENT, TeaSquareFragment.class, "/dy_module_tea_moments/teasquarefragment", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    atlas.put("/dy_module_tea_moments/TopicDetailPage", RouteMeta.build(RouteType.ACTIVITY, TopicDetailActivity.class, "/dy_module_tea_moments/topicdetailpage", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    // The key says VideoFeedsDetailPage with a plural Feeds, while the class is
    // VideoFeedDetailActivity; callers must use the key's spelling.
    atlas.put("/dy_module_tea_moments/VideoFeedsDetailPage", RouteMeta.build(RouteType.ACTIVITY, VideoFeedDetailActivity.class, "/dy_module_tea_moments/videofeedsdetailpage", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
    // The final entry in character order. After loadInto returns, atlas holds these 25 routes in
    // addition to whatever it held before, and nothing else is changed.
    atlas.put("/dy_module_tea_moments/VideoPlayerActivityPage", RouteMeta.build(RouteType.ACTIVITY, VideoPlayerActivity.class, "/dy_module_tea_moments/videoplayeractivitypage", "dy_module_tea_moments", null, -1, Integer.MIN_VALUE));
  }
}
