/*
 * Holds one blog entry with an image list and an optional nested YuanBlogInfo, and makes it
 * Parcelable. Every field goes into the parcel in a fixed order that createFromParcel reads back
 * in the same order. The image list and the nested object rely on class loaders to rebuild their
 * element types.
 */
package com.dorvevan.dayi.bean.entity.rizhi;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WoDeRiZhiInfo implements Parcelable{
	public int blogid;
	public String blogtitle;
	public String blogdetail;
	public long publishtime;
	public List<ImageInfo> imglist;
	public String username;
	public String userid;
	public int heartnum;
	public int commentnum;
	public int collectionnum;
	public int forwardnum;
	public int isgood;
	public int iscollection;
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
		dest.writeInt(blogid);dest.writeString(blogtitle);dest.writeString(blogdetail);
		// writeList sends each element through writeValue, so ImageInfo has to be a type Parcel
		// can write; a null list is recorded as such and reads back as null.
		dest.writeLong(publishtime);dest.writeList(imglist);dest.writeString(username);
		dest.writeString(userid);dest.writeInt(heartnum);dest.writeInt(commentnum);
		dest.writeInt(collectionnum);dest.writeInt(forwardnum);dest.writeInt(isgood);
		dest.writeInt(iscollection);dest.writeInt(rowId);dest.writeInt(repeatCount);
		dest.writeBooleanArray(new boolean[]{isRepeat});dest.writeParcelable(yuanBlogInfo,1);
	}
	
	public final static Creator<WoDeRiZhiInfo> CREATOR = new Creator<WoDeRiZhiInfo>() {
		@Override
		public WoDeRiZhiInfo[] newArray(int size) {
			return new WoDeRiZhiInfo[size];
		}
		
		@Override
		public WoDeRiZhiInfo createFromParcel(Parcel source) {
			WoDeRiZhiInfo woDeRiZhiInfo = new WoDeRiZhiInfo();
			woDeRiZhiInfo.blogid = source.readInt();
			woDeRiZhiInfo.blogtitle = source.readString();
			woDeRiZhiInfo.blogdetail = source.readString();
			woDeRiZhiInfo.publishtime = source.readLong();
			// readArrayList returns a new ArrayList and uses ImageInfo's class loader to rebuild
			// each element written above.
			woDeRiZhiInfo.imglist = source.readArrayList(ImageInfo.class.getClassLoader());
			woDeRiZhiInfo.username = source.readString();
			woDeRiZhiInfo.userid = source.readString();
			woDeRiZhiInfo.heartnum = source.readInt();
			woDeRiZhiInfo.commentnum = source.readInt();
			woDeRiZhiInfo.collectionnum = source.readInt();
			woDeRiZhiInfo.forwardnum = source.readInt();
			woDeRiZhiInfo.isgood = source.readInt();
			woDeRiZhiInfo.iscollection = source.readInt();
			woDeRiZhiInfo.rowId = source.readInt();
			woDeRiZhiInfo.repeatCount = source.readInt();
			// One element, matching the single value written by writeBooleanArray.
			boolean[] is_repeat = new boolean[1];
			source.readBooleanArray(is_repeat);
			woDeRiZhiInfo.isRepeat = is_repeat[0];
			// Returns null when a null yuanBlogInfo was written.
			woDeRiZhiInfo.yuanBlogInfo = source.readParcelable(YuanBlogInfo.class.getClassLoader());
			return woDeRiZhiInfo;
		}
	};
}
