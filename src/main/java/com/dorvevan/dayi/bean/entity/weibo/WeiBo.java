/*
 * Post list item passed between screens as a Parcelable. The twelve int fields are packed into one
 * int array, followed by username, level, publishtime and the two nested parcelables.
 * createFromParcel unpacks that array by fixed index, so the array order in writeToParcel and the
 * indexes there form one contract.
 */
package com.dorvevan.dayi.bean.entity.weibo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 微博（列表项），在界面间以 Parcelable 传递
 */
public class WeiBo implements Parcelable {
	/** 微博id */
	public int microblogid;
	/** 用户id */
	public int userid;
	public String username;
	/** 大咖等级 */
	public String level;
	public int sex;
	/** 发布时间 */
	public long publishtime;
	/** 赞数 */
	public int heartnum;
	public int collectionnum;
	public int commentnum;
	public int forwardnum;
	/** 关注数 */
	public int guanzhunum;
	/** 是否赞了，0未赞1赞了 */
	public int isgood;
	/** 是否收藏了，1收藏 0未收藏 */
	public int isCollection;
	/** 是否关注，1关注 0未关注 */
	public int isfollow;
	/** 是否转发，1 转发（原微博在 contentDetail） */
	public int isRepost;
	public ContentTitle contentTitle;
	public ContentDetail contentDetail;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Adding an int field means appending it at the end of this array and reading it at the
		// next index, 12, in createFromParcel.
		dest.writeIntArray(new int[] { microblogid, userid, sex, heartnum, collectionnum, commentnum, forwardnum,
				guanzhunum, isgood, isCollection, isfollow, isRepost });
		dest.writeString(username);
		dest.writeString(level);
		dest.writeLong(publishtime);
		// Either nested object may be null: writeParcelable records a null marker, and
		// readParcelable gives null back for it.
		dest.writeParcelable(contentTitle, flags);
		dest.writeParcelable(contentDetail, flags);
	}

	public static final Parcelable.Creator<WeiBo> CREATOR = new Creator<WeiBo>() {
		@Override
		public WeiBo[] newArray(int size) {
			return new WeiBo[size];
		}

		@Override
		public WeiBo createFromParcel(Parcel source) {
			WeiBo w = new WeiBo();
			int[] n = source.createIntArray();
			w.microblogid = n[0];
			w.userid = n[1];
			w.sex = n[2];
			w.heartnum = n[3];
			w.collectionnum = n[4];
			w.commentnum = n[5];
			w.forwardnum = n[6];
			w.guanzhunum = n[7];
			w.isgood = n[8];
			w.isCollection = n[9];
			w.isfollow = n[10];
			w.isRepost = n[11];
			w.username = source.readString();
			w.level = source.readString();
			w.publishtime = source.readLong();
			// Each nested object is read with its own class's loader so that the Parcel can find
			// its CREATOR.
			w.contentTitle = source.readParcelable(ContentTitle.class.getClassLoader());
			w.contentDetail = source.readParcelable(ContentDetail.class.getClassLoader());
			return w;
		}
	};
}
