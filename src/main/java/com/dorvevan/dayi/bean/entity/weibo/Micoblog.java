/*
 * Holds one post's author, time, counters, flags and images, and flattens them into a Parcel field
 * by field. createFromParcel reads the same twelve values in the same order writeToParcel wrote
 * them. A Parcel keeps no field names, so adding, removing or reordering a field in one method
 * without the other shifts every later value.
 */
package com.dorvevan.dayi.bean.entity.weibo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 微博详情（这里继承Parcelable的意思就是，布局中用Activity传递对象时，该类中所有变量都要是能被Parcel序列化的，
 * 你就要把在这个类中不能序列化的变量删除了，你如果给某个变量写上get和set也没用的。）
 */
public class Micoblog implements Parcelable {
	/**
	 * 微博id
	 */
	public int microblogid;
	/** 发布时间 */
	public float publishtime;
	/** 用户名 */
	public String username;
	/** 用户id */
	public int userid;
	/** 大咖等级 */
	public String level;
	/** 用户性别 */
	public int sex;
	/** 收藏数 */
	public int collectionnum;
	/** 是否关注，1关注 0未关注 */
	public int isfollow;
	/** 是否赞了，0未赞1赞了 */
	public int isgood;
	/** 是否收藏了，1收藏 0未收藏 */
	public int isCollection;
	/** 微博详情 */
	public String blogdetail;
	/** 图片地址列表 */
	public List<TuPian> imglist;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// publishtime is a float, so writeFloat here pairs with readFloat on the reading side; a
		// different width on either side would misalign everything after it.
		dest.writeInt(microblogid);
		dest.writeFloat(publishtime);
		dest.writeString(username);
		dest.writeInt(userid);
		dest.writeString(level);
		dest.writeInt(sex);
		dest.writeInt(collectionnum);
		dest.writeInt(isfollow);
		dest.writeInt(isgood);
		dest.writeInt(isCollection);
		dest.writeString(blogdetail);
		dest.writeList(imglist);
	}

	public static final Parcelable.Creator<Micoblog> CREATOR = new Creator<Micoblog>() {

		@Override
		public Micoblog[] newArray(int size) {
			return new Micoblog[size];
		}

		@Override
		public Micoblog createFromParcel(Parcel source) {
			Micoblog micoblog = new Micoblog();
			micoblog.microblogid = source.readInt();
			micoblog.publishtime = source.readFloat();
			micoblog.username = source.readString();
			micoblog.userid = source.readInt();
			micoblog.level = source.readString();
			micoblog.sex = source.readInt();
			micoblog.collectionnum = source.readInt();
			micoblog.isfollow = source.readInt();
			micoblog.isgood = source.readInt();
			micoblog.isCollection = source.readInt();
			micoblog.blogdetail = source.readString();
			// readList fills the list it is given, so an empty ArrayList is made first; each
			// TuPian is rebuilt through its own class loader.
			micoblog.imglist = new ArrayList<TuPian>();
			source.readList(micoblog.imglist, TuPian.class.getClassLoader());

			return micoblog;
		}
	};
}
