package com.dorvevan.dayi.modules.gerenzhongxin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.SimpleUserInfo;
import com.dorvevan.dayi.database.dayi.userinfo.UserInfoDAO;
import com.dorvevan.dayi.modules.chichaqu.youhui.badge.BadgeViews;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.gerenzhongxin.dongtai.DongtaiActivity2;
import com.dorvevan.dayi.modules.gerenzhongxin.gerenziliao.GeRenZiLiaoActivity;
import com.dorvevan.dayi.modules.gerenzhongxin.jilu.JiLuActivity;
import com.dorvevan.dayi.modules.gerenzhongxin.shezhi.SheZhiActivity;
import com.dorvevan.dayi.modules.gerenzhongxin.usernumhelper.UserNumHelper;
import com.dorvevan.dayi.modules.gerenzhongxin.wodehuodong.WoDeHuoDongActivity;
import com.dorvevan.dayi.modules.gerenzhongxin.wodequanzi.WoDeQuanZiActivity2;
import com.dorvevan.dayi.modules.gerenzhongxin.wodeshoucang.WoDeShouCangActivity;
import com.dorvevan.dayi.modules.gerenzhongxin.wodeyouhuijuan.YouHuiJuanActivity;
import com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian.WoDeZhaoPianActivity;
import com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.XiaoXiActivity;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;

import org.apache.http.Header;

