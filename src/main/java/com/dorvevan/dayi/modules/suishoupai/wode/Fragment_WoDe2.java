/*
 * Shows the same profile header and photos in a pull-to-refresh expandable list, keeping every
 * group open. A stored request handle stops a pull from starting a second request while one is
 * running. The typed handler replays the cached reply at start. On success it fills the header,
 * rebuilds the groups, passes the empty-list text and stores the reply in the cache.
 */
package com.dorvevan.dayi.modules.suishoupai.wode;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.loopj.android.http.RequestHandle;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.suishoupai.IdLuJing;
import com.dorvevan.dayi.bean.entity.suishoupai.RiQiShuXing;
import com.dorvevan.dayi.bean.entity.suishoupai.WoDeLieBiao;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.suishoupai.Activity_SuiShouPaiXiangQing;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldClickListener;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.suishoupai.SuiShouPai;
import com.dorvevan.dayi.network.suishoupai.SuiShouPaiImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;

import org.apache.http.Header;

public class Fragment_WoDe2 extends DaYiFragment implements WoDePhotoAdapter2.OnImageClickListener,
		PullToRefreshBase.OnRefreshListener<ExpandableListView>, ExpandableListView.OnGroupClickListener
{
	private TextView tv_nickname;// nickname
	private TextView tv_level;
	private TextView tv_focus;// concerntimes
	private TextView tv_photo_num;// piclist=totalnum
	private ImageView iv_face;

	private ExpandableListView lv_photos;
	private WoDePhotoAdapter2 adapter;
	private ArrayList<RiQiShuXing> riQiShuXings;// list

	private SuiShouPai suiShouPai;
	private PullToRefreshExpandableListView refreshListView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Only the wrapper is built here; the inner list is set up in onViewCreated.
		refreshListView = new PullToRefreshExpandableListView(getActivity());
		return refreshListView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		lv_photos = refreshListView.getRefreshableView();
		lv_photos.setSelector(new ColorDrawable(Color.TRANSPARENT));
		lv_photos.setVerticalScrollBarEnabled(false);
		lv_photos.setDivider(new ColorDrawable(Color.TRANSPARENT));
		// No group arrow is drawn, since groups cannot be collapsed (see onGroupClick).
		lv_photos.setGroupIndicator(null);
		lv_photos.setOnGroupClickListener(this);
		View header = getLayoutInflater(savedInstanceState).inflate(R.layout.element_wode_title, lv_photos, false);
		// The header must be added before the lookups below, which find its views through the
		// list's header search.
		lv_photos.addHeaderView(header, null, false);

		tv_nickname = (TextView) view.findViewById(R.id.tv_nicheng);
		tv_level = (TextView) view.findViewById(R.id.tv_huinicheng);
		tv_focus = (TextView) view.findViewById(R.id.tv_guanzhu);
		tv_photo_num = (TextView) view.findViewById(R.id.tv_photo_num);
		iv_face = (ImageView) view.findViewById(R.id.iv_gerenziliao_gerenzhongxin);

		refreshListView.setOnRefreshListener(this);
		// Image loading pauses during touch scrolling but continues during a fling (second and
		// third arguments).
		refreshListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, false));

		// The handler later passes an empty-list text or an error text to EmptyViewFactory for the
		// same list.
		EmptyViewFactory.addStubView(lv_photos);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		suiShouPai = new SuiShouPaiImpl(getActivity());
		riQiShuXings = new ArrayList<RiQiShuXing>();
		adapter = new WoDePhotoAdapter2(getActivity(), riQiShuXings);
		lv_photos.setAdapter(adapter);
		// The handle is kept so onRefresh can tell whether this request is still running.
		requestHandle = suiShouPai.woDe(User.getInstance().getUserId(getActivity()), handler);
		adapter.setOnImageClickListener(this);
	}

	@Override
	public void onImageClickListener(IdLuJing idLuJing)
	{
		Intent intent = new Intent(getActivity(), Activity_SuiShouPaiXiangQing.class);
		intent.putExtra("picid", String.valueOf(idLuJing.picid)).putExtra("uid", User.getInstance().getUserId(getActivity()));
		startActivity(intent);
		getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	/**
	 * Null until the first request; each new request replaces it.
	 */
	private RequestHandle requestHandle;

	@Override
	public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView)
	{
		// A pull while a request is running sends nothing, and that request's onFinish still
		// closes the pull indicator.
		if (requestHandle == null || requestHandle.isFinished())
			requestHandle = suiShouPai.woDe(User.getInstance().getUserId(getActivity()), handler);
	}

	private DaYiHttpJsonResponseHandler<WoDeLieBiao> handler = new DaYiHttpJsonResponseHandler<WoDeLieBiao>()
	{
		@Override
		public void onStart()
		{
			// show cached data while the request is running
			NetWorkCacheDAO dao = new NetWorkCacheDAO(getActivity());
			final byte[] cache = dao.readCache(getRequestURI());
			if (NetWorkCacheDAO.isNotEmpty(cache))
			{
				// sendSuccessMessage, unlike a direct onSuccess call, sends the cached bytes
				// through the same delivery path as a network reply, so they reach the typed
				// onSuccess the same way.
				this.sendSuccessMessage(200, getRequestHeaders(), cache);
			}
		};

		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers, String responseJson, WoDeLieBiao response)
		{
			// TextUtils.equals accepts a null errorcode, which then counts as failure.
			if (TextUtils.equals(response.errorcode, String.valueOf(0)))
			{
				tv_nickname.setText(response.username);
				tv_level.setText(response.level);
				tv_focus.setText(response.zannum + "关注");
				tv_photo_num.setText(response.totalnum + "张照片");

				Gender.insertGender2UI(tv_nickname, response.gender);

				String avatar_Url = Global.Avatar_Url(getActivity(), String.valueOf(response.uid), Global.IconType.Big);
				ImageHelper.setShowImage(avatar_Url, iv_face);

				riQiShuXings.clear();
				// The list is replaced as a whole, e.g. a reply with three entries after a cached
				// reply with five leaves three.
				riQiShuXings.addAll(response.list);
				// The empty-list text is supplied on every success, whether or not the list has
				// entries.
				EmptyViewFactory.addTextView(lv_photos, "亲，你还没有拍一拍");
				adapter.notifyDataSetChanged();
				// Every group is expanded after each update, e.g. three groups give
				// expandGroup(0), (1) and (2); without this, new groups would show closed.
				for (int i = 0; i < adapter.getGroupCount(); i++)
					lv_photos.expandGroup(i);
				NetWorkCacheDAO dao = new NetWorkCacheDAO(getActivity());
				// The cache holds the JSON text as bytes in the platform default charset, the form
				// onStart replays.
				dao.writeCache(getRequestURI(), responseJson.getBytes());

				iv_face.setOnClickListener(new OnToThirldClickListener(getActivity(), String.valueOf(response.uid)));
			}
			else
			{
				showMessage(getActivity(), response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, WoDeLieBiao errorResponse)
		{
			if (getActivity() == null)
			{
				return;
			}
			// On failure the list's empty text becomes the network-error message, and rows already
			// shown stay.
			EmptyViewFactory.addTextView(lv_photos, getString(R.string.network_error));
		};

		@Override
		public void onFinish()
		{
			// Closes the pull indicator after either success or failure.
			refreshListView.onRefreshComplete();
		}

	};

	// groups always stay expanded
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
	{
		// Returning true consumes the click, so the list never collapses a group.
		return true;
	}

}
