package com.dorvevan.dayi.umeng;

import com.dorvevan.dayi.network.BaseUrl;

/**
 * Address of the web page a shared item opens: its type (0 micro-post, 3 charity activity,
 * 4 offer, 5 tea house ...), its id and the sharing user.
 */
public final class UmengShareUrl {
	private UmengShareUrl() {
	}

	public static String getShareUrl(String type, String id, String userid) {
		return BaseUrl.WWW_URL + "share.php?type=" + type + "&id=" + id + "&uid=" + userid;
	}
}
