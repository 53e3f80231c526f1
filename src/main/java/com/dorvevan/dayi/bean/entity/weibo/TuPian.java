/*
 * Holds one image's id and several address strings, and flattens them into a Parcel as six strings
 * around one int. The reader must follow the writer's order (imgbigurl, imgname, imgsmallurl,
 * tuId, app1080, app360, middle_app540) because values are taken back by position only.
 */
package com.dorvevan.dayi.bean.entity.weibo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片
 */
public class TuPian implements Parcelable {

	/** 大图地址 */
	public String imgbigurl;
	/** 原图地址 */
	public String imgname;
	/** 缩略图地址 原型 */
	public String imgsmallurl;
	/** 图片id */
	public int tuId;
	
	public String app1080;
	public String app360;
	public String middle_app540;
	

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(imgbigurl);
		dest.writeString(imgname);
		dest.writeString(imgsmallurl);
		// tuId is the only int in the sequence; moving it on one side alone would make the reader
		// pair string and int slots wrongly.
		dest.writeInt(tuId);
		dest.writeString(app1080);
		dest.writeString(app360);
		dest.writeString(middle_app540);
	}

	public static final Parcelable.Creator<TuPian> CREATOR = new Creator<TuPian>() {

		@Override
		public TuPian[] newArray(int size) {
			return new TuPian[size];
		}

		@Override
		public TuPian createFromParcel(Parcel source) {
			TuPian tuPian = new TuPian();
			tuPian.imgbigurl = source.readString();
			tuPian.imgname = source.readString();
			tuPian.imgsmallurl = source.readString();
			tuPian.tuId = source.readInt();
			tuPian.app1080 = source.readString();
			tuPian.app360 = source.readString();
			tuPian.middle_app540 = source.readString();

			return tuPian;
		}
	};
}
