/*
 * Static helpers that build image, avatar and audio URLs, plus a lazily created location client
 * and a local IP lookup. Most image helpers go through ImageUrlBuilder, which joins
 * BASE_IMAGE_URL, a fixed attachment directory and the path that an IMAGE_SIZE makes from the file
 * path. The overloads without a size only choose a default size. Avatar_Url also records each URL
 * it builds in a private preference file.
 */
package com.dorvevan.dayi.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;

public final class Global {

	public static final String BASE_IMAGE_URL = "http://image.vendor.example";

	/**
	 * Public and mutable; nothing in this class assigns it, so it stays null until some caller
	 * sets it.
	 */
	public static Map<String, String> EMOTIONS;

	private static volatile LocationClient locationClient;

	/**
	 * 定位客户端（单例，高精度、需要地址、打开GPS）
	 */
	public static LocationClient getLocationClient(Context context) {
		// Double-checked locking on the volatile field means only the first call builds the
		// client, and later calls ignore their context. The application context is kept so the
		// singleton does not hold on to an activity.
		if (locationClient == null) {
			synchronized (LocationClient.class) {
				if (locationClient == null) {
					LocationClientOption locationClientOption = new LocationClientOption();
					locationClientOption.setIsNeedAddress(true);
					locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
					locationClientOption.setOpenGps(true);
					locationClient = new LocationClient(context.getApplicationContext(), locationClientOption);
				}
			}
		}
		return locationClient;
	}

	public static final String ImageUrl_Raw(String filepath) {
		// Album directory with SMALL as the default; ImageUrl_Raw3 uses the same directory but
		// defaults to RAW.
		return ImageUrl_Raw(filepath, IMAGE_SIZE.SMALL);
	}

	public static final String ImageUrl_Raw(String filepath, IMAGE_SIZE size) {
		return ImageUrlBuilder(filepath, "/data/attachment/album/", size);
	}
	
	public static final String ImageUrl_Raw2(String filepath) {
		return ImageUrl_Raw2(filepath, IMAGE_SIZE.RAW);
	}

	public static final String ImageUrl_Raw2(String filepath, IMAGE_SIZE size) {
		return ImageUrlBuilder(filepath, "/data/attachment/forum/", size);
	}

	public static final String ImageUrl_Raw3(String filepath) {
		return ImageUrl_Raw3(filepath, IMAGE_SIZE.RAW);
	}

	public static final String ImageUrl_Raw3(String filepath, IMAGE_SIZE size) {
		return ImageUrlBuilder(filepath, "/data/attachment/album/", size);
	}

	private static final String ImageUrlBuilder(String filepath, String uri,
			IMAGE_SIZE size) {
		return BASE_IMAGE_URL + uri + size.getFilePath(filepath);
	}
	
	public static final String ImageUrl_Raw4(String filepath) {
		return ImageUrl_Raw4(filepath, IMAGE_SIZE.RAW);
	}

	public static final String ImageUrl_Raw4(String filepath, IMAGE_SIZE size) {
		return ImageUrlBuilder(filepath, "/data/attachment/common/", size);
	}

	/**
	 * 圈子首页 创建圈子 头像
	 */
	public static final String ImageUrl_QuanZiIcon(String filepath) {
		// Unlike the sized helpers, the path is appended as given, with no IMAGE_SIZE applied.
		return BASE_IMAGE_URL + "/data/attachment/group/" + filepath;
	}

	/**
	 * 日志中的图片
	 */
	public static final String ImageUrl_RiZhiIcon(String filepath) {
		return BASE_IMAGE_URL + "/data/attachment/album/" + filepath;
	}

