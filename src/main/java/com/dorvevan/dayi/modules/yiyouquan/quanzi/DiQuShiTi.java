/*
 * Carries a new circle's city, name, introduction, type and two enum choices between screens as a
 * Parcelable. The fields are written and read one by one in a single fixed order.
 */
package com.dorvevan.dayi.modules.yiyouquan.quanzi;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvevan.dayi.bean.entity.enumclass.JiaRuFangShi;
import com.dorvevan.dayi.bean.entity.enumclass.QuanXianXuanZe;

/**
 * What the user has filled in for a new circle, carried through the area picker and back.
 */
public class DiQuShiTi implements Parcelable {
	public String cityId;
	public String cityName;
	public String name;
	public String jieshao;
	/** 0 圈子，1 同城会，2 益工同城会 */
	public int type;
	public JiaRuFangShi jiaRuFangShi;
	public QuanXianXuanZe quanXianXuanZe;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(cityId);
		dest.writeString(cityName);
		dest.writeString(name);
		dest.writeString(jieshao);
		dest.writeInt(type);
		dest.writeSerializable(jiaRuFangShi);
		dest.writeSerializable(quanXianXuanZe);
	}

	/**
	 * Android looks up a Parcelable's CREATOR field by that name. createFromParcel reads in
	 * exactly the order writeToParcel wrote, so any new field must be added at the same place in
	 * both.
	 */
	public static final Parcelable.Creator<DiQuShiTi> CREATOR = new Creator<DiQuShiTi>() {
		@Override
		public DiQuShiTi[] newArray(int size) {
			return new DiQuShiTi[size];
		}

		@Override
		public DiQuShiTi createFromParcel(Parcel source) {
			DiQuShiTi d = new DiQuShiTi();
			d.cityId = source.readString();
			d.cityName = source.readString();
			d.name = source.readString();
			d.jieshao = source.readString();
			d.type = source.readInt();
			d.jiaRuFangShi = (JiaRuFangShi) source.readSerializable();
			d.quanXianXuanZe = (QuanXianXuanZe) source.readSerializable();
			return d;
		}
	};
}
