package com.dorvevan.dayi.umeng;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.media.UMImage;

/**
 * Shares a text with its link through the system's share sheet.
 */
public class UmengShare {
	private static final UmengShare INSTANCE = new UmengShare();

	public static UmengShare getInstance() {
		return INSTANCE;
	}

	/** Opens the share sheet for the content and its url; the image goes as its address. */
	public void openShareShow(Activity activity, String content, String url, UMImage image) {
		StringBuilder text = new StringBuilder(content == null ? "" : content);
		if (!TextUtils.isEmpty(url))
			text.append(' ').append(url);
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
		if (image != null && image.getImageUrl() != null)
			send.putExtra(Intent.EXTRA_SUBJECT, image.getImageUrl());
		activity.startActivity(Intent.createChooser(send, "分享"));
	}

	/** Opens the share sheet for the content with its image and no link. */
	public void openShareShow(Activity activity, String content, UMImage image) {
		openShareShow(activity, content, null, image);
	}

	/** The share sheet is the system's; nothing of ours stays open. */
	public void dismissShareView() {
	}
}
