/*
 * One picture list item: the picture, its poster, audio details and like and comment counts. It is
 * Parcelable so it can pass between Android components. writeToParcel and CREATOR must handle the
 * fields in the same order and with the same types.
 */
package com.dorvevan.dayi.bean.entity.suishoupai;

import android.os.Parcel;
import android.os.Parcelable;

public class TuPianLieBiao implements Parcelable{
	public int picid;// -图片id：7,
	public String filename;// -图片名称：2015_0603_170932_751,
	public String filepath;// -图片路径：wp104234dd,
	public int uid;// -用户id：1732,
	public int userzannum;// -个人赞数量：10,
	public String username;// -用户：刘德华,
	public int gender;// 性别(0=未设置,1=男 2=女
	public String dateline;// -添加时间：10小时前,
	public int isaudio;// -是否有语音：1,
	public String audiopath;// -语音存放名称:（wp104234dd/2015_0603_170932_751.amr）
	public String audiolen;// -语音播放时长长度,
	public int zannum;// -赞的数量：16,
	public int commentnum;// -评论数量：20,
	public String imgheight;// 图片高度
	
	public static final Parcelable.Creator<TuPianLieBiao> CREATOR = new Creator<TuPianLieBiao>() {

		// The framework uses this to create arrays when it unparcels lists of items.
		@Override
		public TuPianLieBiao[] newArray(int size) {
			return new TuPianLieBiao[size];
		}

		@Override
		public TuPianLieBiao createFromParcel(Parcel source) {
			// Reads must follow writeToParcel's order exactly, because a Parcel stores values by
			// position with no field names; a swapped or missing line misaligns every later field.
			TuPianLieBiao tuPianLieBiao = new TuPianLieBiao();
			tuPianLieBiao.picid=source.readInt();
			tuPianLieBiao.filename=source.readString();
			tuPianLieBiao.filepath=source.readString();
			tuPianLieBiao.uid=source.readInt();
			tuPianLieBiao.userzannum=source.readInt();
			tuPianLieBiao.username=source.readString();
			tuPianLieBiao.gender=source.readInt();
			tuPianLieBiao.dateline=source.readString();
			tuPianLieBiao.isaudio=source.readInt();
			tuPianLieBiao.audiopath=source.readString();
			tuPianLieBiao.audiolen=source.readString();
			tuPianLieBiao.zannum=source.readInt();
			tuPianLieBiao.commentnum=source.readInt();
			tuPianLieBiao.imgheight=source.readString();
			return tuPianLieBiao;
		}
	};

	/**
	 * Zero means the parcel carries no file descriptors or other special objects.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * To add a field, insert the write here and the read in createFromParcel at the same position,
	 * with the same type.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(picid);
		dest.writeString(filename);
		dest.writeString(filepath);
		dest.writeInt(uid);
		dest.writeInt(userzannum);
		dest.writeString(username);
		dest.writeInt(gender);
		dest.writeString(dateline);
		dest.writeInt(isaudio);
		dest.writeString(audiopath);
		dest.writeString(audiolen);
		dest.writeInt(zannum);
		dest.writeInt(commentnum);
		dest.writeString(imgheight);
	}
}
