/*
 * A detail record for one tea house, including the response's errorcode and message, that can be
 * passed inside a Parcel. writeToParcel and createFromParcel walk the same 25 fields in the same
 * order, with ints and strings interleaved. That order is the format itself, so any field that is
 * added or moved must be changed in both places at the same position.
 */
package com.dorvevan.dayi.bean.entity.chichaqu;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 *         查庄馆详情
 */
public class ChaZhuangXiangQing implements Parcelable {
	/** 返回码 */
	public String errorcode;
	/** 错误信息 */
	public String message;
	/** 营业开始时间 */
	public String starttime;
	/** 营业结束时间 */
	public String endtime;
    /**茶庄馆经验值*/
	public int experiencescore;
	public int teahouseid;
	/** 人均消费*/
	public int teahousemoney;
	/** 茶庄馆联系电话 */
	public String teahousetel;
    /**茶庄馆介绍*/
	public String teahouseintro;
	/** 茶庄馆地址 */
	public String address;
	/** 点赞数 */
	public int favournum;
	/** 环境评分 */
	public int settingscore;
    /**茶庄馆特色*/
	public String teahousefeature;
	/** 服务评分 */
	public int serverscore;
	/** 茶庄馆图片 */
	public String teahouseimg;
	/** 茶庄馆名称*/
	public String teahousename;
	/** 综合评分 */
	public int synthscore;
	public String teahouseserver;
	/**评论数量*/
	public int commentnum;
	 /**简介*/
	public String introduction;
	 /**茶庄经度*/
	public String teahousex;
	 /**茶庄纬度*/
	public String teahousey;
	 /**是否已赞*/
	public int ispraise;
	 /**是否已收藏*/
	public int iscollection;
	 /**收藏人数*/
	public int collecnum;

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Text fields may be null: Parcel.writeString records the null and readString returns it, so
	 * unset strings round-trip as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(errorcode);
		dest.writeString(message);
		dest.writeString(starttime);
		dest.writeString(endtime);
		// From here on, ints and strings alternate: experiencescore, teahouseid and teahousemoney
		// are ints, then teahousetel is a string. Each read must use the matching type, or every
		// later value comes from the wrong bytes.
		dest.writeInt(experiencescore);
		dest.writeInt(teahouseid);
		dest.writeInt(teahousemoney);
		dest.writeString(teahousetel);
		dest.writeString(teahouseintro);
		dest.writeString(address);
		dest.writeInt(favournum);
		dest.writeInt(settingscore);
		dest.writeString(teahousefeature);
		dest.writeInt(serverscore);
		dest.writeString(teahouseimg);
		dest.writeString(teahousename);
		dest.writeInt(synthscore);
		dest.writeString(teahouseserver);
		dest.writeInt(commentnum);
		dest.writeString(introduction);
		dest.writeString(teahousex);
		dest.writeString(teahousey);
		dest.writeInt(ispraise);
		dest.writeInt(iscollection);
		dest.writeInt(collecnum);
	}

	/**
	 * Parcelable requires this static field under the exact name CREATOR to rebuild instances.
	 */
	public static final Parcelable.Creator<ChaZhuangXiangQing> CREATOR = new Parcelable.Creator<ChaZhuangXiangQing>() {

		// Allocates an array of the requested size with null slots, for parcelling arrays of this
		// type.
		@Override
		public ChaZhuangXiangQing[] newArray(int size) {
			return new ChaZhuangXiangQing[size];
		}

		@Override
		public ChaZhuangXiangQing createFromParcel(Parcel source) {

			// Reads each field at the position writeToParcel wrote it; for example, the seventh
			// value read is teahousemoney, which is also the seventh value written.
			ChaZhuangXiangQing chaZhuangXiangQing = new ChaZhuangXiangQing();
			chaZhuangXiangQing.errorcode = source.readString();
			chaZhuangXiangQing.message = source.readString();
			chaZhuangXiangQing.starttime = source.readString();
			chaZhuangXiangQing.endtime = source.readString();
			chaZhuangXiangQing.experiencescore = source.readInt();
			chaZhuangXiangQing.teahouseid = source.readInt();
			chaZhuangXiangQing.teahousemoney = source.readInt();
			chaZhuangXiangQing.teahousetel = source.readString();
			chaZhuangXiangQing.teahouseintro = source.readString();
			chaZhuangXiangQing.address = source.readString();
			chaZhuangXiangQing.favournum = source.readInt();
			chaZhuangXiangQing.settingscore = source.readInt();
			chaZhuangXiangQing.teahousefeature = source.readString();
			chaZhuangXiangQing.serverscore = source.readInt();
			chaZhuangXiangQing.teahouseimg = source.readString();
			chaZhuangXiangQing.teahousename = source.readString();
			chaZhuangXiangQing.synthscore = source.readInt();
			chaZhuangXiangQing.teahouseserver = source.readString();
			chaZhuangXiangQing.commentnum = source.readInt();
			chaZhuangXiangQing.introduction = source.readString();
			chaZhuangXiangQing.teahousex = source.readString();
			chaZhuangXiangQing.teahousey = source.readString();
			chaZhuangXiangQing.ispraise = source.readInt();
			chaZhuangXiangQing.iscollection = source.readInt();
			chaZhuangXiangQing.collecnum = source.readInt();
			return chaZhuangXiangQing;
		}

	};
}
