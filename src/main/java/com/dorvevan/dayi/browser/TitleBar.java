/*
 * Describes a browser title bar (background and button resources, height, title text, text color
 * and size, and whether the share and back buttons are on) so it can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor mirror each other field by
 * field. The setters change any value after either constructor has run.
 */
package com.dorvevan.dayi.browser;

import android.os.Parcel;
import android.os.Parcelable;

public class TitleBar implements Parcelable{
	private int mBackgroundRes;
	private int mTitleHeight;
	private String mTitleText;
	private int mShareButtonRes;
	private int mBackButtonRes;
	/**
	 * Text color and size start at DEFAULT_VALUE (-1), so a bar built with the five-argument
	 * constructor reports -1 for both until a setter runs.
	 */
	private int mTitleTextColor = DEFAULT_VALUE;
	private float mTitleTextSize = DEFAULT_VALUE;
	/**
	 * The enable flags are ints, not booleans. A new bar has the share flag at 1 and the back flag
	 * at 0, and the five-argument constructor overwrites only the share flag.
	 */
	private int mEnableShareButton = 1;
	private int mEnableBackButton = 0;
	private static final int DEFAULT_VALUE = -1;

	public static Parcelable.Creator<TitleBar> CREATOR = new Parcelable.Creator<TitleBar>() {

		@Override
		public TitleBar createFromParcel(Parcel source) {
			return new TitleBar(source);
		}

		@Override
		public TitleBar[] newArray(int size) {
			return new TitleBar[size];
		}

	};

	/**
	 * Leaves text color, text size, back button resource and back flag at their field defaults of
	 * -1, -1, 0 and 0.
	 */
	public TitleBar(int backgroundRes, int titleHeight, String titleText,
			int shareRes, int enableShareButton) {
		mBackgroundRes = backgroundRes;
		mTitleHeight = titleHeight;
		mTitleText = titleText;
		mShareButtonRes = shareRes;
		mEnableShareButton = enableShareButton;
	}

	/**
	 * The read order must match writeToParcel exactly: background, height, text, share resource,
	 * color, size, share flag, back flag, back resource. Swapping one side alone shifts every
	 * later field.
	 */
	public TitleBar(Parcel source) {
		mBackgroundRes = source.readInt();
		mTitleHeight = source.readInt();
		mTitleText = source.readString();
		mShareButtonRes = source.readInt();
		mTitleTextColor = source.readInt();
		mTitleTextSize = source.readFloat();
		mEnableShareButton = source.readInt();
		mEnableBackButton = source.readInt();
		mBackButtonRes = source.readInt();
	}

	public int getTitleTextColor() {
		return mTitleTextColor;
	}

	public void setTitleTextColor(int mTitleTextColor) {
		this.mTitleTextColor = mTitleTextColor;
	}

	public float getTitleTextSize() {
		return mTitleTextSize;
	}

	public void setTitleTextSize(float mTitleTextSize) {
		this.mTitleTextSize = mTitleTextSize;
	}

	public int getBackgroundRes() {
		return mBackgroundRes;
	}

	public void setBackgroundRes(int mBackgroundRes) {
		this.mBackgroundRes = mBackgroundRes;
	}

	public int getTitleHeight() {
		return mTitleHeight;
	}

	public void setTitleHeight(int mTitleHeight) {
		this.mTitleHeight = mTitleHeight;
	}

	public String getTitleText() {
		return mTitleText;
	}

	public void setTitleText(String mTitleText) {
		this.mTitleText = mTitleText;
	}

	public int getEnableShareButton() {
		return mEnableShareButton;
	}

	public void setEnableShareButton(int mEnableShareButton) {
		this.mEnableShareButton = mEnableShareButton;
	}

	public int getShareButtonRes() {
		return mShareButtonRes;
	}

	public void setShareButtonRes(int mShareButtonRes) {
		this.mShareButtonRes = mShareButtonRes;
	}

	public int getEnableBackButton() {
		return mEnableBackButton;
	}

	public void setEnableBackButton(int mEnableBackButton) {
		this.mEnableBackButton = mEnableBackButton;
	}

	public int getBackButtonRes() {
		return mBackButtonRes;
	}

	public void setBackButtonRes(int mBackButtonRes) {
		this.mBackButtonRes = mBackButtonRes;
	}

	/**
	 * Returns 0 because no field is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mBackgroundRes);
		dest.writeInt(mTitleHeight);
		dest.writeString(mTitleText);
		dest.writeInt(mShareButtonRes);
		dest.writeInt(mTitleTextColor);
		dest.writeFloat(mTitleTextSize);
		dest.writeInt(mEnableShareButton);
		dest.writeInt(mEnableBackButton);
		dest.writeInt(mBackButtonRes);
	}
}
