/*
 * A tea house list entry that can travel between Android components inside a Parcel. writeToParcel
 * writes the fifteen fields in a fixed order, and CREATOR reads them back in exactly that order
 * into a fresh instance. The two lists must therefore change together: adding, removing or
 * reordering a field in only one of them shifts every later read and mixes up the values.
 */
package com.dorvevan.dayi.bean.entity.chichaqu;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 *         茶庄列表信息
 */
public class ChaZhuangListInfo implements Parcelable {
	public int teahouseuid;
	public int teahouseid;
	public String teahouseimg;
	public String teahousename;
	public String teahouseaddress;
	public String teahousemoney;
	public double teahousedistance;
	public String teahouseintro;
	public int teahousescore;
	/** 环境库 */
	public int setting;
	/** 服务 */
	public int serve;
	/** 口味 */
	public int flavor;

	public String teahouseX;
	public String teahouseY;
	public String tel;

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(teahouseuid);
		dest.writeInt(teahouseid);
		dest.writeString(teahouseimg);
		dest.writeString(teahousename);
		dest.writeString(teahouseaddress);
		dest.writeString(teahousemoney);
		// This is the only double, and it sits between strings; it must be read back with
		// readDouble at the same position, or the later fields are read from the wrong bytes.
		dest.writeDouble(teahousedistance);
		dest.writeString(teahouseintro);
		dest.writeInt(teahousescore);
		dest.writeInt(setting);
		dest.writeInt(serve);
		dest.writeInt(flavor);
		dest.writeString(teahouseX);
		dest.writeString(teahouseY);
		dest.writeString(tel);
	}

	public static final Parcelable.Creator<ChaZhuangListInfo> CREATOR = new Parcelable.Creator<ChaZhuangListInfo>() {

		// Lets the framework allocate a typed array of the given size when arrays of this class
		// are unparcelled.
		@Override
		public ChaZhuangListInfo[] newArray(int size) {
			return new ChaZhuangListInfo[size];
		}

		@Override
		public ChaZhuangListInfo createFromParcel(Parcel source) {

			// Uses the default constructor and fills the public fields directly, since the class
			// declares no other constructor.
			ChaZhuangListInfo chaZhuangList = new ChaZhuangListInfo();
			chaZhuangList.teahouseuid = source.readInt();
			chaZhuangList.teahouseid = source.readInt();
			chaZhuangList.teahouseimg = source.readString();
			chaZhuangList.teahousename = source.readString();
			chaZhuangList.teahouseaddress = source.readString();
			chaZhuangList.teahousemoney = source.readString();
			chaZhuangList.teahousedistance = source.readDouble();
			chaZhuangList.teahouseintro = source.readString();
			chaZhuangList.teahousescore = source.readInt();
			chaZhuangList.setting = source.readInt();
			chaZhuangList.serve = source.readInt();
			chaZhuangList.flavor = source.readInt();
			chaZhuangList.teahouseX = source.readString();
			chaZhuangList.teahouseY = source.readString();
			chaZhuangList.tel = source.readString();
			return chaZhuangList;
		}

	};
}
