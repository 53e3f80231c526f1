/*
 * Topic record carried between screens as a Parcelable, with its two ints and two strings written
 * interleaved: topicId, topicName, uid, feedContent.
 */
package com.dorvevan.dayi.bean.entity.weibo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 话题
 */
public class HuaTi implements Parcelable {
	public int topicId;
	public String topicName;
	/** 发起人 */
	public int uid;
	public String feedContent;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(topicId);
		dest.writeString(topicName);
		dest.writeInt(uid);
		dest.writeString(feedContent);
	}

	public static final Parcelable.Creator<HuaTi> CREATOR = new Creator<HuaTi>() {
		@Override
		public HuaTi[] newArray(int size) {
			return new HuaTi[size];
		}

		@Override
		public HuaTi createFromParcel(Parcel source) {
			// Must read in exactly the writeToParcel order, because a Parcel holds no field names
			// and any mismatch gives wrong values.
			HuaTi huaTi = new HuaTi();
			huaTi.topicId = source.readInt();
			huaTi.topicName = source.readString();
			huaTi.uid = source.readInt();
			huaTi.feedContent = source.readString();
			return huaTi;
		}
	};
}
