/*
 * A topic entry with a picture path, an id and a name. It is Parcelable: the three fields are
 * written and read in the same order, string, int, string.
 */
package com.dorvevan.dayi.bean.entity.suishoupai;

import android.os.Parcel;
import android.os.Parcelable;

public class ZhuanTi implements Parcelable{
	public String pic;// 图片路径*
	public int catid;// 专题id*
	public String catname;// 专题名称*
	
	public static final Parcelable.Creator<ZhuanTi> CREATOR = new Creator<ZhuanTi>() {
		
		@Override
		public ZhuanTi[] newArray(int size) {
			return new ZhuanTi[size];
		}
		
		@Override
		public ZhuanTi createFromParcel(Parcel source) {
			// Reads must mirror writeToParcel's order, or the values land in the wrong fields.
			ZhuanTi zhuanti = new ZhuanTi();
			zhuanti.pic=source.readString();
			zhuanti.catid=source.readInt();
			zhuanti.catname=source.readString();
			return zhuanti;
		}
	};
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(pic);
		dest.writeInt(catid);
		dest.writeString(catname);
	}
}
