/*
 * Holds a post title's text with its lists of At entries and TuPian images, and flattens them into
 * a Parcel. writeToParcel and createFromParcel must keep the same order (images, then text, then
 * the At list) because a Parcel is read back strictly in sequence.
 */
package com.dorvevan.dayi.bean.entity.weibo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 微博标题（这里继承Parcelable的意思就是，布局中用Activity传递对象时，该类中所有变量都要是能被Parcel序列化的）
 */
public class ContentTitle implements Parcelable {
	public String content;
	public List<At> userList;// @的用户列表
	public List<TuPian> imglist;// 图片列表

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(imglist);
		dest.writeString(content);
		dest.writeList(userList);
	}

	public static final Parcelable.Creator<ContentTitle> CREATOR = new Creator<ContentTitle>() {


		@Override
		public ContentTitle[] newArray(int size) {
			return new ContentTitle[size];
		}

		@Override
		public ContentTitle createFromParcel(Parcel source) {
			ContentTitle contentTitle = new ContentTitle();
			// A fresh list is needed because readList appends into the list it is given; an
			// imglist that was null when written reads back as this empty list.
			contentTitle.imglist = new ArrayList<TuPian>();
			source.readList(contentTitle.imglist,
					TuPian.class.getClassLoader());
			contentTitle.content = source.readString();
			contentTitle.userList = new ArrayList<At>();
			source.readList(contentTitle.userList, At.class.getClassLoader());
			return contentTitle;
		}
	};
}