public class GeRenZhongXinFragment extends DaYiFragment implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener<ScrollView>, UserNumHelper.OnNumDataChangedListener,
		UserNumHelper.OnShowViewListener {

	private TextView tv_username;
	private TextView tv_level;
	private TextView tv_focus;
	private ImageView iv_photo;
	private TextView tv_dongtai;
	private TextView tv_xiaoxi;
	private TextView tv_shezhi;
	private TextView tv_jilu;
	private TextView tv_wodezhaopian;
	private TextView tv_wodequanzi;
	private TextView tv_wodeshoucang;
	private TextView tv_wodedingdan;
	private TextView tv_gouwuche;
	private PullToRefreshScrollView refreshScrollView;
	private View btPhotos;
	private View btDongtai;
	private View btNews;
	private BadgeViews<TextView> badgeZhaopian;
	private BadgeViews<TextView> badgeNews;
	private BadgeViews<TextView> badgeDongtai;
	private WoDe woDe;
	private SimpleUserInfo userInfo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_gerenzhongxin, container,
				false);
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		refreshScrollView = (PullToRefreshScrollView) view
				.findViewById(R.id.sl_content);
		iv_photo = (ImageView) view
				.findViewById(R.id.iv_gerenziliao_gerenzhongxin);
		tv_dongtai = (TextView) view.findViewById(R.id.tv_dongtai);
		tv_username = (TextView) view.findViewById(R.id.tv_nicheng);
		tv_level = (TextView) view.findViewById(R.id.tv_huinicheng);
		tv_xiaoxi = (TextView) view.findViewById(R.id.tv_xiaoxi);
		tv_focus = (TextView) view.findViewById(R.id.tv_guanzhu);
		tv_shezhi = (TextView) view.findViewById(R.id.tv_shezhi);
		tv_jilu = (TextView) view.findViewById(R.id.tv_jilu);
		tv_wodezhaopian = (TextView) view.findViewById(R.id.tv_wodezhaopian);
		tv_wodequanzi = (TextView) view.findViewById(R.id.tv_wodequanzi);
		tv_wodeshoucang = (TextView) view.findViewById(R.id.tv_wodeshoucang);
		tv_wodedingdan = (TextView) view.findViewById(R.id.tv_wodedingdan);
		tv_gouwuche = (TextView) view.findViewById(R.id.tv_gouwuche);
		
		// Each row's TextView must sit directly inside a RelativeLayout; otherwise these casts
		// throw ClassCastException.
		iv_photo.setOnClickListener(this);
		((RelativeLayout) tv_dongtai.getParent()).setOnClickListener(this);
		((RelativeLayout) tv_xiaoxi.getParent()).setOnClickListener(this);
		((RelativeLayout) tv_shezhi.getParent()).setOnClickListener(this);
		((RelativeLayout) tv_jilu.getParent()).setOnClickListener(this);
		((RelativeLayout) tv_wodezhaopian.getParent()).setOnClickListener(this);
		((RelativeLayout) tv_wodequanzi.getParent()).setOnClickListener(this);
		((RelativeLayout) tv_wodeshoucang.getParent()).setOnClickListener(this);
		((RelativeLayout) tv_wodedingdan.getParent()).setOnClickListener(this);
		((RelativeLayout) tv_gouwuche.getParent()).setOnClickListener(this);
		
		btDongtai = view.findViewById(R.id.btDongtai);
		btDongtai.setOnClickListener(this);
		btNews = view.findViewById(R.id.btNews);
		btNews.setOnClickListener(this);
		btPhotos = view.findViewById(R.id.btPhotos);
		btPhotos.setOnClickListener(this);

		// Each badge wraps the TextView of its row; onDongTai, onNews and onPhotos update these
		// three objects.
		badgeZhaopian = new UserNumHelper(getActivity())
				.ShowNumTextView(tv_wodezhaopian);
		badgeNews = new UserNumHelper(getActivity()).ShowNumTextView(tv_xiaoxi);
		badgeDongtai = new UserNumHelper(getActivity())
				.ShowNumTextView(tv_dongtai);

		refreshScrollView.setOnRefreshListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// woDe is only set here, and onRefresh relies on it being non-null.
		woDe = new WoDeImpl(getActivity());
		woDe.simpleUserInfo(User.getInstance().getUserId(getActivity()),
				handler);

	}

	@Override
	public void onClick(View v) {
		// These three buttons do nothing until a user-info response has arrived, because their
		// counts come from userInfo.
		if (v == btDongtai) {
			// 动态
			if (userInfo != null) {
				// The count last fetched from the server is saved for this user before the screen
				// opens.
				new UserInfoDAO(getActivity()).updateDynamicNum(User
						.getInstance().getUserId(getActivity()), userInfo.dtnum);
				startActivityForResult(new Intent(getActivity(),
						DongtaiActivity2.class), GoToNext);
			}
		} else if (v == btNews) {
			// 消息
			if (userInfo != null) {
				new UserInfoDAO(getActivity()).updateNewsNum(User.getInstance()
						.getUserId(getActivity()), userInfo.news);
				startActivityForResult(new Intent(getActivity(),
						XiaoXiActivity.class), GoToNext);
			}
		} else if (v == btPhotos) {
			// 相册
			if (userInfo != null) {
				new UserInfoDAO(getActivity()).updatePhotosNum(User
						.getInstance().getUserId(getActivity()), userInfo.album);
				startActivityForResult(new Intent(getActivity(),
						WoDeZhaoPianActivity.class), GoToNext);
			}
		} else if (v == tv_wodeshoucang.getParent()) {
			startActivity(new Intent(getActivity(), WoDeShouCangActivity.class));
		} else if (v == tv_gouwuche.getParent()) {
			startActivity(new Intent(getActivity(), WoDeHuoDongActivity.class));
		} else if (v == tv_shezhi.getParent()) {
			startActivity(new Intent(getActivity(), SheZhiActivity.class));
		} else if (v == tv_jilu.getParent()) {
			startActivity(new Intent(getActivity(), JiLuActivity.class));
		} else if (v == tv_wodequanzi.getParent()) {
			startActivity(new Intent(getActivity(), WoDeQuanZiActivity2.class));
		} else if (v == iv_photo) {
			startActivity(new Intent(getActivity(), GeRenZiLiaoActivity.class));
		} else if (v == tv_wodedingdan.getParent()) {
			startActivity(new Intent(getActivity(), YouHuiJuanActivity.class));
		}
		// Runs after every click, including a badge button ignored because userInfo is still null.
		TextHelper.showAnim(getActivity());
	}

	/**
	 * Created once with the fragment and reused by both the first load and every pull-to-refresh,
	 * so its callbacks always write into this fragment's views.
	 */
	private GsonHttpResponseHandler<SimpleUserInfo> handler = new GsonHttpResponseHandler<SimpleUserInfo>(
			getActivity(), SimpleUserInfo.class, true) {

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				SimpleUserInfo errorResponse) {

		}

		@Override
		public void onFinish() {
			super.onFinish();
			// Runs after success and failure alike, so the pull-to-refresh indicator always stops
			// even though onFailure does nothing.
			refreshScrollView.onRefreshComplete();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, SimpleUserInfo response,
				boolean isCacheData) {
			// Stored before the error code is checked, so any parsed response, even one carrying
			// an error code, enables the three badge buttons in onClick.
			userInfo = response;
			Context mContext = getActivity();
			if (TextUtils.equals(response.errorcode, GeRenZhongXinFragment.STATUS_SUCCESS)) {
				tv_username.setText(response.username);
				Gender.insertGender2UI(tv_username, response.gender);
				tv_level.setText(response.level);
				tv_focus.setText(response.gznum + "人关注");

				String userid = User.getInstance().getUserId(mContext);

				// Both caches are cleared for every icon size before loading, so a changed avatar
				// served under the same URL is fetched again instead of shown from a stale cache
				// entry.
				clearAvatarDiskCache(mContext, userid);
				clearAvatarMemoryCache(mContext, userid);
				ImageHelper.setShowImage(
						Global.Avatar_Url(mContext, userid, Global.IconType.Middle),
						iv_photo);
				// The server's counts are written to the local database first; the recount below
				// then sends the badge numbers back through onDongTai, onNews and onPhotos.
				new UserInfoDAO(mContext).updateAllUserNum(userid,
						response.album, response.news, response.haoyounum,
						response.dtnum);
				new UserNumHelper(mContext).getLookUserNum(userid,
						GeRenZhongXinFragment.this,
						GeRenZhongXinFragment.this, null, null);
			} else {
				showMessage(mContext, response.message);
			}
		}

		private void clearAvatarMemoryCache(Context ctx, String userid) {
			if (ctx != null) {
				MemoryCache memoryCache = ImageLoader.getInstance()
						.getMemoryCache();
				Global.IconType[] values = Global.IconType.values();
				for (Global.IconType iconType : values) {
					MemoryCacheUtils.removeFromCache(
							Global.Avatar_Url(ctx, userid, iconType),
							memoryCache);
				}
			}
		}

		private void clearAvatarDiskCache(Context ctx, String userid) {
			if (ctx != null) {
				DiskCache diskCache = ImageLoader.getInstance().getDiskCache();
				Global.IconType[] values = Global.IconType.values();
				for (Global.IconType iconType : values) {
					DiskCacheUtils.removeFromCache(
							Global.Avatar_Url(ctx, userid, iconType), diskCache);
				}
			}
		}
	};

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// 更新网络数据
		woDe.simpleUserInfo(User.getInstance().getUserId(getActivity()),
				handler);
	}

	/**
	 * Request code for the three badge screens; onActivityResult recounts only for this code.
	 */
	private static final int GoToNext = 132;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a RESULT_OK return from one of those screens triggers a recount; a cancelled return
		// leaves the badges until the next onResume.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == GoToNext) {
				new UserNumHelper(getActivity()).getLookUserNum(User.getInstance().getUserId(getActivity()),this,this, null, null);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Badge counts are reloaded on every resume, so they also update after screens opened with
		// plain startActivity.
		new UserNumHelper(getActivity()).getLookUserNum(User
				.getInstance().getUserId(getActivity()),this,this, null, null);
	}

	@Override
	public void onShowView(boolean isAttach) {
		// The flag is passed on only when the host activity implements OnShowViewListener;
		// otherwise it is dropped.
		UserNumHelper.OnShowViewListener listener = null;
		Activity parent = getActivity();
		if (parent != null && parent instanceof UserNumHelper.OnShowViewListener) {
			listener = (UserNumHelper.OnShowViewListener) parent;
			listener.onShowView(isAttach);
		}
	}

	@Override
	public void onDongTai(int dongtainum) {
		new UserNumHelper(getActivity()).setBadgeViewShow(badgeDongtai,
				dongtainum);
	}

	@Override
	public void onNews(int newsnum) {
		// A new UserNumHelper is built for each update; the badge state lives in the BadgeViews
		// field passed in.
		new UserNumHelper(getActivity()).setBadgeViewShow(badgeNews, newsnum);
	}

	@Override
	public void onPhotos(int photosnum) {
		new UserNumHelper(getActivity()).setBadgeViewShow(badgeZhaopian,
				photosnum);
	}
	public void pull2num() {
		// Unlike the other recounts, this uses the three-argument overload of getLookUserNum.
		new UserNumHelper(getActivity()).getLookUserNum(User.getInstance().getUserId(getActivity()),this,this);		
	}
}
