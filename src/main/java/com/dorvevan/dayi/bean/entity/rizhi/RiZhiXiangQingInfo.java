/*
 * Holds the detail fields of one blog entry, including author level, sex, follow state and type,
 * plus an optional nested YuanBlogInfo, and makes it Parcelable. The parcel carries the ids, text,
 * time, counts, row data and nested object in a fixed order that createFromParcel reads back
 * identically.
 */
package com.dorvevan.dayi.bean.entity.rizhi;

import android.os.Parcel;
import android.os.Parcelable;

public class RiZhiXiangQingInfo implements Parcelable {
	public int blogid;
	public String blogtitle;
	public String blogdetail;
	public long publishtime;
	public String username;
	public int userid;
	public int heartnum;
	public int commentnum;
	public int collectionnum;
	public int forwardnum;
	public int isgood;
	public int iscollection;
	public String level;
	public int sex;
	public int isfollow;
	public String type;
	public YuanBlogInfo yuanBlogInfo;
	
	public int rowId;   //在数据库中是第几条,从0开始
	public boolean isRepeat;  //当前日志是否是转发日志
	public int repeatCount;	//当前日志转发总数
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// level, sex, isfollow and type are not part of this sequence, so an instance rebuilt by
		// CREATOR has null or 0 in them; adding one means inserting a matching write and read at
		// the same position.
		dest.writeInt(blogid);dest.writeString(blogtitle);dest.writeString(blogdetail);
		// userid is an int here, unlike the String in RiZhiGuangChangInfo, so its write and read
		// must both stay writeInt and readInt.
		dest.writeLong(publishtime);dest.writeString(username);dest.writeInt(userid);
		dest.writeInt(heartnum);dest.writeInt(commentnum);dest.writeInt(collectionnum);
		dest.writeInt(forwardnum);dest.writeInt(isgood);dest.writeInt(iscollection);
		dest.writeInt(rowId);dest.writeInt(repeatCount);dest.writeBooleanArray(new boolean[]{isRepeat});
		dest.writeParcelable(yuanBlogInfo,1);
	}
	
	public static final Creator<RiZhiXiangQingInfo> CREATOR = new Creator<RiZhiXiangQingInfo>() {
		@Override
		public RiZhiXiangQingInfo[] newArray(int size) {
			return new RiZhiXiangQingInfo[size];
		}
		
		@Override
		public RiZhiXiangQingInfo createFromParcel(Parcel source) {
			RiZhiXiangQingInfo riZhiXiangQingInfo = new RiZhiXiangQingInfo();
			riZhiXiangQingInfo.blogid = source.readInt();
			riZhiXiangQingInfo.blogtitle = source.readString();
			riZhiXiangQingInfo.blogdetail = source.readString();
			riZhiXiangQingInfo.publishtime = source.readLong();
			riZhiXiangQingInfo.username = source.readString();
			riZhiXiangQingInfo.userid = source.readInt();
			riZhiXiangQingInfo.heartnum = source.readInt();
			riZhiXiangQingInfo.commentnum = source.readInt();
			riZhiXiangQingInfo.collectionnum = source.readInt();
			riZhiXiangQingInfo.forwardnum = source.readInt();
			riZhiXiangQingInfo.isgood = source.readInt();
			riZhiXiangQingInfo.iscollection = source.readInt();
			riZhiXiangQingInfo.rowId = source.readInt();
			riZhiXiangQingInfo.repeatCount = source.readInt();
			// One element, matching the length written by writeBooleanArray; a different length
			// makes the read fail.
			boolean[] isRepeat = new boolean[1];
			source.readBooleanArray(isRepeat);
			riZhiXiangQingInfo.isRepeat = isRepeat[0];
			// Returns null when a null yuanBlogInfo was written; the class loader is used to find
			// YuanBlogInfo's CREATOR.
			riZhiXiangQingInfo.yuanBlogInfo = source.readParcelable(YuanBlogInfo.class.getClassLoader());
			return riZhiXiangQingInfo;
		}
	};
}
