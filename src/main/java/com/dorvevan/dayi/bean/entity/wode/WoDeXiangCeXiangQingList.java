/*
 * Holds one picture's id, time, type, image paths and audio flag, plus a selection flag, and
 * passes the six public fields through Android Parcels in a fixed order.
 */
package com.dorvevan.dayi.bean.entity.wode;

import android.os.Parcel;
import android.os.Parcelable;

public class WoDeXiangCeXiangQingList implements Parcelable {

	/**
	 * 相片id
	 */
	public int picid;

	/**
	 * 相片时间
	 */
	public int dateline;

	/**
	 * 相片名称
	 */
	public String type;

	/**
	 * 大图的地址
	 */
	public String filepath;

	/**
	 * 是否导入语音
	 */
	public int isaudio;
	
	/**
	 * 小图的地址
	 */
	public String imgsmallurl;
	
	/**
	 * Selection state is not written to the parcel, so every copy rebuilt by CREATOR starts with
	 * it false.
	 */
	private boolean isChecked;

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order int, int, string, string, int, string must match createFromParcel exactly.
		dest.writeInt(this.picid);

		dest.writeInt(this.dateline);

		dest.writeString(this.type);

		dest.writeString(this.filepath);

		dest.writeInt(this.isaudio);

		dest.writeString(this.imgsmallurl);
	}

	public static final Parcelable.Creator<WoDeXiangCeXiangQingList> CREATOR = new Creator<WoDeXiangCeXiangQingList>() {
		@Override
		public WoDeXiangCeXiangQingList[] newArray(int size) {
			return new WoDeXiangCeXiangQingList[size];
		}

		@Override
		public WoDeXiangCeXiangQingList createFromParcel(Parcel source) {

			// Fields are read back in write order into a new instance.
			WoDeXiangCeXiangQingList xiangCeXiangQingList = new WoDeXiangCeXiangQingList();

			xiangCeXiangQingList.picid = source.readInt();

			xiangCeXiangQingList.dateline = source.readInt();

			xiangCeXiangQingList.type = source.readString();

			xiangCeXiangQingList.filepath = source.readString();

			xiangCeXiangQingList.isaudio = source.readInt();
			
			xiangCeXiangQingList.imgsmallurl = source.readString();

			return xiangCeXiangQingList;
		}

	};

}
