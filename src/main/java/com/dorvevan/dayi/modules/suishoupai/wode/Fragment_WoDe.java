/*
 * Shows the signed-in user's profile header and photo list in a pull-to-refresh list, loading both
 * from one request. The request is sent when the activity is created and again on each pull, and
 * one shared handler serves both. At start the handler replays the cached reply for the same
 * request URI. When the network reply arrives it fills the header views and the row list, then
 * stores the reply as the new cache. Tapping a photo opens its detail screen.
 */
package com.dorvevan.dayi.modules.suishoupai.wode;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.suishoupai.IdLuJing;
import com.dorvevan.dayi.bean.entity.suishoupai.RiQiShuXing;
import com.dorvevan.dayi.bean.entity.suishoupai.WoDeLieBiao;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.suishoupai.Activity_SuiShouPaiXiangQing;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldClickListener;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.suishoupai.SuiShouPai;
import com.dorvevan.dayi.network.suishoupai.SuiShouPaiImpl;

import java.util.ArrayList;

import org.apache.http.Header;

public class Fragment_WoDe extends DaYiFragment implements WoDePhotoAdapter.OnImageClickListener,
		PullToRefreshBase.OnRefreshListener<ListView>
{
	private TextView tv_nickname;// nickname
	private TextView tv_level;
	private TextView tv_focus;// concerntimes
	private TextView tv_photo_num;// piclist=totalnum
	private ImageView iv_face;

	private ListView lv_photos;
	private WoDePhotoAdapter adapter;
	/**
	 * Backing list shared with the adapter; it is only changed in place, so the adapter keeps
	 * seeing the same list object.
	 */
	private ArrayList<RiQiShuXing> riQiShuXings;// list

	private WoDeLieBiao woDeLieBiao;
	private SuiShouPai suiShouPai;
	private PullToRefreshListView refreshListView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The pull-to-refresh wrapper is the fragment's root view; the inner ListView is taken
		// from it to hold the header and the adapter.
		refreshListView = new PullToRefreshListView(getActivity());
		refreshListView.setBackgroundColor(getResources().getColor(R.color.result_text));
		lv_photos = refreshListView.getRefreshableView();
		lv_photos.setBackgroundColor(getResources().getColor(R.color.result_text));
		lv_photos.setSelector(new ColorDrawable(Color.TRANSPARENT));
		lv_photos.setVerticalScrollBarEnabled(false);
		lv_photos.setDivider(new ColorDrawable(Color.TRANSPARENT));
		View header = inflater.inflate(R.layout.element_wode_title, lv_photos, false);
		// The header is not selectable (last argument false) and is added here, before the adapter
		// is set in onActivityCreated, the order older ListView versions require.
		lv_photos.addHeaderView(header, null, false);
		return refreshListView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// These ids belong to the header layout; the lookup from the root view reaches them
		// because ListView also searches its header views.
		tv_nickname = (TextView) view.findViewById(R.id.tv_nicheng);
		tv_level = (TextView) view.findViewById(R.id.tv_huinicheng);
		tv_focus = (TextView) view.findViewById(R.id.tv_guanzhu);
		tv_photo_num = (TextView) view.findViewById(R.id.tv_photo_num);
		iv_face = (ImageView) view.findViewById(R.id.iv_gerenziliao_gerenzhongxin);

		refreshListView.setOnRefreshListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		suiShouPai = new SuiShouPaiImpl(getActivity());
		riQiShuXings = new ArrayList<RiQiShuXing>();
		adapter = new WoDePhotoAdapter(getActivity(), riQiShuXings);
		lv_photos.setAdapter(adapter);
		// First load for the current user id; pull refreshes reuse the same handler.
		suiShouPai.woDe(User.getInstance().getUserId(getActivity()), handler);
		adapter.setOnImageClickListener(this);
	}

	@Override
	public void onImageClickListener(IdLuJing idLuJing)
	{
		Intent intent = new Intent(getActivity(), Activity_SuiShouPaiXiangQing.class);
		// The photo id is sent as a string together with the current user's id, not the photo
		// owner's.
		intent.putExtra("picid", String.valueOf(idLuJing.picid)).putExtra("uid", User.getInstance().getUserId(getActivity()));
		startActivity(intent);
		getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView)
	{
		// Each pull sends a new request even if one is still running; onFinish closes the pull
		// indicator.
		suiShouPai.woDe(User.getInstance().getUserId(getActivity()), handler);
	}

	private AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler()
	{
		@Override
		public void onStart()
		{
			// show cached data while the request is running
			NetWorkCacheDAO dao = new NetWorkCacheDAO(getActivity());
			// The cache key is the request URI, the same key onSuccess writes, so the last good
			// reply can show at once.
			final byte[] cache = dao.readCache(getRequestURI());
			if (NetWorkCacheDAO.isNotEmpty(cache))
			{
				// The cached bytes go straight into onSuccess as if they came with status 200, and
				// the pull indicator is closed right after they are shown.
				this.onSuccess(200, getRequestHeaders(), cache);
				refreshListView.onRefreshComplete();
			}
		};

		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
		{

			// The reply can arrive after the fragment is detached; without an activity the views
			// and Toast cannot be used.
			if (getActivity() == null)
			{
				return;
			}
			// The body is decoded with the platform default charset.
			String result = new String(responseBody);
			try
			{
				woDeLieBiao = new Gson().fromJson(result, WoDeLieBiao.class);
				if (woDeLieBiao != null)
				{
					// Only errorcode "0" counts as success; any other code shows the server's
					// message and leaves the views and cache unchanged.
					if (woDeLieBiao.errorcode.equals(String.valueOf(0)))
					{
						tv_nickname.setText(woDeLieBiao.username);
						tv_level.setText(woDeLieBiao.level);
						// Counts are shown with a fixed suffix, e.g. zannum 5 gives "5关注".
						tv_focus.setText(woDeLieBiao.zannum + "关注");
						tv_photo_num.setText(woDeLieBiao.totalnum + "张照片");
						// Codes 1 and 2 put a gender icon to the right of the nickname; any other
						// code removes it, so an icon from an earlier reply does not stay.
						switch (Gender.parse(woDeLieBiao.gender))
						{
						case Female:
							tv_nickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_woman_haoyou, 0);
							break;
						case Male:
							tv_nickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_man_haoyou, 0);
							break;
						default:
							tv_nickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
							break;
						}
						String avatar_Url = Global.Avatar_Url(getActivity(), String.valueOf(woDeLieBiao.uid), Global.IconType.Big);
						ImageLoader.getInstance().displayImage(
								avatar_Url,
								iv_face,
								new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(true)
										.displayer(new RoundedBitmapDisplayer(360)).build());

						// The rows already shown are replaced, so a reply without photos clears
						// cached rows.
						riQiShuXings.clear();
						if (!woDeLieBiao.list.isEmpty())
						{
							riQiShuXings.addAll(woDeLieBiao.list);
						}
						adapter.notifyDataSetChanged();

						NetWorkCacheDAO dao = new NetWorkCacheDAO(getActivity());
						// The cache is written only for successful replies, so a server error
						// never replaces the last good data.
						dao.writeCache(getRequestURI(), responseBody);

						// A tap on the avatar uses the uid from the reply.
						iv_face.setOnClickListener(new OnToThirldClickListener(getActivity(), String.valueOf(woDeLieBiao.uid)));
					}
					else
					{
						Toast.makeText(getActivity(), woDeLieBiao.message, Toast.LENGTH_SHORT).show();
					}
				}
			}
			catch (JsonSyntaxException e)
			{
				// Malformed JSON shows a load-failure toast, and the views keep what they showed
				// before.
				Toast.makeText(getActivity(), R.string.load_data_failure, Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
		{
			if (getActivity() == null)
			{
				return;
			}
			// A network error shows a toast, and data already replayed from the cache stays on
			// screen.
			Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
			error.printStackTrace();
		};

		@Override
		public void onFinish()
		{
			// Runs after both success and failure and closes the pull indicator.
			refreshListView.onRefreshComplete();
		}
	};

}
