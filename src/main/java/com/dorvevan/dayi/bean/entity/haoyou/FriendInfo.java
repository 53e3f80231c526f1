/*
 * Holds one person's id, name, mobile, gender, level, pinyin and friend flag, and travels between
 * Android components as a Parcelable. writeToParcel and createFromParcel must agree on order: uid,
 * username, gender, level, pinyin, mobile.
 */
package com.dorvevan.dayi.bean.entity.haoyou;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 好友信息父类
 * 
 * 
 */
public class FriendInfo implements Parcelable{

	public String pinyin;

	/**
	 * 用户id
	 */
	public int uid;

	public String username;
	public String mobile;

	// 0：女 1：男
	public int gender;
	
	public String level;

	/**
	 * isfriend is not parcelled, so an unparcelled copy always has 1 here, whatever the sender
	 * held.
	 */
	public int isfriend = 1;
	
	public FriendInfo() {

	}

	public static final Parcelable.Creator<FriendInfo> CREATOR = new Parcelable.Creator<FriendInfo>() {
		@Override
		public FriendInfo[] newArray(int size) {
			return new FriendInfo[size];
		}

		@Override
		public FriendInfo createFromParcel(Parcel source) {
			FriendInfo friendInfo = new FriendInfo();
			friendInfo.uid = source.readInt();
			friendInfo.username = source.readString();
			friendInfo.gender = source.readInt();
			friendInfo.level = source.readString();
			friendInfo.pinyin = source.readString();
			friendInfo.mobile = source.readString();
			return friendInfo;
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// pinyin is declared first but written fifth, and only this write order matters to the
		// reader.
		dest.writeInt(uid);
		dest.writeString(username);
		dest.writeInt(gender);
		dest.writeString(level);
		dest.writeString(pinyin);
		dest.writeString(mobile);
	}
}