	/**
	 * Walks every interface in enumeration order and returns the host address of the first
	 * non-loopback address it meets, which may be an IPv6 address. Returns null when there is no
	 * such address or the interfaces cannot be listed.
	 */
	public static final String getLocalIpAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
					.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress())
						return inetAddress.getHostAddress().toString();
				}
			}
		} catch (SocketException ex) {
			Log.e("WifiPreference IpAddress", ex.toString());
		}
		return null;
	}

	public static final String AVATAR_PREFIX = "http://www.vendor.example/uc_server/data/avatar/";

	public static enum IconType {
		Big, Middle, Small
	}

	public static final String LOCAL_SHARE_AVATAR_CACHE = "avatar_cache";

	/**
	 * 用户头像
	 */
	public static final String Avatar_Url(Context context, String id,
			IconType iconType) {
		// 格式: AVATAR_PREFIX + 000/00/00/00_avatar_small.jpg
		StringBuilder stringBuilder = new StringBuilder();
		try {
			// Zero-pads the numeric id to nine digits and splits it 3/2/2/rest. For example, id
			// "12345" with Small gives 000012345, so 000/01/23/45_avatar_small.jpg follows
			// AVATAR_PREFIX (File.separatorChar is '/' on Android). A ten-digit id such as
			// 1234567890 leaves three digits in the last part: 123/45/67/890.
			String _id = String
					.format(Locale.US, "%09d", Integer.parseInt(id));
			stringBuilder.append(AVATAR_PREFIX).append(_id.substring(0, 3))
					.append(File.separatorChar).append(_id.substring(3, 5))
					.append(File.separatorChar).append(_id.substring(5, 7))
					.append(File.separatorChar).append(_id.substring(7))
					.append("_avatar_").append(iconType.name().toLowerCase(Locale.getDefault()))
					.append(".jpg");
			return stringBuilder.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The finally block runs even after the return above, so every successful build is
			// saved under the id followed by the enum name, e.g. 12345Small.
			if (context != null && !TextUtils.isEmpty(stringBuilder)) {
				context.getSharedPreferences(LOCAL_SHARE_AVATAR_CACHE, Context.MODE_PRIVATE)
						.edit()
						.putString(id + iconType.name(),
								stringBuilder.toString()).apply();
			}
		}

		return null;
	}

	public static final String Avatar_Default(IconType iconType) {
		return "http://www.vendor.example/uc_server/images/noavatar_"
				+ iconType.name().toLowerCase(Locale.getDefault()) + ".gif";
	}

	/**
	 * 专题的url
	 */
	public static final String ImgUrl_ZhuanTi(String filepath) {
		return "http://image.vendor.example/" + filepath;
	}

	/**
	 * 一点微博的图片
	 */
	public static final String ImgUrl_WeiBo(String filepath) {
		return "http://image.vendor.example/data/upload/" + filepath;
	}

	public static final String ImgUrl_WeiBo(String filepath, IMAGE_SIZE size) {
		return ImageUrlBuilder(filepath, "/data/upload/", size);
	}

	public static final String ImgUrl_WeiBo_Small(String filepath) {
		return Global.ImgUrl_WeiBo(filepath, IMAGE_SIZE.SMALL);
	}

	/**
	 * 音频地址
	 */
	public static final String Radio_Url(String audiopath) {
		return "http://image.vendor.example/data/attachment/album/audio/"
				+ audiopath;
	}

	/**
	 * 获取我的足迹的声音地址
	 */
	public static final String Radio_Url2(String audiopath) {
		// The path is appended with no separator, so it must bring its own leading slash; Data_Url
		// works the same way.
		return "http://www.vendor.example//cms/uploadfile" + audiopath;
	}

	/**
	 * 获取我的足迹的音乐封面图片
	 */
	public static final String Data_Url(String datapath) {
		return "http://image.vendor.example/uploadfile" + datapath;
	}

	/********************************************* 茶叶区的url *************************************************************************/

	/** 茶产品主页图片·茶厂图片 */
	public final static String ChiChaQu_PIC_URL = "http://image.vendor.example";

	/**
	 * 茶产品主页图片
	 */
	public static final String ChiChaQu_PIC_Url(String filepath) {
		return ImageUrlBuilder_Tea(filepath, IMAGE_SIZE.SMALL);
	}

	public static final String ChiChaQu_Details_Url(String filepath) {
		return ImageUrlBuilder_Tea(filepath, IMAGE_SIZE.XXLARGE);
	}

	private static final String ImageUrlBuilder_Tea(String filepath,
			IMAGE_SIZE size) {
		// Tea images skip the attachment directory: the host is followed directly by the sized
		// path.
		return BASE_IMAGE_URL + size.getFilePath(filepath);
	}

}
