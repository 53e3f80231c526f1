/*
 * Collects title and bottom bar settings through setters. build packs them into a TitleBar under
 * the TITLE extra and a BottomBar under the BOTTOM extra of the Intent given to the constructor,
 * then returns that same Intent. The unset values are ones BrowserActivity ignores: resource ids
 * and heights stay 0, and text color and size stay -1. The share button defaults to shown (1) and
 * the title back button to off (0).
 */
package com.dorvevan.dayi.browser;

import android.content.Intent;

/**
 * extra info, pass to browser activity. you can use intent.putExtras instead of
 * it.
 * 
 */
public class BrowserUIBuilder {
	/**
	 * -1 marks a value as not set: the activity applies a text color only when it is not -1 and a
	 * text size only when it is above zero.
	 */
	private static final int DEFAULT_VALUE = -1;
	private int mTitleTextColor = DEFAULT_VALUE;
	private float mTitleTextSize = DEFAULT_VALUE;
	private int mEnableShareButton = 1;
	private int mEnableTitleBackButton = 0;

	private int mTitleBackgroundRes;
	private int mTitleHeight;
	private int mShareButtonRes;
	private int mTitleBackButtonRes;
	private String mTitleText;

	private int mBottomBackgroundRes;
	private int mBottomHeight;

	private int mBackwardNormalButtonRes;
	private int mBackwardSelectedButtonRes;

	private int mForwardNormalButtonRes;
	private int mForwardSelectedButtonRes;

	private int mRefreshButtonRes;

	private Intent intent;

	public BrowserUIBuilder(Intent intent) {
		this.intent = intent;
	}

	public BrowserUIBuilder setTitleTextColor(int titleTextColor) {
		this.mTitleTextColor = titleTextColor;
		return this;
	}

	public BrowserUIBuilder setTitleTextSize(float titleTextSize) {
		this.mTitleTextSize = titleTextSize;
		return this;
	}

	public BrowserUIBuilder setTitleBackgroundRes(int backgroundRes) {
		this.mTitleBackgroundRes = backgroundRes;
		return this;
	}

	public BrowserUIBuilder setTitleHeight(int titleHeight) {
		this.mTitleHeight = titleHeight;
		return this;
	}

	public BrowserUIBuilder setTitleText(String titleText) {
		this.mTitleText = titleText;
		return this;
	}

	public BrowserUIBuilder setEnableShareButton(int enable) {
		this.mEnableShareButton = enable;
		return this;
	}

	public int getEnableTitleBackButton() {
		return mEnableTitleBackButton;
	}

	/**
	 * Unlike most setters here it returns nothing, so it cannot be chained; call it on the builder
	 * separately before build.
	 */
	public void setEnableTitleBackButton(int enable) {
		this.mEnableTitleBackButton = enable;
	}

	public int getTitleBackButtonRes() {
		return mTitleBackButtonRes;
	}

	public void setTitleBackButtonRes(int buttonRes) {
		this.mTitleBackButtonRes = buttonRes;
	}

	public BrowserUIBuilder setShareButtonRes(int buttonRes) {
		this.mShareButtonRes = buttonRes;
		return this;
	}

	public BrowserUIBuilder setBottomBackgroundRes(int backgroundRes) {
		this.mBottomBackgroundRes = backgroundRes;
		return this;
	}

	public BrowserUIBuilder setBottomHeight(int bottomHeight) {
		this.mBottomHeight = bottomHeight;
		return this;
	}

	public BrowserUIBuilder setBackwardNormalButtonRes(int buttonRes) {
		this.mBackwardNormalButtonRes = buttonRes;
		return this;
	}

	public BrowserUIBuilder setBackwardSelectedButtonRes(int buttonRes) {
		this.mBackwardSelectedButtonRes = buttonRes;
		return this;
	}

	public BrowserUIBuilder setForwardNormalButtonRes(int buttonRes) {
		this.mForwardNormalButtonRes = buttonRes;
		return this;
	}

	public BrowserUIBuilder setForwardSelectedButtonRes(int buttonRes) {
		this.mForwardSelectedButtonRes = buttonRes;
		return this;
	}

	public BrowserUIBuilder setRefreshButtonRes(int buttonRes) {
		this.mRefreshButtonRes = buttonRes;
		return this;
	}

	/**
	 * Both extras are always written, so the activity shows the bottom bar for any Intent from
	 * this method, even with every bottom value left at 0. Calling build again overwrites the same
	 * two extras on the same Intent.
	 */
	public Intent build() {
		TitleBar title = new TitleBar(mTitleBackgroundRes, mTitleHeight,
				mTitleText, mShareButtonRes, mEnableShareButton);
		title.setTitleTextColor(mTitleTextColor);
		title.setTitleTextSize(mTitleTextSize);
		title.setEnableBackButton(mEnableTitleBackButton);
		title.setBackButtonRes(mTitleBackButtonRes);
		intent.putExtra(BrowserActivity.TITLE, title);

		BottomBar bottom = new BottomBar(mBottomBackgroundRes, mBottomHeight,
				mBackwardNormalButtonRes, mBackwardSelectedButtonRes,
				mForwardNormalButtonRes, mForwardSelectedButtonRes,
				mRefreshButtonRes);
		intent.putExtra(BrowserActivity.BOTTOM, bottom);
		return intent;
	}
}
