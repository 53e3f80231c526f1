/*
 * Holds one forwarded post (author, text, title, image addresses and time) and flattens it into a
 * Parcel so it can travel inside DongTaiListInfo's forwardnews list. Both methods handle the same
 * six fields in one order: userid, username, message, messageTitle, messageImg, time.
 */
package com.dorvevan.dayi.bean.entity.wode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 转发的微博(这里继承Parcelable的意思就是，布局中用Activity传递对象时，该类中所有变量都要是能被Parcel序列化的)
 */
public class ForwardNews implements Parcelable {

	/** 用户id */
	public int userid;
	/** 用户名 */
	public String username;
	/** 微博简介 */
	public String message;
	/** 微博标题 */
	public String messageTitle;
	/** 原图地址列表 */
	public List<String> messageImg;
	/** 转发时间 */
	public long time;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(userid);
		dest.writeString(username);
		dest.writeString(message);
		dest.writeString(messageTitle);
		dest.writeStringList(messageImg);
		dest.writeLong(time);
	}

	public static final Parcelable.Creator<ForwardNews> CREATOR = new Creator<ForwardNews>() {

		@Override
		public ForwardNews[] newArray(int size) {
			return new ForwardNews[size];
		}

		@Override
		public ForwardNews createFromParcel(Parcel source) {
			ForwardNews forwardNews = new ForwardNews();
			forwardNews.userid = source.readInt();
			forwardNews.username = source.readString();
			forwardNews.message = source.readString();
			forwardNews.messageTitle = source.readString();
			// readStringList writes into the list it is handed, so an empty list is made first; a
			// messageImg that was null when written arrives as this empty list.
			forwardNews.messageImg = new ArrayList<String>();
			source.readStringList(forwardNews.messageImg);
			forwardNews.time = source.readLong();

			return forwardNews;
		}
	};
}
