/*
 * Holds app-wide constants: storage paths, string keys, numeric type and navigation codes,
 * countdown timings, and one helper that builds timestamped image file names. Every field is
 * static and set when the class first loads, so IMAGE_CACHE requires
 * CommonApplicationLike.getInstance().getApplication() to return an application at that moment.
 * Some fields are not final (FILEPATH, isLogin, COUNT_DOWN, COUNT_DOWN_INTERVAL), so any code can
 * change them and every reader sees the change.
 */
package com.dalsanor.withbiz.constants;

import android.os.Environment;

import com.torvomex.base.CommonApplicationLike;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UserAppConst {
    /**
     * Ends with a slash so that a file name can be appended directly; it is built from the
     * external storage root when the class loads.
     */
    public static String FILEPATH = Environment.getExternalStorageDirectory() + "/.dayi/.cache/";
    // 是否登录
    public static boolean isLogin = true;
    public static final int VERSION_CODE = 1;
    // 当前城市
    public static final String CURRENT_CITY = "current_city_new";
    // 当前城市 ID
    public static final String CURRENT_CITYCODE = "current_citycode_new";
    public static final String LEVEL = "level";
    public static final String CASH = "Yiyouhui";
    /**
     * Evaluates to "Yiyouhui/download" and is relative, with no storage root in front of it.
     */
    public static final String CASH_DOWNLOAD = CASH + "/download";
    public static final String LOTS_CASH = "cache/image_catch/good_lots_pic";
    public static final String SUBSCRIBE_CASH = "cache/image_catch/good_subscribe_pic";
    /**
     * Unlike FILEPATH, this sits under the app's internal cache directory rather than external
     * storage.
     */
    public static final String IMAGE_CACHE = CommonApplicationLike.getInstance().getApplication().getCacheDir() + "/image_catch";
    //新版本下载文件名
    public static final String DOWNLOAD_NAME = "yiyouhui.apk";
    public static final String NEED_LOGIN = "needLogin";
    // 首次定位
    public static final String IS_FIRST_LOCATION = "isFirstLocation";
    public static final String PHOTO_PATH = "photo_path";
    public static final String YIGOU_HOMEDATA = "yigou_homedata";

    public static final String LOCATION_DATA = "location_data";
    public static final String LOCATION_CITY = "location_city";

    /**
     * The three invoice type codes are 1, 2 and 5 and must stay distinct from each other.
     */
    public static final int TYPE_INVOICE_INFO_PERSONAL_ELEC = 1;

    public static final int TYPE_INVOICE_INFO_COMPANY_ELEC = 2;

    public static final int TYPE_INVOICE_INFO_SPECIAL = 5;
    /**
     * A new SimpleDateFormat is built on each call, so callers never share one formatter. The
     * result is "IMG_" plus an eight-digit date, an underscore, a six-digit time and ".jpg".
     * Because it has one-second resolution, two calls within the same second return the same name.
     */
    public static String imageName() {
        SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
        long time = System.currentTimeMillis();
        return "IMG_" + timeFormatter.format(new Date(time)) + ".jpg";
    }
    public static final String ISSUPPORTFRIENDSLINE = "IS_SUPPORT_FRIENDS_LINE";

    /**
     * 是否已经推送过
     */
    public static final String IS_SEND = "isSend";

    /**
     * 是否已登录过
     */
    public static final String ISFOR521 = "ISFOR521";

    /**
     * 登录成功后跳转
     */
    public static final String SKIPKEY = "skipkey";
    /**
     * Values stored under SKIPKEY; each of the three codes must stay unique.
     */
    public static final int LOGING_SKIP = 1;
    public static final int REGIST_SKIP = 2;
    public static final int FINDPASS_SKIP = 3;

    /**
     * 60 * 1000 ms counted down in 1000 ms steps gives 60 ticks.
     */
    public static long COUNT_DOWN = 60 * 1000;
    public static long COUNT_DOWN_INTERVAL = 1000;

    /**
     * 微信分享
     */
    public static final String SHARE_TYPE = "SHARE_TYPE";
    public static final String SHARE_ATRICLE_ID = "SHARE_ATRICLE_ID";
    public static final String SHARE_BITMAP_PATH = "SHARE_BITMAP";
    public static final String SHARE_IMG = "SHARE_IMG";
    public static final String SHARE_TITLE = "SHARE_TITLE";
    public static final String SHARE_SUB_TITLE = "SHARE_SUB_TITLE";
    public static final String SHARE_CONTENT = "SHARE_CONTENT";
    public static final String SHARE_URL = "SHARE_URL";
    // 分享小程序到朋友圈
    public static final String SHARE_2_MINI_PROGRAM_PATH = "SHARE_2_MINI_PROGRAM_PATH";
    /**
     * Paired with SHARE_2_MINI_PROGRAM_PATH above.
     */
    public static final String SHARE_2_MINI_PROGRAM = "SHARE_2_MINI_PROGRAM";

    // 分享商品跳转商品详情 ID
    public static final String SHARE_GOODS_ID = "share_goods_id";

    // 分享标题话题的 ID
    public static final String SHARE_TITLE_ID = "share_title_id";

    // 分享标题话题的（dyAgentValueString）信息
    public static final String SHARE_DYAGENT_VALUESTRING = "share_dyagent_valuestring";

    // 分享 标题话题 TimelineTitle 参数
    public static final String SHARE_TIMELINETITLE_TITLE = "share_timelineTitle_title";

    /**
     * ---------保存用户输入----------
     */

    // 话题输入内容
    public static final String SQUARE_DATA = "SQUARE_DATA";
    // 话题最近一次选择时间
    public static final String SQUARE_LASTTIME = "SQUARE_LASTTIME";
    /**
     * 小程序的参数
     */
    public static final String MINI_PROGRAM_APPID = "miniAppId";
    // 小程序的Type
    public static final String MINI_PROGRAM_TYPE = "MINI_PROGRAM_TYPE";
    // 小程序的Width
    public static final String MINI_PROGRAM_WIDTH = "MINI_PROGRAM_WIDTH";
    // 小程序的Height
    public static final String MINI_PROGRAM_HEIGHT = "MINI_PROGRAM_HEIGHT";
    //用户ID
    public static final String CURRENT_USERID = "current_userId";
    /**
     * 视频配置
     */
    //视频播放配置
    public static final String VIDEO_AUTO_PLAY ="video_auto_play";
    // 视频播放
    public static final String SHOW_VIDEO_AUTO ="show_video_auto";
    // 推荐关闭
    public static final String RECOMMENT_CLOSE ="recomment_close";

    /**
     * 达人消息
     */
    public static final String TEA_MOMENT_DATA ="tea_moment_data";
    /**
     * Separate key from TEA_MOMENT_DATA, so the two data sets never overwrite each other.
     */
    public static final String MY_FOLLOW_TEA_MOMENT_DATA ="my_follow_tea_moment_data";

}
