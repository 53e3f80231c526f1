/*
 * Holds one comment's post id, author, content and times, and flattens it into a Parcel.
 * writeToParcel and createFromParcel handle feedId, uid, content, ctime, username, sex, level and
 * dateline in one fixed order, which both sides must keep.
 */
package com.dorvevan.dayi.bean.entity.weibo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 评论
 */
public class PingLun implements Parcelable {

	public int feedId;
	public int uid;
	public String time;
	public String content;
	public long ctime;
	public String username;// 用户名
	public int sex;
	public String level;
	public String dateline;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(feedId);
		dest.writeInt(uid);
		dest.writeString(content);
		// ctime is a long, so writeLong must pair with readLong when reading; a width mismatch
		// would misalign username and every field after it.
		dest.writeLong(ctime);
		dest.writeString(username);
		dest.writeInt(sex);
		dest.writeString(level);
		dest.writeString(dateline);
	}

	public static final Parcelable.Creator<PingLun> CREATOR = new Parcelable.Creator<PingLun>() {

		@Override
		public PingLun createFromParcel(Parcel source) {
			PingLun pingLun = new PingLun();
			pingLun.feedId = source.readInt();
			pingLun.uid = source.readInt();
			pingLun.content = source.readString();
			pingLun.ctime = source.readLong();
			pingLun.username = source.readString();
			pingLun.sex = source.readInt();
			pingLun.level = source.readString();
			pingLun.dateline = source.readString();
			return pingLun;
		}

		@Override
		public PingLun[] newArray(int size) {
			return new PingLun[size];
		}
	};
}
