/*
 * Shows one forum post with its replies and lets the user post a comment or a reply to a
 * particular commenter. onCreate, pull-to-refresh and a successful comment all request page 1 of
 * the post through the same handler. That handler fills a header view inside the list with the
 * post itself and replaces the adapter's shared reply list. A reply item's popup menu either opens
 * the reply bar, which records the commenter's name and id for the next submission, or opens the
 * report screen. Comment submission is blocked until post details have loaded.
 */
package com.dorvevan.dayi.modules.yiyouquan.quanzi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.yiyouquan.CanJiaHuoDong;
import com.dorvevan.dayi.bean.entity.yiyouquan.TieZiXiangQing;
import com.dorvevan.dayi.bean.entity.yiyouquan.TopicList;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.WeiBoJuBaoActivity;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.adapter.PingLunAdapter2;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;
import com.dorvevan.dayi.utils.DaYiMenuCompat;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class TieZiXiangQingActivity extends DaYiActivity implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView>,
		PingLunAdapter2.OnTieZiHuiFuClickListener, AdapterView.OnItemClickListener {

	private YiYouQuan yiYouQuan;
	private PullToRefreshListView refreshListView;
	private ListView lv_tiezi;
	private ImageView iv_return;
	private List<String> menus2;
	private DaYiMenuCompat.BaseMenuAdapter menuadapter2;
	private ListPopupWindow lpw2;
	private String username;
	/**
	 * User id of the commenter chosen in the reply popup; sent as the target when the reply bar is
	 * visible.
	 */
	private String threeFid;
	private TextView tv_pinglun, tv_comment;
	private List<TopicList> topicLists;
	private PingLunAdapter2 adapter;
	/**
	 * tid identifies the post and is used for every reload; fid comes from the "id" extra and is
	 * passed as the first argument when commenting.
	 */
	private int tid, fid;
	private TextView tv_title, tv_nicheng, tv_dengji, tv_shijian, tv_juli;
	private WebView tv_neirong;
	private ImageView iv_touxiang;
	/**
	 * The launching intent's extras, kept so the report screen receives them, plus an added
	 * "activityid".
	 */
	private Bundle bundle;
	private LinearLayout ll_tupian;
	/**
	 * Last successful or failed post-detail response; stays null until the first load returns,
	 * which the comment button checks.
	 */
	private TieZiXiangQing tieZiXiangQing;
	private EditText et_comment;
	private RelativeLayout rl_comment2user;
	private TextView tv_comment_username;
	private ImageView iv_comment_cancel;
	private CanJiaHuoDong canJiaHuoDong;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		yiYouQuan = new YiYouQuanImpl(this);
		setContentView(R.layout.activity_tiezixiangqing);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_tiezi);
		lv_tiezi = refreshListView.getRefreshableView();
		// The post is added as a non-selectable header, so the list shows the post first, then the
		// replies.
		lv_tiezi.setHeaderDividersEnabled(false);
		lv_tiezi.setFooterDividersEnabled(false);
		refreshListView.setOnRefreshListener(this);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.element_tiezixiangqing, lv_tiezi,
				false);
		lv_tiezi.addHeaderView(view, null, false);

		// These views live in the inflated header, which has already been added to the list, so
		// they are looked up through lv_tiezi.
		tv_title = (TextView) lv_tiezi.findViewById(R.id.tv_title);
		iv_touxiang = (ImageView) lv_tiezi.findViewById(R.id.iv_touxiang);
		tv_nicheng = (TextView) lv_tiezi.findViewById(R.id.tv_nicheng);
		tv_dengji = (TextView) lv_tiezi.findViewById(R.id.tv_dengji);
		tv_shijian = (TextView) lv_tiezi.findViewById(R.id.tv_shijian);
		tv_juli = (TextView) lv_tiezi.findViewById(R.id.tv_juli);
		tv_neirong = (WebView) lv_tiezi.findViewById(R.id.tv_neirong);
		ll_tupian = (LinearLayout) lv_tiezi.findViewById(R.id.ll_tupian);
		tv_pinglun = (TextView) lv_tiezi.findViewById(R.id.tv_pinglun);

		tv_comment = (TextView) findViewById(R.id.tv_comment);
		tv_comment.setOnClickListener(this);
		et_comment = (EditText) findViewById(R.id.et_comment);
		rl_comment2user = (RelativeLayout) findViewById(R.id.rl_comment2user);
		tv_comment_username = (TextView) findViewById(R.id.tv_comment_username);
		iv_comment_cancel = (ImageView) findViewById(R.id.iv_comment_cancel);
		iv_comment_cancel.setOnClickListener(this);

		topicLists = new ArrayList<TopicList>();
		// The adapter holds the same topicLists instance, so the handler refreshes replies by
		// changing this list in place and notifying.
		adapter = new PingLunAdapter2(this, topicLists);
		lv_tiezi.setAdapter(adapter);
		adapter.setTieZiHuiFuClickListener(this);

		bundle = getIntent().getExtras();
		// A missing "tid" extra gives 0; a missing extras bundle makes this line throw.
		tid = bundle.getInt("tid");
		fid = bundle.getInt("id");
		// Without a known location the request sends 0,0 as latitude and longitude.
		if (User.getInstance().getLocation() != null) {
			yiYouQuan.huiFuLieBiao(User.getInstance().getUserId(this), tid, 1,
					User.getInstance().getLocation().getLatitude(), User
							.getInstance().getLocation().getLongitude(),
					handler);
		} else {
			yiYouQuan.huiFuLieBiao(User.getInstance().getUserId(this), tid, 1,
					0, 0, handler);
		}
	}

	private DisplayImageOptions options;

	/**
	 * Shared by the first load, pull-to-refresh and the reload after commenting; each response
	 * replaces the header content and the whole reply list.
	 */
	private GsonHttpResponseHandler<TieZiXiangQing> handler = new GsonHttpResponseHandler<TieZiXiangQing>(
			this, TieZiXiangQing.class, true) {
		@Override
		public void onFinish() {
			// Runs on success and on failure, so the pull-to-refresh spinner is always cleared.
			refreshListView.onRefreshComplete();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				TieZiXiangQing errorResponse) {
			showMessage(mContext, R.string.network_error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, TieZiXiangQing response,
				boolean fromCache) {
			tieZiXiangQing = response;
			// Any errorcode other than STATUS_SUCCESS shows the server message and closes the
			// screen.
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				tv_title.setText(response.topic.subject);
				BitmapDisplayer bitmapDisplayer = FadeRoundDisplayer
						.getDefaultInstance(mContext);
				options = new DisplayImageOptions.Builder()
						.cacheInMemory(true)
						.cacheOnDisk(true)
						.resetViewBeforeLoading(true)
						.displayer(bitmapDisplayer)
						.showImageForEmptyUri(R.drawable.avatar_white)
						.showImageOnFail(R.drawable.avatar_white)
						.showImageOnLoading(R.drawable.avatar_white).build();
				String url = Global.Avatar_Url(mContext, response.topic.authorid,
						Global.IconType.Small);
				ImageLoader.getInstance().displayImage(url, iv_touxiang,
						options);
				tv_nicheng.setText(response.topic.author);
				Gender.insertGender2UI(tv_nicheng, response.topic.gender);
				tv_dengji.setText(response.topic.level);
				tv_shijian.setText(response.topic.time);
				// An empty distance hides the label; otherwise a value such as "1.2" is shown as
				// "1.2km".
				if (TextUtils.isEmpty(response.topic.distance)) {
					tv_juli.setVisibility(View.GONE);
				} else {
					tv_juli.setText(response.topic.distance + "km");
				}
				tv_neirong.getSettings().setLayoutAlgorithm(
						WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
				// The post body is HTML, so it is rendered in a WebView with single-column layout
				// rather than in a TextView.
				tv_neirong.loadDataWithBaseURL("", response.topic.message,
						null, "utf-8", null);
				BitmapDisplayer bitmapDisplayer2 = new FadeInBitmapDisplayer(
						getResources().getInteger(
								android.R.integer.config_longAnimTime), true,
						false, false);
				DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
						.resetViewBeforeLoading(true).displayer(bitmapDisplayer2)
						.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
						.cacheInMemory(true).cacheOnDisk(true).build();
				// Both the image count and the attachment list must be non-empty. Clearing first
				// keeps a refresh from adding the same images twice.
				if (response.topic.imageNum > 0
						&& !response.topic.attachment.isEmpty()) {
					ll_tupian.removeAllViews();
					for (String imageUrl : response.topic.attachment) {
						ImageView imageView = new ImageView(mContext);
						imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						imageView.setAdjustViewBounds(true);
						imageView.setPadding(10, 10, 10, 10);
						ImageLoader.getInstance().displayImage(
								Global.ImageUrl_Raw2(imageUrl), imageView,
								displayImageOptions);
						ll_tupian.addView(imageView);
					}
				}
				// Shows the total reply count from the server, not the size of the page just
				// loaded.
				tv_pinglun.setText("最新评论(" + String.valueOf(response.count) + ")");

				topicLists.clear();
				if (!response.topicList.isEmpty()) {
					topicLists.addAll(response.topicList);
				}
				adapter.notifyDataSetChanged();
			} else {
				showMessage(mContext, response.message);
				finish();
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
			}
		}
	};

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (v == tv_comment) {
			// Ignores taps until post details have loaded, because both the membership flag and
			// the subject come from them.
			if (tieZiXiangQing == null || tieZiXiangQing.topic == null) {
				return;
			}
			// Commenting is allowed only when inCircle is 0; any other value shows a refusal
			// toast.
			if (tieZiXiangQing.topic.inCircle == 0) {
				// A visible reply bar means the user chose "reply" on a comment. The message then
				// starts with the bar's prefix, e.g. "回复alice:" + "hi", and is sent to threeFid
				// instead of the post author.
				if (rl_comment2user.getVisibility() == View.VISIBLE) {
					if (TextUtils.isEmpty(et_comment.getEditableText())) {
						Toast.makeText(TieZiXiangQingActivity.this, "回复不能为空",
								Toast.LENGTH_SHORT).show();
					} else {
						yiYouQuan.huiFuHuaTi(fid, tid, User.getInstance()
								.getUserId(this), User.getInstance()
								.getUserName(this), tieZiXiangQing.topic.subject,
								tv_comment_username.getText()
										+ et_comment.getEditableText().toString(),
								Global.getLocalIpAddress(), threeFid,
								huifuHandler);
					}
				} else {
					if (TextUtils.isEmpty(et_comment.getEditableText())) {
						Toast.makeText(TieZiXiangQingActivity.this, "评论不能为空",
								Toast.LENGTH_SHORT).show();
					} else {
						yiYouQuan.huiFuHuaTi(fid, tid, User.getInstance()
								.getUserId(this), User.getInstance()
								.getUserName(this), tieZiXiangQing.topic.subject,
								et_comment.getEditableText().toString(),
								Global.getLocalIpAddress(),
								tieZiXiangQing.topic.authorid, huifuHandler);
					}
				}
			} else {
				Toast.makeText(TieZiXiangQingActivity.this, "非圈子成员无法评论回帖",
						Toast.LENGTH_SHORT).show();
			}
		} else if (v == iv_comment_cancel) {
			rl_comment2user.setVisibility(View.GONE);
		}
	}

	/**
	 * Handles the comment submission. The button is unclickable from start to finish of the
	 * request, which blocks double submissions.
	 */
	private GsonHttpResponseHandler<CanJiaHuoDong> huifuHandler = new GsonHttpResponseHandler<CanJiaHuoDong>(
			this, CanJiaHuoDong.class, false) {
		@Override
		public void onStart() {
			super.onStart();
			tv_comment.setClickable(false);
		}

		@Override
		public void onFinish() {
			super.onFinish();
			tv_comment.setClickable(true);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				CanJiaHuoDong errorResponse) {
			showMessage(mContext, R.string.network_error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, CanJiaHuoDong response,
				boolean fromCache) {
			canJiaHuoDong = response;
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				showMessage(mContext, "评论成功");
				// On success the input is cleared, the keyboard hidden and reply mode ended, then
				// page 1 is reloaded so the new comment appears.
				et_comment.setText(null);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
				rl_comment2user.setVisibility(View.GONE);
				if (User.getInstance().getLocation() != null) {
					yiYouQuan.huiFuLieBiao(User.getInstance().getUserId(
							mContext), tid, 1, User.getInstance().getLocation()
							.getLatitude(), User.getInstance().getLocation()
							.getLongitude(), handler);
				} else {
					yiYouQuan.huiFuLieBiao(User.getInstance().getUserId(
							mContext), tid, 1, 0, 0, handler);
				}
			} else {
				// Shows the server message followed directly by its error code.
				showMessage(mContext, canJiaHuoDong.message
						+ canJiaHuoDong.errorcode);
			}
		}
	};

	/**
	 * Replaces each innermost start/end character pair that encloses non-blank
	 * text with the given replacement characters.
	 */
	public String replaceByGroupChar(String str, char start, char end,
			char startReplace, char endReplace) {
		// offset is where the next search for the start character begins. Matches are found in the
		// original str, while replacements are written to the separate char array.
		int offset = 0;
		char[] resultone = str.toCharArray();
		while (true) {
			int startIndex = str.indexOf(start, offset);
			if (startIndex == -1)
				break;

			// A start with no end after it is skipped, and the search moves one character past it.
			int endIndex = str.indexOf(end, startIndex + 1);
			if (endIndex == -1) {
				offset = startIndex + 1;
				continue;
			}
			// If another start character comes before the end, this pair is not innermost. The
			// search resumes at the next start, so "((x))" becomes "([x])".
			if (str.indexOf(start, startIndex + 1) != -1
					&& str.indexOf(start, startIndex + 1) < endIndex) {
				offset = startIndex + 1;
				continue;
			}
			// repeat holds only the text between the two delimiters.
			String repeat = str.substring(startIndex, endIndex + 1);

			repeat = repeat.substring(1, repeat.length() - 1);

			String trep = repeat.substring(0, repeat.length()).trim();
			// Only non-blank contents are replaced. For example "a(b)c" with '[' and ']' gives
			// "a[b]c", and the search continues after index 3. "( )" stays unchanged.
			if (trep.length() > 0) {
				resultone[startIndex] = startReplace;
				resultone[endIndex] = endReplace;
				offset = endIndex + 1;
			} else {
				offset = startIndex + 1;
			}

		}
		return new String(resultone);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Same request as onCreate, so a pull always reloads page 1 and replaces all replies.
		if (User.getInstance().getLocation() != null) {
			yiYouQuan.huiFuLieBiao(User.getInstance().getUserId(this), tid, 1,
					User.getInstance().getLocation().getLatitude(), User
							.getInstance().getLocation().getLongitude(),
					handler);
		} else {
			yiYouQuan.huiFuLieBiao(User.getInstance().getUserId(this), tid, 1,
					0, 0, handler);
		}
	}

	@Override
	public void onTieZiHuiFuClick(View clkView, TopicList item) {
		// The name and id are kept until a menu item is chosen; "回复" uses them to set up reply
		// mode.
		username = item.username;
		threeFid = item.userid;
		menus2 = new ArrayList<String>();
		menus2.add("回复");
		menus2.add("举报");
		// A new two-item popup is built for each tap, anchored on the tapped view, and this
		// activity handles its item clicks.
		menuadapter2 = new DaYiMenuCompat.BaseMenuAdapter(menus2, getLayoutInflater());
		lpw2 = DaYiMenuCompat.createMenu(clkView, menuadapter2);
		lpw2.setOnItemClickListener(this);
		lpw2.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only clicks from the popup's list are handled; its items are matched by their text.
		if (parent == lpw2.getListView()) {
			Object item = menuadapter2.getItem(position);
			switch ((String) item) {
			case "举报":
				// Adds the post id to the same extras bundle that opened this screen and passes
				// the whole bundle to the report screen.
				bundle.putInt("activityid", tid);
				startActivity(new Intent(TieZiXiangQingActivity.this,
						WeiBoJuBaoActivity.class).putExtras(bundle));
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				break;
			case "回复":
				// Opens the reply bar with a "回复<name>:" prefix; that prefix is later placed in
				// front of the typed text when the reply is sent.
				rl_comment2user.setVisibility(View.VISIBLE);
				tv_comment_username.setText("回复" + username + ":");
				break;
			}
			// The popup is dismissed after either choice.
			this.lpw2.dismiss();
		}
	}
}
