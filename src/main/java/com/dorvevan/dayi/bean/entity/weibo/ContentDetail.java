/*
 * Wraps a single Micoblog so it can be passed through a Parcel, for example between Activities;
 * writing and reading touch only that one field.
 */
package com.dorvevan.dayi.bean.entity.weibo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 微博详情（这里继承Parcelable的意思就是，布局中用Activity传递对象时，该类中所有变量都要是能被Parcel序列化的，你就要把在这个类中不能序列化的变量删除了，你如果给某个变量写上get和set也没用的。）
 */
public class ContentDetail implements Parcelable {

	public Micoblog micoblog;
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(micoblog, flags);
	}
	public static final Parcelable.Creator<ContentDetail> CREATOR = new Creator<ContentDetail>() {


		@Override
		public ContentDetail[] newArray(int size) {
			return new ContentDetail[size];
		}

		@Override
		public ContentDetail createFromParcel(Parcel source) {
			ContentDetail contentDetail = new ContentDetail();
			// The Micoblog class loader lets readParcelable resolve the class name that
			// writeParcelable stored; a null micoblog comes back as null.
			contentDetail.micoblog = source.readParcelable(Micoblog.class.getClassLoader());
			
			return contentDetail;
		}
	};
}
