/*
 * Holds the blog entry nested inside RiZhiGuangChangInfo, RiZhiXiangQingInfo and WoDeRiZhiInfo,
 * and makes it Parcelable. It has no nested object of its own, so parceling stops at this level.
 * writeToParcel writes every field in a fixed order and createFromParcel reads them back in that
 * order, ending with the isRepeat array.
 */
package com.dorvevan.dayi.bean.entity.rizhi;

import android.os.Parcel;
import android.os.Parcelable;

public class YuanBlogInfo implements Parcelable {
	/**
	 * These 0 and empty-string defaults apply only to instances built with new; createFromParcel
	 * overwrites each field, and readString can still return null if null was written.
	 */
	public int blogid = 0;
	public String blogtitle ="";
	public String blogdetail = "";
	/**
	 * publishtime is an int here while the containing classes use long, so it must stay writeInt
	 * and readInt.
	 */
	public int publishtime = 0;
	public String imgbigurl = "";
	public String imgname = "";
	public String imgsmallurl = "";
	public String username = "";
	public int userid = 0;
	public int heartnum = 0;
	public int commentnum = 0;
	public int collectionnum = 0;
	public int forwardnum = 0;
	public int isgood = 0;
	public int iscollection = 0;
	public int isfollow = 0;
	
	public int rowId;   //在数据库中是第几条,从0开始
	public boolean isRepeat;  //当前日志是否是转发日志
	public int repeatCount;	//当前日志转发总数
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The flags argument is not used; nothing here depends on it.
		dest.writeInt(blogid);dest.writeString(blogtitle);dest.writeString(blogdetail);
		dest.writeInt(publishtime);dest.writeString(imgbigurl);dest.writeString(imgname);
		dest.writeString(imgsmallurl);dest.writeString(username);dest.writeInt(userid);
		dest.writeInt(heartnum);dest.writeInt(commentnum);dest.writeInt(collectionnum);
		dest.writeInt(forwardnum);dest.writeInt(isgood);dest.writeInt(iscollection);
		dest.writeInt(isfollow);dest.writeInt(rowId);dest.writeInt(repeatCount);
		// isRepeat goes last as a one-element boolean array, so the reader allocates boolean[1] to
		// match.
		dest.writeBooleanArray(new boolean[]{isRepeat});
	}
	
	public static final Creator<YuanBlogInfo> CREATOR = new Creator<YuanBlogInfo>() {
		@Override
		public YuanBlogInfo[] newArray(int size) {
			return new YuanBlogInfo[size];
		}
		
		@Override
		public YuanBlogInfo createFromParcel(Parcel source) {
			YuanBlogInfo yuanBlogInfo = new YuanBlogInfo();
			yuanBlogInfo.blogid = source.readInt();
			yuanBlogInfo.blogtitle = source.readString();
			yuanBlogInfo.blogdetail = source.readString();
			yuanBlogInfo.publishtime = source.readInt();
			yuanBlogInfo.imgbigurl = source.readString();
			yuanBlogInfo.imgname = source.readString();
			yuanBlogInfo.imgsmallurl = source.readString();
			yuanBlogInfo.username = source.readString();
			yuanBlogInfo.userid = source.readInt();
			yuanBlogInfo.heartnum = source.readInt();
			yuanBlogInfo.commentnum = source.readInt();
			yuanBlogInfo.collectionnum = source.readInt();
			yuanBlogInfo.forwardnum = source.readInt();
			yuanBlogInfo.isgood = source.readInt();
			yuanBlogInfo.iscollection = source.readInt();
			yuanBlogInfo.isfollow = source.readInt();
			yuanBlogInfo.rowId = source.readInt();
			yuanBlogInfo.repeatCount = source.readInt();
			boolean[] isRepeat = new boolean[1];
			source.readBooleanArray(isRepeat);
			yuanBlogInfo.isRepeat = isRepeat[0];
			return yuanBlogInfo;
		}
	};
}
