package com.dorvevan.dayi.modules.gerenzhongxin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.GeRenXinXi;
import com.dorvevan.dayi.bean.entity.wode.GeRenXinXiList;
import com.dorvevan.dayi.bean.entity.wode.NewsNum;
import com.dorvevan.dayi.bean.entity.wode.SimpleUserInfo;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.database.dayi.userinfo.UserInfoDAO;
import com.dorvevan.dayi.modules.chichaqu.youhui.badge.BadgeViews;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.gerenzhongxin.dongtai.DongtaiActivity2;
import com.dorvevan.dayi.modules.gerenzhongxin.gerenziliao.GeRenZiLiaoActivity;
import com.dorvevan.dayi.modules.gerenzhongxin.gerenziliao.QRCodeActivity;
import com.dorvevan.dayi.modules.gerenzhongxin.shezhi.SheZhiActivity;
import com.dorvevan.dayi.modules.gerenzhongxin.usernumhelper.UserNumHelper;
import com.dorvevan.dayi.modules.gerenzhongxin.wodeshoucang.WoDeShouCangActivity;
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
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.QRCodeFactory;

import io.vov.vitamio.utils.Log;

import java.util.HashMap;
import java.util.regex.PatternSyntaxException;

import org.apache.http.Header;

public class GeRenZhongXinFragment2 extends DaYiFragment implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener<ScrollView>,
		UserNumHelper.OnNumDataChangedListener, UserNumHelper.OnShowViewListener {

	private WoDe woDe;
	private PullToRefreshScrollView refreshScrollView;
	private ImageView iv_photo;
	private TextView tv_dongtai;
	private TextView tv_username;
	private TextView tv_wodezhaopian;
	private TextView tv_wodeshoucang;
	private TextView rl_wodeerweima;
	private TextView tv_level;
	private TextView tv_xiaoxi;
	private TextView tv_focus;
	private TextView tv_shezhi;

	private SimpleUserInfo userInfo;
	private BadgeViews<TextView> badgeZhaopian,badgeNews,badgeDongtai;
	private View btDongtai,btNews,btPhotos;
	
	private boolean dtFirstIn = false,newsFirstIn = false,albumFirstIn = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.fragment_gerenzhongxin2,
				container, false);
		return layout;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		refreshScrollView = (PullToRefreshScrollView) view
				.findViewById(R.id.sl_content);
		iv_photo = (ImageView) view
				.findViewById(R.id.iv_gerenziliao_gerenzhongxin);
		iv_qrcode = (ImageView) view.findViewById(R.id.iv_qrcode);
		tv_dongtai = (TextView) view.findViewById(R.id.tv_dongtai);
		tv_username = (TextView) view.findViewById(R.id.tv_nicheng);
		tv_level = (TextView) view.findViewById(R.id.tv_huinicheng);
		tv_xiaoxi = (TextView) view.findViewById(R.id.tv_xiaoxi);
		tv_focus = (TextView) view.findViewById(R.id.tv_guanzhu);
		tv_shezhi = (TextView) view.findViewById(R.id.tv_shezhi);
		tv_wodezhaopian = (TextView) view.findViewById(R.id.tv_wodezhaopian);
		tv_wodeshoucang = (TextView) view.findViewById(R.id.tv_wodeshoucang);
		rl_wodeerweima = (TextView) view.findViewById(R.id.rl_wodeerweima);
		iv_photo.setOnClickListener(this);
		((RelativeLayout) tv_dongtai.getParent()).setOnClickListener(this);
		((RelativeLayout) tv_xiaoxi.getParent()).setOnClickListener(this);
		((RelativeLayout) tv_shezhi.getParent()).setOnClickListener(this);
		((RelativeLayout) tv_wodezhaopian.getParent()).setOnClickListener(this);
		((RelativeLayout) tv_wodeshoucang.getParent()).setOnClickListener(this);
		((RelativeLayout) rl_wodeerweima.getParent()).setOnClickListener(this);
		
		btDongtai = view.findViewById(R.id.btDongtai);
		btDongtai.setOnClickListener(this);
		btNews = view.findViewById(R.id.btNews);
		btNews.setOnClickListener(this);
		btPhotos = view.findViewById(R.id.btPhotos);
		btPhotos.setOnClickListener(this);

		badgeZhaopian = new UserNumHelper(getActivity()).ShowNumTextView(tv_wodezhaopian, 6);
		badgeNews = new UserNumHelper(getActivity()).ShowNumTextView(tv_xiaoxi, 6);
		badgeDongtai = new UserNumHelper(getActivity()).ShowNumTextView(tv_dongtai, 6);
		refreshScrollView.setOnRefreshListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		woDe = new WoDeImpl(getActivity());
		woDe.simpleUserInfo(User.getInstance().getUserId(getActivity()),
				handler);
		BitmapDisplayer bitmapDisplayer = new FadeInBitmapDisplayer(getResources()
				.getInteger(android.R.integer.config_longAnimTime));
		displayImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).resetViewBeforeLoading(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).displayer(bitmapDisplayer).build();
		woDe.geRenXinXi(User.getInstance().getUserId(getActivity()), MyInfo);
	}

	@Override
	public void onClick(View v) {
		if(v == btDongtai){
			if(userInfo != null){
				if(dtFirstIn && userInfo.dtnum > 0)
					woDe.woDeMarkRead(User.getInstance().getUserId(getActivity()), 1, userInfo.dtnum, numHandler);
				new UserInfoDAO(getActivity()).updateAllDynamicNum(User.getInstance().getUserId(getActivity()), 0);
				startActivityForResult(new Intent(getActivity(), DongtaiActivity2.class), 132);
				dtFirstIn = false;
			}
		}else if(v == btNews){
			if(userInfo != null){
				if(newsFirstIn && userInfo.news > 0)
					woDe.woDeMarkRead(User.getInstance().getUserId(getActivity()), 2, userInfo.news, numHandler);
				new UserInfoDAO(getActivity()).updateAllNewsNum(User.getInstance().getUserId(getActivity()), 0);
				startActivityForResult(new Intent(getActivity(), XiaoXiActivity.class), 132);
				newsFirstIn = false;
			}
		}else if(v == btPhotos){
			if(userInfo != null){
				if(albumFirstIn && userInfo.album >0 )
					woDe.woDeMarkRead(User.getInstance().getUserId(getActivity()), 3, userInfo.album, numHandler);
				new UserInfoDAO(getActivity()).updateAllPhotosNum(User.getInstance().getUserId(getActivity()), 0);
				startActivityForResult(new Intent(getActivity(), WoDeZhaoPianActivity.class), 132);
				albumFirstIn = false;
			}
		}else if (v == tv_wodeshoucang.getParent()) {// 我的收藏
			startActivity(new Intent(getActivity(), WoDeShouCangActivity.class));
		} else if (v == rl_wodeerweima.getParent()) {// 我的二维码
			if (geRenXinXiList != null)
				startActivity(new Intent(getActivity(), QRCodeActivity.class)
						.putExtra("data", qrResourse));
		} else if (v == tv_shezhi.getParent()) {
			startActivity(new Intent(getActivity(), SheZhiActivity.class));
		} else if (v == iv_photo) {
			startActivityForResult(new Intent(getActivity(),
					GeRenZiLiaoActivity.class),147);
		}
		TextHelper.showAnim(getActivity());
	}

	private GsonHttpResponseHandler<SimpleUserInfo> handler = new GsonHttpResponseHandler<SimpleUserInfo>(
			getActivity(), SimpleUserInfo.class,true) {

		@Override
		public void onFinish() {
			super.onFinish();
			refreshScrollView.onRefreshComplete();
		}

		private void clearAvatarDiskCache(Context ctx, String userid) {
			if (ctx != null) {
				DiskCache diskCache = ImageLoader.getInstance().getDiskCache();
				for (Global.IconType type : Global.IconType.values()) {
					DiskCacheUtils
							.removeFromCache(Global.Avatar_Url(ctx, userid, type), diskCache);
				}
			}
		}

		private void clearAvatarMemoryCache(Context ctx, String userid) {
			if (ctx != null) {
				MemoryCache memoryCache = ImageLoader.getInstance().getMemoryCache();
				for (Global.IconType type : Global.IconType.values()) {
					MemoryCacheUtils.removeFromCache(
							Global.Avatar_Url(ctx, userid, type), memoryCache);
				}
			}
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, SimpleUserInfo response, boolean cached) {
			
			dtFirstIn = true;
			newsFirstIn = true;
			albumFirstIn = true;
			
			userInfo = response;
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				tv_username.setText(response.username);
				Gender.insertGender2UI(tv_username, response.gender);
				tv_level.setText(response.level);
				tv_focus.setText(response.gznum + "人关注");
				String uid = User.getInstance().getUserId(mContext);
				clearAvatarDiskCache(mContext, uid);
				clearAvatarMemoryCache(mContext, uid);
				ImageHelper.setShowImage(Global.Avatar_Url(mContext, uid, Global.IconType.Middle), iv_photo);
				
				UserInfoDAO userInfoDAO = new UserInfoDAO(mContext);
				userInfoDAO.updateAllUserNum(uid, response.album, response.news, response.haoyounum, response.dtnum);
				

				new UserNumHelper(mContext).getLookUserNum(uid, GeRenZhongXinFragment2.this,GeRenZhongXinFragment2.this,null,null);
			} else {
				showMessage(mContext, response.message);
			}
		}
		

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				SimpleUserInfo errorResponse) {
		}

	};

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		woDe.simpleUserInfo(User.getInstance().getUserId(getActivity()),
				handler);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == Activity.RESULT_OK && requestCode == 132){
			new UserNumHelper(getActivity()).getLookUserNum(User.getInstance().getUserId(getActivity()),this,this,null,null);
		}else if (requestCode == 147) {
			woDe.simpleUserInfo(User.getInstance().getUserId(getActivity()),
					handler);
		}
		
		
	}

	private GeRenXinXiList geRenXinXiList;
	private ImageView iv_qrcode;
	private String qrResourse;
	
	

	private DisplayImageOptions displayImageOptions;
	private DaYiHttpJsonResponseHandler<NewsNum> numHandler = new DaYiHttpJsonResponseHandler<NewsNum>() {
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, NewsNum response) {
			if(response.errorcode == 0){
				Log.i("GeRenZhongXinFragment2","success");
			}
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,NewsNum errorResponse) {

		}
	};
	private DaYiHttpJsonResponseHandler<GeRenXinXi> MyInfo = new DaYiHttpJsonResponseHandler<GeRenXinXi>() {

		
		/**
		 * 在请求开始前,从缓存中获取数据并得出相关内容
		 */
		@Override
		public void onStart() {
			NetWorkCacheDAO netWorkCacheDAO = new NetWorkCacheDAO(getActivity());// 获取网络缓存DAO
			byte[] bytes = netWorkCacheDAO.readCache(getRequestURI());// 从缓存中取数据
			if (NetWorkCacheDAO.isNotEmpty(bytes))// 检验缓存中是否有数据
				sendSuccessMessage(200, getRequestHeaders(), bytes);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				GeRenXinXi errorResponse) {

		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, GeRenXinXi response) {
			if (TextUtils.equals(response.errorcode,String.valueOf(0))) {
				NetWorkCacheDAO netWorkCacheDAO = new NetWorkCacheDAO(getActivity());
				netWorkCacheDAO.writeCache(getRequestURI(), rawJsonResponse.getBytes());
				if (!response.list.isEmpty()) {
					geRenXinXiList = response.list.get(0).map;
					QRCodeFactory factory = new QRCodeFactory(getActivity());				
					try {
						String address = geRenXinXiList.address.split(" ")[0];
						String[] addressSingle = address.split("-");						
						if (addressSingle != null) {
							qrResourse = factory.dataBuild(String.valueOf(geRenXinXiList.userid),
											geRenXinXiList.realname, geRenXinXiList.cellphone,
											addressSingle.length > 0 ? addressSingle[0] : null,
											addressSingle.length > 1 ? addressSingle[1] : null,
											addressSingle.length > 2 ? addressSingle[2] : null);
						}
					} catch (NullPointerException | PatternSyntaxException e) {
						qrResourse = factory.dataBuild(String.valueOf(geRenXinXiList.userid),
								geRenXinXiList.realname, geRenXinXiList.cellphone,
								null, null, null);
						e.printStackTrace();
					}finally{
						ImageLoader.getInstance().displayImage(factory.createQRCode(qrResourse),iv_qrcode, displayImageOptions);
					}
				}
			} else {
				showMessage(getActivity(), response.message);
			}

		}

	};

	@Override
	public void onResume() {
		super.onResume();
		new UserNumHelper(getActivity()).getLookUserNum(User.getInstance().getUserId(getActivity()), this, this, null,null);
		// MobclickAgent 页面开始
		MobclickAgent.onPageStart(GeRenZhongXinFragment2.class.getName());
		// MobclickAgent 开始计时
		umengStartTime = System.currentTimeMillis();

	}

	long umengStartTime;

	@Override
	public void onPause() {
		super.onPause();
		// MobclickAgent 页面结束
		MobclickAgent.onPageEnd(GeRenZhongXinFragment2.class.getName());
		// MobclickAgent 结束计时
		int time = (int) ((System.currentTimeMillis() - umengStartTime) / 1000);
		// 用HashMap储存值
		HashMap<String, String> times_of_mine = new HashMap<String, String>();
		times_of_mine.put("time", String.valueOf(time));
		MobclickAgent.onEventValue(getActivity(), "times_of_mine", times_of_mine,
				time);

	}

	/**
	 * 把是否显示未读数的状态传给外层activity
	 * 
	 * */
	@Override
	public void onShowView(boolean showText) {
		FragmentActivity activity = getActivity();
		if (activity != null && activity instanceof UserNumHelper.OnShowViewListener) {
			((UserNumHelper.OnShowViewListener) activity).onShowView(showText);
		}
	}

	@Override
	public void onDongTai(int dongtainum) {
		new UserNumHelper(getActivity()).setBadgeViewShow(badgeDongtai, dongtainum);
	}

	@Override
	public void onNews(int newsnum) {
		new UserNumHelper(getActivity()).setBadgeViewShow(badgeNews, newsnum);
	}

	@Override
	public void onPhotos(int photosnum) {
		new UserNumHelper(getActivity()).setBadgeViewShow(badgeZhaopian, photosnum);
	}
	
	/**
	 * 供外层activity刷新未读数
	 */
	public void pull2num(){
		UserNumHelper helper = new UserNumHelper(getActivity());
		helper.getLookUserNum(User.getInstance().getUserId(getActivity()), this,this);
	}

}
