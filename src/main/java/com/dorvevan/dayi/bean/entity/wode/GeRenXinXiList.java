/*
 * Holds a user's profile as public fields and lets it travel between Android components as a
 * Parcelable. writeToParcel writes every field in declaration order, and CREATOR.createFromParcel
 * reads them back in exactly that order into a fresh instance. Parcel values carry no names, so
 * adding, removing or reordering a field on one side without the other shifts every later value.
 */
package com.dorvevan.dayi.bean.entity.wode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GeRenXinXiList implements Parcelable {

	public String backimg;
	public int icon;
	public String username;
	public int userid;
	public String level;
	public int integral;
	public String realname;
	public int sex;
	public int birthday;
	public int birthmonth;
	public int birthyear;
	public String address;
	public String hobby;
	public String qq;
	public String weibo;
	public String weixin;
	public String email;
	public List<String> teaHobby;
	public String teayear;
	public List<String> activity;
	public List<String> communication;
	public List<String> teaidentity;
	public String cellphone;
	public String signature;
	public String shaddress;

	/**
	 * Returning 0 reports that the flattened data holds no special objects such as file
	 * descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The flags argument is ignored; each field goes out in the sequence the reader expects,
	 * strings through writeString, ints through writeInt and lists through writeStringList.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.backimg);

		dest.writeInt(this.icon);

		dest.writeString(this.username);

		dest.writeInt(this.userid);

		dest.writeString(this.level);

		dest.writeInt(this.integral);

		dest.writeString(this.realname);

		dest.writeInt(this.sex);

		dest.writeInt(this.birthday);

		dest.writeInt(this.birthmonth);

		dest.writeInt(this.birthyear);

		dest.writeString(this.address);

		dest.writeString(this.hobby);

		dest.writeString(this.qq);

		dest.writeString(this.weibo);

		dest.writeString(this.weixin);

		dest.writeString(this.email);

		dest.writeStringList(this.teaHobby);

		dest.writeString(this.teayear);

		dest.writeStringList(this.activity);

		dest.writeStringList(this.communication);

		dest.writeStringList(this.teaidentity);

		dest.writeString(this.cellphone);

		dest.writeString(this.signature);

		dest.writeString(this.shaddress);
	}

	/**
	 * Android finds this public static field by name to rebuild instances, so its name and
	 * modifiers must stay as they are.
	 */
	public static final Parcelable.Creator<GeRenXinXiList> CREATOR = new Creator<GeRenXinXiList>() {

		@Override
		public GeRenXinXiList[] newArray(int size) {

			return new GeRenXinXiList[size];
		}

		@Override
		public GeRenXinXiList createFromParcel(Parcel source) {

			// Starts from the no-argument constructor, so any field not read below keeps its Java
			// default.
			GeRenXinXiList geRenXinXiList = new GeRenXinXiList();

			geRenXinXiList.backimg = source.readString();

			geRenXinXiList.icon = source.readInt();

			geRenXinXiList.username = source.readString();

			geRenXinXiList.userid = source.readInt();

			geRenXinXiList.level = source.readString();

			geRenXinXiList.integral = source.readInt();

			geRenXinXiList.realname = source.readString();

			geRenXinXiList.sex = source.readInt();

			geRenXinXiList.birthday = source.readInt();

			geRenXinXiList.birthmonth = source.readInt();

			geRenXinXiList.birthyear = source.readInt();

			geRenXinXiList.address = source.readString();

			geRenXinXiList.hobby = source.readString();

			geRenXinXiList.qq = source.readString();

			geRenXinXiList.weibo = source.readString();

			geRenXinXiList.weixin = source.readString();

			geRenXinXiList.email = source.readString();

			// readStringList fills an existing list rather than returning one, so each list field
			// gets a new ArrayList first; after this method these four list fields are never null.
			geRenXinXiList.teaHobby = new ArrayList<String>();
			source.readStringList(geRenXinXiList.teaHobby);

			geRenXinXiList.teayear = source.readString();

			geRenXinXiList.activity = new ArrayList<String>();
			source.readStringList(geRenXinXiList.activity);

			geRenXinXiList.communication = new ArrayList<String>();
			source.readStringList(geRenXinXiList.communication);

			geRenXinXiList.teaidentity = new ArrayList<String>();
			source.readStringList(geRenXinXiList.teaidentity);

			geRenXinXiList.cellphone = source.readString();

			geRenXinXiList.signature = source.readString();

			geRenXinXiList.shaddress = source.readString();

			return geRenXinXiList;
		}
	};

}
