/*
 * Holds one feed entry (author, text, images, counters, flags and any forwarded posts) and
 * flattens it into a Parcel so it can move between Activities. writeToParcel and createFromParcel
 * walk the same twenty fields in one fixed order; the Parcel stores no names, so both must change
 * together. convert2WeiBo builds a reduced WeiBo for code that works with that type.
 */
package com.dorvevan.dayi.bean.entity.wode;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvevan.dayi.bean.entity.weibo.ContentTitle;
import com.dorvevan.dayi.bean.entity.weibo.TuPian;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友动态信息（滚动列表）
 */
public class DongTaiListInfo implements Parcelable {

	/** 新闻id */
	public int newsId;
	/** 用户id */
	public int userid;
	/** 用户名 */
	public String username;
	/** 头像 */
	public int icon;
	/** 大咖等级 */
	public String level;
	/** 用户性别 */
	public int sex;
	/** 微博简介 */
	public String message;
	/** 原图地址列表 */
	public List<String> messageImg;
	/** 微博标题 */
	public String messageTitle;
	/** 发布时间 */
	public long time;
	/** 类型 0为普通全下文，1为只有图片的微博，2为有图片和文字标题的微博，4为被转发的微博 */
	public int type = 0;
	public int typer = 0;
	/** 收藏数 */
	public int collectionnum = 0;
	/** 评论数 */
	public int commentnum = 0;
	/** 赞数 */
	public int heartnum = 0;
	/** 转发数 */
	public int forwardnum = 0;
	/** 关注数 */
	public int attention = 0;
	/** 转发的微博 */
	public List<ForwardNews> forwardnews;
	/** 是否赞了，1赞了，0未赞 */
	public int isZan;
	/** 是否收藏了 */
	public int isCollection;

	/** 将此类的对象转换成WeiBo的对象 */
	public WeiBo convert2WeiBo() {
		// Only the id, user id, user name and title text reach the WeiBo. The title gets empty
		// image and At lists rather than null, and the counters, flags, images and forwarded posts
		// are not copied.
		WeiBo weiBo = new WeiBo();

		ContentTitle contentTitle = new ContentTitle();
		contentTitle.content = messageTitle;
		contentTitle.imglist = new ArrayList<TuPian>();
		contentTitle.userList = new ArrayList<>();
		weiBo.contentTitle = contentTitle;

		weiBo.microblogid = newsId;
		weiBo.userid = userid;
		weiBo.username = username;

		return weiBo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(newsId);
		dest.writeInt(userid);
		dest.writeString(username);

		dest.writeInt(icon);
		dest.writeString(level);
		dest.writeInt(sex);
		dest.writeString(message);
		// writeStringList handles a List<String> directly and needs no class loader on read; a
		// null list comes back empty, because the reader supplies a new ArrayList.
		dest.writeStringList(messageImg);
		dest.writeString(messageTitle);
		dest.writeLong(time);

		dest.writeInt(type);
		dest.writeInt(typer);
		dest.writeInt(collectionnum);
		dest.writeInt(commentnum);
		dest.writeInt(heartnum);
		dest.writeInt(forwardnum);
		dest.writeInt(attention);

		// writeList stores each ForwardNews with its class name, so the reader passes
		// ForwardNews's class loader.
		dest.writeList(forwardnews);
		dest.writeInt(isZan);
		dest.writeInt(isCollection);
	}

	public static final Parcelable.Creator<DongTaiListInfo> CREATOR = new Creator<DongTaiListInfo>() {

		@Override
		public DongTaiListInfo[] newArray(int size) {
			return new DongTaiListInfo[size];
		}

		@Override
		public DongTaiListInfo createFromParcel(Parcel source) {
			DongTaiListInfo dongTaiListInfo = new DongTaiListInfo();

			dongTaiListInfo.newsId = source.readInt();
			dongTaiListInfo.userid = source.readInt();
			dongTaiListInfo.username = source.readString();

			dongTaiListInfo.icon = source.readInt();
			dongTaiListInfo.level = source.readString();
			dongTaiListInfo.sex = source.readInt();
			dongTaiListInfo.message = source.readString();

			// readStringList fills an existing list, so one is created first.
			dongTaiListInfo.messageImg = new ArrayList<String>();
			source.readStringList(dongTaiListInfo.messageImg);

			dongTaiListInfo.messageTitle = source.readString();
			dongTaiListInfo.time = source.readLong();
			// type and typer are read back-to-back in the order they were written; swapping these
			// two reads would silently swap their values.
			dongTaiListInfo.type = source.readInt();
			dongTaiListInfo.typer = source.readInt();

			dongTaiListInfo.collectionnum = source.readInt();
			dongTaiListInfo.commentnum = source.readInt();
			dongTaiListInfo.heartnum = source.readInt();
			dongTaiListInfo.forwardnum = source.readInt();
			dongTaiListInfo.attention = source.readInt();

			dongTaiListInfo.forwardnews = new ArrayList<ForwardNews>();
			source.readList(dongTaiListInfo.forwardnews,
					ForwardNews.class.getClassLoader());
			dongTaiListInfo.isZan = source.readInt();
			dongTaiListInfo.isCollection = source.readInt();
			return dongTaiListInfo;
		}
	};

}
