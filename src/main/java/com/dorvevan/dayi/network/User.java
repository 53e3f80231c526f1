/*
 * Process-wide singleton for session state shared across the app: the region attribute and
 * location, push credentials, the logged-in user's id and name, and the cache, debug and push
 * switches. The id and name are held in memory and written through to the "data" shared
 * preferences. Those preferences serve as the fallback when the memory copy is empty, so the
 * values survive a restart.
 */
package com.dorvevan.dayi.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.dorvevan.dayi.bean.entity.yiyouquan.DaQuShuXing;

public final class User {
	private DaQuShuXing daQuShuXing;
	private BDLocation location;

	private String pushApiKey;

	private String pushDeviceId;

	private String pushHost;

	private int pushIcon;

	private String pushPassword;

	private String pushUserName;

	private String userId;
	private String userName;
	private volatile static User instance;
	/**
	 * Starts from BaseUrl.DEBUG, but changing it does not change BaseUrl.BASE_URL, which is a
	 * compile-time constant.
	 */
	private boolean debug = BaseUrl.DEBUG;
	/**
	 * Read by GsonHttpResponseHandler.onStart; turning it off stops cached responses from being
	 * delivered for every handler.
	 */
	private boolean cache = true;
	private boolean push = true;

	private User() {
	}

	public static final User getInstance() {
		if (instance == null) {
			synchronized (User.class) {
				if (instance == null) {
					instance = new User();
				}
			}
		}
		return instance;
	}

	public DaQuShuXing getDaQuShuXing() {
		return daQuShuXing;
	}

	public void setDaQuShuXing(DaQuShuXing daQuShuXing) {
		this.daQuShuXing = daQuShuXing;
	}

	public BDLocation getLocation() {
		return location;
	}

	public void setLocation(BDLocation location) {
		this.location = location;
	}

	public String getPushApiKey() {
		// String.valueOf turns an unset field into the four-letter text "null", not a null
		// reference; the other push getters do the same.
		return String.valueOf(pushApiKey);
	}

	public void setPushApiKey(String pushApiKey) {
		this.pushApiKey = pushApiKey;
	}

	public String getPushDeviceId() {
		return String.valueOf(pushDeviceId);
	}

	public void setPushDeviceId(String pushDeviceId) {
		this.pushDeviceId = pushDeviceId;
	}

	public String getPushHost() {
		return String.valueOf(pushHost);
	}

	public void setPushHost(String pushHost) {
		this.pushHost = pushHost;
	}

	public int getPushIcon() {
		return pushIcon;
	}

	public void setPushIcon(int pushIcon) {
		this.pushIcon = pushIcon;
	}

	public String getPushPassword() {
		return String.valueOf(pushPassword);
	}

	public void setPushPassword(String pushPassword) {
		this.pushPassword = pushPassword;
	}

	public String getPushUserName() {
		return String.valueOf(pushUserName);
	}

	public void setPushUserName(String pushUserName) {
		this.pushUserName = pushUserName;
	}

	public String getUserId(Context context) {
		// Falls back to the stored uid when the in-memory id is null or empty, and to an empty
		// string when nothing is stored.
		return TextUtils.isEmpty(userId) ? context
				.getSharedPreferences("data", Context.MODE_PRIVATE).getString("uid",
						new String()) : userId;
	}

	public String getUserName(Context context) {
		return TextUtils.isEmpty(userName) ? context.getSharedPreferences(
				"data", Context.MODE_PRIVATE).getString("username", new String()) : userName;
	}

	public void setUserId(Context context, int userId) {
		setUserId(context, String.valueOf(userId));
	}

	public void setUserId(Context context, String userId) {
		SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
		this.userId = userId;
		// apply writes asynchronously, but the in-memory field is set first, so getUserId sees the
		// new id at once.
		editor.putString("uid", userId).apply();
	}

	public void setUserName(Context context, String userName) {
		SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
		this.userName = userName;
		editor.putString("username", userName).apply();
	}

	/**
	 * @return the cache
	 */
	public boolean isCache() {
		return cache;
	}

	/**
	 * @param cache
	 *            the cache to set
	 */
	public void setCache(boolean cache) {
		this.cache = cache;
	}

	/**
	 * @return the debug
	 */
	public boolean isDebug() {
		return debug;
	}

	/**
	 * @param debug
	 *            the debug to set
	 */
	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	/**
	 * @return the push
	 */
	public boolean isPush() {
		return push;
	}

	/**
	 * @param push
	 *            the push to set
	 */
	public void setPush(boolean push) {
		this.push = push;
	}
}
