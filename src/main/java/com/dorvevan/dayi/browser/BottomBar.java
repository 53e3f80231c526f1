/*
 * Carries the bottom toolbar's look from the launching code to the browser screen inside an
 * Intent. It holds a background, a height in pixels, and drawable resources for the backward,
 * forward and refresh buttons. BrowserUIBuilder fills it and puts it under the BOTTOM extra, and
 * BrowserActivity reads it back and applies only values above zero, so a 0 field keeps the
 * layout's own look. It is flattened as seven ints, and the Parcel constructor must read them in
 * exactly the order writeToParcel writes them.
 */
package com.dorvevan.dayi.browser;

import android.os.Parcel;
import android.os.Parcelable;

public class BottomBar implements Parcelable {
	private int mBackgroundRes;
	/**
	 * Applied as the view's LayoutParams height, so it is raw pixels, not dp; 0 or less leaves the
	 * layout height unchanged.
	 */
	private int mBottomHeight;// pixel
	private int mBackwardNormalButtonRes;
	private int mBackwardSelectedButtonRes;
	private int mForwardNormalButtonRes;
	private int mForwardSelectedButtonRes;
	private int mRefreshButtonRes;

	public BottomBar(int backgroundRes, int bottomHeight,
			int backwardNormalRes, int backwardSelectedRes,
			int forwardNormalRes, int forwardSelectedRes, int refreshRes) {
		this.mBackgroundRes = backgroundRes;
		this.mBottomHeight = bottomHeight;
		this.mBackwardNormalButtonRes = backwardNormalRes;
		this.mBackwardSelectedButtonRes = backwardSelectedRes;
		this.mForwardNormalButtonRes = forwardNormalRes;
		this.mForwardSelectedButtonRes = forwardSelectedRes;
		this.mRefreshButtonRes = refreshRes;
	}

	public int getBackgroundRes() {
		return mBackgroundRes;
	}

	public void setBackgroundRes(int backgroundRes) {
		this.mBackgroundRes = backgroundRes;
	}

	/**
	 * bottom height
	 * 
	 * @return pixel
	 */
	public int getBottomHeight() {
		return mBottomHeight;
	}

	public void setBottomHeight(int titleHeight) {
		this.mBottomHeight = titleHeight;
	}

	public int getBackwardNormalButtonRes() {
		return mBackwardNormalButtonRes;
	}

	public void setBackwardNormalButtonRes(int buttonRes) {
		this.mBackwardNormalButtonRes = buttonRes;
	}

	public int getBackwardSelectedButtonRes() {
		return mBackwardSelectedButtonRes;
	}

	public void setBackwardSelectedButtonRes(int buttonRes) {
		this.mBackwardSelectedButtonRes = buttonRes;
	}

	public int getForwardNormalButtonRes() {
		return mForwardNormalButtonRes;
	}

	public void setForwardNormalButtonRes(int buttonRes) {
		this.mForwardNormalButtonRes = buttonRes;
	}

	public int getForwardSelectedButtonRes() {
		return mForwardSelectedButtonRes;
	}

	public void setForwardSelectedButtonRes(int buttonRes) {
		this.mForwardSelectedButtonRes = buttonRes;
	}

	public int getRefreshButtonRes() {
		return mRefreshButtonRes;
	}

	public void setRefreshButtonRes(int buttonRes) {
		this.mRefreshButtonRes = buttonRes;
	}

	/**
	 * Reads the seven ints in the same order writeToParcel writes them. A new field must go at the
	 * same position in both methods, or every value after it lands in the wrong field.
	 */
	public BottomBar(Parcel in) {
		mBackgroundRes = in.readInt();
		mBottomHeight = in.readInt();
		mBackwardNormalButtonRes = in.readInt();
		mBackwardSelectedButtonRes = in.readInt();
		mForwardNormalButtonRes = in.readInt();
		mForwardSelectedButtonRes = in.readInt();
		mRefreshButtonRes = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mBackgroundRes);
		dest.writeInt(mBottomHeight);
		dest.writeInt(mBackwardNormalButtonRes);
		dest.writeInt(mBackwardSelectedButtonRes);
		dest.writeInt(mForwardNormalButtonRes);
		dest.writeInt(mForwardSelectedButtonRes);
		dest.writeInt(mRefreshButtonRes);
	}

	/**
	 * Lets Intent.getParcelableExtra rebuild a BottomBar on the receiving side through the Parcel
	 * constructor.
	 */
	public static Parcelable.Creator<BottomBar> CREATOR = new Parcelable.Creator<BottomBar>() {
		@Override
		public BottomBar createFromParcel(Parcel in) {
			return new BottomBar(in);
		}

		@Override
		public BottomBar[] newArray(int size) {
			return new BottomBar[size];
		}
	};

}
