/*
 * Holds one blog entry with its counts, image links, local row data and an optional nested
 * YuanBlogInfo, and makes it Parcelable. writeToParcel writes every field in a fixed order, and
 * createFromParcel reads them back in that same order. The nested object is handed to
 * YuanBlogInfo's own Parcelable code, so a change to either class's write sequence must be
 * mirrored in its reader.
 */
package com.dorvevan.dayi.bean.entity.rizhi;

import android.os.Parcel;
import android.os.Parcelable;

public class RiZhiGuangChangInfo implements Parcelable {
	public int blogid;
	public String blogtitle;
	public String blogdetail;
	public long publishtime;
	public String imgbigurl;
	public String imgname;
	public String imgsmallurl;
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
		dest.writeLong(publishtime);dest.writeString(imgbigurl);dest.writeString(imgname);
		dest.writeString(imgsmallurl);dest.writeString(username);dest.writeString(userid);
		dest.writeInt(heartnum);dest.writeInt(commentnum);dest.writeInt(collectionnum);
		dest.writeInt(forwardnum);dest.writeInt(isgood);dest.writeInt(iscollection);
		// isRepeat travels as a one-element boolean array; readBooleanArray needs a destination of
		// the same length, which is why the reader allocates boolean[1].
		dest.writeInt(rowId);dest.writeInt(repeatCount);dest.writeBooleanArray(new boolean[]{isRepeat});
		// Written last together with its class name, so a null yuanBlogInfo is allowed and reads
		// back as null; YuanBlogInfo's writeToParcel ignores the flags argument.
		dest.writeParcelable(yuanBlogInfo,1);
	}
	
	public static final Creator<RiZhiGuangChangInfo> CREATOR = new Creator<RiZhiGuangChangInfo>() {
		@Override
		public RiZhiGuangChangInfo[] newArray(int size) {
			return new RiZhiGuangChangInfo[size];
		}
		
		@Override
		public RiZhiGuangChangInfo createFromParcel(Parcel source) {
			RiZhiGuangChangInfo riZhiGuangChangInfo = new RiZhiGuangChangInfo();
			riZhiGuangChangInfo.blogid = source.readInt();
			riZhiGuangChangInfo.blogtitle = source.readString();
			riZhiGuangChangInfo.blogdetail = source.readString();
			riZhiGuangChangInfo.publishtime = source.readLong();
			riZhiGuangChangInfo.imgbigurl = source.readString();
			riZhiGuangChangInfo.imgname = source.readString();
			riZhiGuangChangInfo.imgsmallurl = source.readString();
			riZhiGuangChangInfo.username = source.readString();
			riZhiGuangChangInfo.userid = source.readString();
			riZhiGuangChangInfo.heartnum = source.readInt();
			riZhiGuangChangInfo.commentnum = source.readInt();
			riZhiGuangChangInfo.collectionnum = source.readInt();
			riZhiGuangChangInfo.forwardnum = source.readInt();
			riZhiGuangChangInfo.isgood = source.readInt();
			riZhiGuangChangInfo.iscollection = source.readInt();
			riZhiGuangChangInfo.rowId = source.readInt();
			riZhiGuangChangInfo.repeatCount = source.readInt();
			// The length must stay one to match the array written above, otherwise
			// readBooleanArray fails.
			boolean isRepeat[] = new boolean[1];
			source.readBooleanArray(isRepeat);
			riZhiGuangChangInfo.isRepeat = isRepeat[0];
			// The class loader lets Parcel resolve the class name written by writeParcelable and
			// find YuanBlogInfo's CREATOR.
			riZhiGuangChangInfo.yuanBlogInfo = source.readParcelable(YuanBlogInfo.class.getClassLoader());
			return riZhiGuangChangInfo;
		}
	};
}
