/*
 * Holds one record of public string and int fields (ids, user name, message, level, gender, follow
 * count, target user) and makes it Parcelable so it can be passed between Android components.
 * writeToParcel flattens the fields in a fixed sequence, and CREATOR.createFromParcel reads the
 * same sequence back into a fresh instance.
 */
package com.dorvevan.dayi.bean.entity.rizhi;

import android.os.Parcel;
import android.os.Parcelable;

public class PingLunInfo implements Parcelable {
	public String cid;
	public String uid;
	public String username;
	public String dateline;
	public String message;
	public String level;
	public int gender;
	public int followcount;
	public String touser;
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the parcel format: cid fills both the first and the sixth slot, and
		// createFromParcel must read the same ten values in the same order, or every later field
		// is read from the wrong slot.
		dest.writeString(cid);dest.writeString(uid);dest.writeString(username);
		dest.writeString(dateline); dest.writeString(message);dest.writeString(cid);
		dest.writeString(level);dest.writeInt(gender);dest.writeInt(followcount);
		dest.writeString(touser);
	}
	
	public static final Creator<PingLunInfo> CREATOR = new Creator<PingLunInfo>() {
		@Override
		public PingLunInfo[] newArray(int size) {
			return new PingLunInfo[size];
		}
		
		@Override
		public PingLunInfo createFromParcel(Parcel source) {
			PingLunInfo pingLunInfo = new PingLunInfo();
			pingLunInfo.cid = source.readString();
			pingLunInfo.uid = source.readString();
			pingLunInfo.username = source.readString();
			pingLunInfo.dateline = source.readString();
			pingLunInfo.message = source.readString();
			pingLunInfo.cid = source.readString();
			pingLunInfo.level = source.readString();
			pingLunInfo.gender = source.readInt();
			pingLunInfo.followcount = source.readInt();
			pingLunInfo.touser = source.readString();
			return pingLunInfo;
		}
	};
}
