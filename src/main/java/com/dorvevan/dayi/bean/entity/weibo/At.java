/*
 * One user mentioned with @ in a post, passed between screens as a Parcelable, written as userid
 * then username.
 */
package com.dorvevan.dayi.bean.entity.weibo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 微博中 @ 的用户
 */
public class At implements Parcelable {
	public int userid;
	public String username;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(userid);
		dest.writeString(username);
	}

	public static final Parcelable.Creator<At> CREATOR = new Creator<At>() {
		@Override
		public At[] newArray(int size) {
			return new At[size];
		}

		@Override
		public At createFromParcel(Parcel source) {
			// Reads in writeToParcel's order; changing one order without the other mixes up the
			// fields.
			At at = new At();
			at.userid = source.readInt();
			at.username = source.readString();
			return at;
		}
	};
}
