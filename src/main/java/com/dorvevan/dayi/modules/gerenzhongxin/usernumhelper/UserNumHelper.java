package com.dorvevan.dayi.modules.gerenzhongxin.usernumhelper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.SimpleUserInfo;
import com.dorvevan.dayi.database.dayi.userinfo.UserInfoDAO;
import com.dorvevan.dayi.modules.chichaqu.youhui.badge.BadgeView;
import com.dorvevan.dayi.modules.chichaqu.youhui.badge.BadgeViews;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

import java.util.Map;

/**
 * Unread counts of the personal centre (dynamics, news, photos) and of new friends: the server's
 * totals are kept in UserInfoTable, and the unread count is the total less the count already
 * seen. Badges show over the views they mark.
 */
public class UserNumHelper {

	/** Unread counts of the personal centre rows. */
	public interface OnNumDataChangedListener {
		void onDongTai(int dongtainum);

		void onNews(int newsnum);

		void onPhotos(int photosnum);
	}

	/** Whether any personal-centre count is unread. */
	public interface OnShowViewListener {
		void onShowView(boolean isShow);
	}

	/** Unread count of new friends. */
	public interface OnNumHaoYouChangedListener {
		void onHaoYou(int haoyounum);
	}

	/** Whether a new friend is unread. */
	public interface OnShowHaoYouViewListener {
		void onShouHaoYouView(boolean isShow);
	}

	private final Context context;

	public UserNumHelper(Context context) {
		this.context = context;
	}

	/** A dot badge at the top right of a bottom bar, left of it by marginLeft dip. */
	public BadgeViews<ImageView> ShowNumView(View target, int marginLeft) {
		ImageView dot = new ImageView(context);
		dot.setImageResource(R.drawable.older_badge_dot);
		BadgeViews<ImageView> badge = new BadgeViews<ImageView>(context, target, BadgeView.POSITION_TOP_LEFT, dot);
		float density = context.getResources().getDisplayMetrics().density;
		badge.setBadeMargins((int) (marginLeft * density), 0, 0, 0);
		badge.setBadgeParams(10);
		return badge;
	}

	public BadgeViews<TextView> ShowNumTextView(TextView target) {
		return ShowNumTextView(target, 0);
	}

	/** A count badge at the right of a row, in from its edge by marginRight dip. */
	public BadgeViews<TextView> ShowNumTextView(TextView target, int marginRight) {
		TextView num = new TextView(context);
		num.setTextColor(0xffffffff);
		num.setBackgroundResource(R.drawable.older_badge_dot);
		BadgeViews<TextView> badge = new BadgeViews<TextView>(context, target, BadgeView.POSITION_RIGHT_CENTER, num);
		float density = context.getResources().getDisplayMetrics().density;
		badge.setBadeMargins(0, 0, (int) (marginRight * density), 0);
		return badge;
	}

	/** Shows the count on the badge, or hides the badge when nothing is unread. */
	public void setBadgeViewShow(BadgeViews<TextView> badge, int num) {
		if (badge == null)
			return;
		if (num > 0) {
			badge.getView().setText(String.valueOf(num));
			badge.show();
		} else {
			badge.hide();
		}
	}

	/** Asks the server for the user's totals, stores them and then tells the listeners. */
	public void loadUserNum(final String userid, final OnNumDataChangedListener dataListener,
			final OnShowViewListener showListener, final OnNumHaoYouChangedListener haoYouListener,
			final OnShowHaoYouViewListener showHaoYouListener) {
		if (TextUtils.isEmpty(userid))
			return;
		new WoDeImpl(context).simpleUserInfo(userid, new DaYiHttpJsonResponseHandler<SimpleUserInfo>() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, SimpleUserInfo response) {
				if (response != null && TextUtils.equals(response.errorcode, "0")) {
					new UserInfoDAO(context).updateAllUserNum(userid, response.album, response.news, response.haoyounum,
							response.dtnum);
					getLookUserNum(userid, dataListener, showListener, haoYouListener, showHaoYouListener);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
					SimpleUserInfo errorResponse) {
			}
		});
	}

	public void getLookUserNum(String userid, OnNumDataChangedListener dataListener, OnShowViewListener showListener) {
		getLookUserNum(userid, dataListener, showListener, null, null);
	}

	public void getLookUserNum(String userid, OnNumHaoYouChangedListener haoYouListener,
			OnShowHaoYouViewListener showHaoYouListener) {
		getLookUserNum(userid, null, null, haoYouListener, showHaoYouListener);
	}

	/** Reads the unread counts stored for the user and tells each listener given. */
	public void getLookUserNum(String userid, OnNumDataChangedListener dataListener, OnShowViewListener showListener,
			OnNumHaoYouChangedListener haoYouListener, OnShowHaoYouViewListener showHaoYouListener) {
		Map<String, Integer> map = new UserInfoDAO(context).queryUserLookNumInfo(userid);
		int dynamic = value(map, "dynamic"), news = value(map, "news"), photos = value(map, "photos"),
				haoyou = value(map, "haoyou");
		if (dataListener != null) {
			dataListener.onDongTai(dynamic);
			dataListener.onNews(news);
			dataListener.onPhotos(photos);
		}
		if (showListener != null)
			showListener.onShowView(dynamic > 0 || news > 0 || photos > 0);
		if (haoYouListener != null)
			haoYouListener.onHaoYou(haoyou);
		if (showHaoYouListener != null)
			showHaoYouListener.onShouHaoYouView(haoyou > 0);
	}

	private static int value(Map<String, Integer> map, String key) {
		Integer n = map.get(key);
		return n == null ? 0 : n;
	}
}
