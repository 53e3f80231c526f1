/*
 * Holds three strings, code, phone and realname, and passes them through Android Parcels.
 */
package com.dorvevan.dayi.bean.entity.wode;

import android.os.Parcel;
import android.os.Parcelable;

public class ShouHuoDiZhi implements Parcelable {

	/**
	 * 客户ID
	 */
	public String code;

	/**
	 * 电话
	 */
	public String phone;

	/**
	 * 客户姓名
	 */
	public String realname;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order code, phone, realname must match the read order in createFromParcel,
		// since parcel values are unnamed.
		dest.writeString(code);
		dest.writeString(phone);
		dest.writeString(realname);
	}

	public static final Parcelable.Creator<ShouHuoDiZhi> CREATOR = new Creator<ShouHuoDiZhi>() {
		@Override
		public ShouHuoDiZhi[] newArray(int size) {
			return new ShouHuoDiZhi[size];
		}

		@Override
		public ShouHuoDiZhi createFromParcel(Parcel source) {
			// A new instance is filled field by field; nothing else is restored.
			ShouHuoDiZhi shouHuoDiZhi = new ShouHuoDiZhi();
			shouHuoDiZhi.code = source.readString();
			shouHuoDiZhi.phone = source.readString();
			shouHuoDiZhi.realname = source.readString();
			return shouHuoDiZhi;
		}

	};

}
