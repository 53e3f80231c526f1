/*
 * Holds the reply returned after an album is created and flattens it into a Parcel: two strings,
 * then the album id as an int, then the name.
 */
package com.dorvevan.dayi.bean.entity.wode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 创建相册成功后返回的信息
 */
public class ChuangJianXiangCe implements Parcelable {
	/** 创建成功时返回码为0，失败为1 */
	public String errorcode;
	/** 返回的消息 */
	public String message;
	/** 相册id */
	public int photoAlbumid;
	/** 相册名称 */
	public String photoAlbumName;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(errorcode);
		dest.writeString(message);
		dest.writeInt(photoAlbumid);
		dest.writeString(photoAlbumName);
	}

	public static final Parcelable.Creator<ChuangJianXiangCe> CREATOR = new Creator<ChuangJianXiangCe>() {

		@Override
		public ChuangJianXiangCe[] newArray(int size) {
			return new ChuangJianXiangCe[size];
		}

		@Override
		public ChuangJianXiangCe createFromParcel(Parcel source) {
			ChuangJianXiangCe ccc = new ChuangJianXiangCe();
			// Fields are read in the order writeToParcel wrote them; reading photoAlbumid before
			// message would take a string slot as an int.
			ccc.errorcode = source.readString();
			ccc.message = source.readString();
			ccc.photoAlbumid = source.readInt();
			ccc.photoAlbumName = source.readString();
			return ccc;
		}
	};
}
