/*
 * Runs a screen that forwards or comments on a weibo post, picked by whether the intent's
 * "turn_page" extra equals Page.ZHUANFA. init reads the post parcel and fills the header views
 * that findView has already bound. The user writes text, inserts emotions as image spans and
 * @-mentions friends picked on another screen. On publish, the spans are turned back into [name]
 * text and the WeiBo call runs; the shared handler parses the reply, updates the local counters
 * and finishes. commentState, publishType and the counters read at publish time are the state that
 * flows from the click handlers into the request and on into the response handler.
 */
package com.dorvevan.dayi.modules.weibo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.bean.entity.enumclass.Profile;
import com.dorvevan.dayi.bean.entity.haoyou.FriendInfo;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.bean.entity.weibo.ContentTitle;
import com.dorvevan.dayi.database.dayi.userinfo.UserInfoDAO;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.modules.haoyou.AtListChooseActivity;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.modules.weibo.util.Util;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.weibo.WeiBo;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;
import com.dorvevan.dayi.utils.QuitComfirmDialog;
import com.dorvevan.dayi.utils.emotion.EmotionListener;
import com.dorvevan.dayi.utils.emotion.EmotionPageAdapter;
import com.dorvevan.dayi.utils.emotion.EmotionPageFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class ZhuanFaActivity extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener, PopupMenu.OnMenuItemClickListener,
		EmotionListener, View.OnTouchListener {
	
	private TextView bt_profile;// 选择发布状态按钮
	private CheckBox cb_choose;// 是否同时评论或转发
	private EditText et_xinde;// 你的心得
	private ImageButton ib_at, ib_emotion, ib_topic;// 提到谁、表情、主题按钮
	private ImageView iv_touxiang_fabushijing;// 转发或评论微博所有者头像
	private TextView tv_choose_name;// 同时转发或评论给某人
	private TextView tv_title;// 转发微博或评论微博
	private TextView tv_publish;// 发表
	private TextView tv_return;// 取消
	private TextView tv_username;// 登录用户的用户名
	private TextView tv_weibo_content;// 转发评论微博的原内容
	private TextView tv_weibo_username;// 转发评论微博的原内容所有者
	private RelativeLayout relative_layout;
	private ViewPager vp_emotion;
	
	private UserInfoDAO userInfo;// 获取存到数据库中的信息
	private Message message;
	private String weibo_id, weibo_content, weibo_userid, weibo_username;// 原微博的ID,原内容，原微博作者ID，原微博作者名称
	private String weibo_img ;// 原微博作者头像地址
	/**
	 * commentState is changed only by onCheckedChanged ("1" while the checkbox is checked) and
	 * publishType only by onMenuItemClick ("0" to "3"); iszhuanfa keeps its initial "0" and is
	 * sent as is.
	 */
	private String commentState="0", user_content = "", iszhuanfa = "0",publishType = "0";// 评论分发，用户输入内容，是否转发，发布类型
	/**
	 * The two counts are read from UserInfoDAO on each publish tap and written back by the
	 * handler; position comes from the intent (default -1) and is returned to the caller on
	 * success.
	 */
	private int fowreadCountNum = 0, commentCountNum = 0,position;
	/**
	 * isForward is fixed in init; isToday is taken from compareLastModify at publish time and
	 * passed to both DAO update calls.
	 */
	private boolean isForward,isToday;
	private String userid;
	private PopupMenu menu;// 下拉菜单
	private Profile profile = Profile.Public;// 微博状态
	private WeiBo weiBo;// 微博的网络接口
	private InputMethodManager imm;
	/**
	 * Gets one entry for each friend returned by the @ screen, with repeats kept, and is matched
	 * against the text by Util.getNameListID when a request is sent.
	 */
	private List<FriendInfo> listFriends = new ArrayList<FriendInfo>();
	private FriendInfo shareFriendInfo;

	@Override
	public void findView() {
		setContentView(R.layout.activity_weibo_zhuanfa);
		bt_profile = (TextView) findViewById(R.id.bt_profile);
		cb_choose = (CheckBox) findViewById(R.id.cb_choose);
		et_xinde = (EditText) findViewById(R.id.et_xinde);
		ib_at = (ImageButton) findViewById(R.id.ib_at);
		ib_emotion = (ImageButton) findViewById(R.id.ib_emotion);
		ib_topic = (ImageButton) findViewById(R.id.ib_topic);
		iv_touxiang_fabushijing = (ImageView) findViewById(R.id.iv_touxiang_fabushijing);
		tv_choose_name = (TextView) findViewById(R.id.tv_choose_name);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_publish = (TextView) findViewById(R.id.tv_publish);
		tv_return = (TextView) findViewById(R.id.tv_return);
		tv_username = (TextView) findViewById(R.id.tv_username);
		tv_weibo_content = (TextView) findViewById(R.id.tv_weibo_content);
		tv_weibo_username = (TextView) findViewById(R.id.tv_weibo_username);
		relative_layout=(RelativeLayout) findViewById(R.id.relative_layout);
		vp_emotion=(ViewPager) findViewById(R.id.vp_emotion);
		vp_emotion.setAdapter(new EmotionPageAdapter(getSupportFragmentManager(), this));
		// Sizes the emotion pager through EmotionPageFragment.resetSize; the pager's visibility is
		// then toggled by the click and touch handlers.
		EmotionPageFragment.resetSize(vp_emotion);
		imm=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public void registeredEvents() {
		tv_return.setOnClickListener(this);
		tv_publish.setOnClickListener(this);
		bt_profile.setOnClickListener(this);
		ib_topic.setOnClickListener(this);
		ib_at.setOnClickListener(this);
		ib_emotion.setOnClickListener(this);
		cb_choose.setOnCheckedChangeListener(this);
		tv_choose_name.setOnClickListener(this);
		et_xinde.setOnTouchListener(this);
		relative_layout.setOnClickListener(this);
	}

	@Override
	public void init() {
		userid = User.getInstance().getUserId(this);
		userInfo = new UserInfoDAO(this);
		weiBo = new WeiBoImpl(this);
		Intent data = getIntent();
		// The intent must carry "turn_page"; any value other than Page.ZHUANFA selects comment
		// mode.
		if (data.getSerializableExtra("turn_page").equals(Page.ZHUANFA)) {
			isForward = true;
		} else {
			isForward = false;
		}
		com.dorvevan.dayi.bean.entity.weibo.WeiBo weibo=data.getParcelableExtra("data");
		// Without a post parcel the screen finishes, leaving the post fields and menu null; finish
		// does not return, so position is still read below.
		if (weibo==null) {
			finish();
		} else {
			weibo_content = faBuNeiRong(weibo.contentTitle);
			weibo_id =weibo.microblogid+"";
			weibo_userid = weibo.userid+"";
			weibo_username = weibo.username;
			// The avatar path travels as a separate string extra, not inside the post parcel.
			weibo_img=data.getStringExtra("weibo_img");
			adapterView();
			menu = new PopupMenu(this, bt_profile);
			menu.inflate(R.menu.profile);
			menu.setOnMenuItemClickListener(this);
		}
		position=data.getIntExtra("position", -1);
	}
	
	//转发或评论微博的原内容
	private String faBuNeiRong(ContentTitle contentTitle){
		return contentTitle.content;
	}

	private void adapterView() {
		// The avatar is loaded from the URL that Global.ImgUrl_WeiBo builds from the path.
		ImageHelper.setShowMilldeImage(this, Global.ImgUrl_WeiBo(weibo_img), iv_touxiang_fabushijing);
		tv_username.setText(User.getInstance().getUserName(this));
		try {
			// Emotion.formatText renders emotion markers as images; if it throws IOException, the
			// raw content is shown.
			tv_weibo_content.setText(Emotion.formatText(this, weibo_content));
		} catch (IOException e) {
			e.printStackTrace();
			tv_weibo_content.setText(weibo_content);
		}
		tv_weibo_username.setText(weibo_username);
		// Comment mode hides the visibility button; onCheckedChanged shows it again only while the
		// "also forward" box is checked.
		if (isForward) {
			tv_title.setText("转发微博");
			tv_choose_name.setText("同时给" + weibo_username + "评论");
		} else {
			tv_title.setText("评论微博");
			tv_choose_name.setText("同时转发" + weibo_username + "的微博");
			bt_profile.setVisibility(View.GONE);
		}
	}

	/**
	 * A forward that also comments (commentState "1") needs non-empty text; a plain forward may be
	 * sent with empty text.
	 */
	private void loadZhuanFa() {
		user_content = getEditTextInfo(et_xinde.getEditableText());
		if (commentState.equals("1")) {
			if (TextUtils.isEmpty(user_content)) {
				toast("必须添加心得");
			} else {
				weiBo.zhuanFaWeiBo(userid, user_content, weibo_id, weibo_userid, commentState, 
						Util.getNameListID(user_content, listFriends), iszhuanfa, String.valueOf(fowreadCountNum),
						String.valueOf(commentCountNum), publishType, handler);
			}
		} else {
			weiBo.zhuanFaWeiBo(userid, user_content, weibo_id, weibo_userid, commentState,
					Util.getNameListID(user_content, listFriends), iszhuanfa, String.valueOf(fowreadCountNum),
					String.valueOf(commentCountNum), publishType, handler);
		}
	}

	/**
	 * A comment always needs text. Note that pingLunWeiBo takes the mention-id list after
	 * publishType, unlike zhuanFaWeiBo.
	 */
	private void loadPingLuen() {
		user_content = getEditTextInfo(et_xinde.getEditableText());
		if (TextUtils.isEmpty(user_content)) {
			toast("评论不能为空，请添加评论心得");
		} else {
			weiBo.pingLunWeiBo(userid, user_content, weibo_id, weibo_userid, commentState, String.valueOf(fowreadCountNum), 
					String.valueOf(commentCountNum), publishType, Util.getNameListID(user_content, listFriends),handler);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_return:
			new QuitComfirmDialog(this,new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (which == DialogInterface.BUTTON_POSITIVE) {
						finish();
						overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					}
				}
			});
			break;

		case R.id.tv_publish:
			vp_emotion.setVisibility(View.GONE);
			// The flag and both counts are read fresh before the request, so the handler writes
			// back values from the same snapshot.
			isToday = userInfo.compareLastModify();
			fowreadCountNum = userInfo.queryWeiBoForwordTime(userid);
			commentCountNum = userInfo.queryWeiBoCommentTime(userid);
			// 消息转发
			if (isForward) {
				loadZhuanFa();
			}
			// 消息点评
			else {
				loadPingLuen();
			}
			break;

		case R.id.ib_at:
			vp_emotion.setVisibility(View.GONE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			Intent toAtHaoyou=new Intent(this,AtListChooseActivity.class);
			// Request code 122 is the one onActivityResult matches to take the chosen friend.
			startActivityForResult(toAtHaoyou, 122);
			showAnim();
			break;

		case R.id.tv_choose_name:
			vp_emotion.setVisibility(View.GONE);
			// The label flips the checkbox; setChecked then calls onCheckedChanged, which updates
			// commentState, so the two stay in step.
			if (commentState.equals("0")) {
				cb_choose.setChecked(true);
			} else {
				cb_choose.setChecked(false);
			}
			break;

		case R.id.ib_emotion:
			// The keyboard is hidden only on the path that closes the panel; opening it leaves the
			// keyboard as it is.
			if(vp_emotion.getVisibility()==View.VISIBLE){
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
			vp_emotion.setVisibility(vp_emotion.getVisibility()!=View.VISIBLE?View.VISIBLE:View.GONE);
			break;

		case R.id.ib_topic:
			vp_emotion.setVisibility(View.GONE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			break;
		
		case R.id.bt_profile:
			vp_emotion.setVisibility(View.GONE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			menu.show();
			break;
			
		case R.id.relative_layout:
			vp_emotion.setVisibility(View.GONE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			break;
			
		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// In forward mode the visibility button stays visible whatever the checkbox says; only
		// comment mode ties it to the box.
		if (buttonView == cb_choose) {
			if (isChecked) {
				commentState = "1";
				if (!isForward) {
					bt_profile.setVisibility(View.VISIBLE);
				}
			} else {
				commentState = "0";
				if (!isForward) {
					bt_profile.setVisibility(View.GONE);
				}
			}
		}

	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Each item sets both the Profile label and the publishType code sent with the request;
		// any other item id leaves both unchanged.
		switch (item.getItemId()) {
		case R.id.menu_all:
			profile = Profile.Public;
			bt_profile.setText(profile.name);
			publishType = "0";
			break;
		case R.id.menu_friends:
			profile = Profile.Friends;
			bt_profile.setText(profile.name);
			publishType = "1";
			break;
		case R.id.menu_identity:
			profile = Profile.Registered;
			bt_profile.setText(profile.name);
			publishType = "2";
			break;
		case R.id.menu_secret:
			profile = Profile.Secret;
			bt_profile.setText(profile.name);
			publishType = "3";
			break;
		}
		return false;
	}

	@Override
	public void onEmotionChoose(View v,Emotion emotion) {
		// The emotion is always added at the end of the text, not at the caret. The whole text is
		// then rebuilt with an image span over those last characters, and the caret is moved to
		// the end.
		et_xinde.append(emotion.name);
		SpannableString ss = addImageTextView( et_xinde.getText(), v, emotion.name);
		et_xinde.setText(ss);
		et_xinde.setSelection(ss.length());
	}
	/**
	 * The view must be a RelativeLayout whose first child is an ImageView holding a drawable. The
	 * span covers the last viewname.length() characters; for example, "hi" plus "smile" gives
	 * "hismile" with the span over 2 to 7.
	 */
	public SpannableString addImageTextView(CharSequence sequence,
			View view,String viewname) {
		RelativeLayout rl=(RelativeLayout) view;
		System.out.println("rlchilde.size=="+rl.getChildCount());
		ImageView iv=(ImageView) rl.getChildAt(0);
		SpannableString ss = new SpannableString(sequence);
		Drawable d =iv.getDrawable();
		// ImageSpan draws nothing unless the drawable has bounds, so they are set to its intrinsic
		// size.
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());// 设置边界
		// The span's source is the emotion name, which getEditTextInfo compares against
		// Emotion.getEmotions() to turn the image back into text.
		ss.setSpan(new ImageSpan(d, viewname), sequence.length()
				- viewname.length(), sequence.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}
	// 将输入框中的表情图片还原为 [表情名] 文本
	public String getEditTextInfo(CharSequence sequence){
		StringBuilder sb = new StringBuilder();
		for(int index = 0 ; index < sequence.length() ; index++){
			CharSequence seq = sequence.subSequence(index, index+1);
			ImageSpan[] spans = ((SpannableStringBuilder) seq).getSpans(0, sequence.length(), ImageSpan.class);
			// When a span starts here and its source matches an emotion, "[name]" is added and the
			// index jumps to the span end minus one. The loop's ++ then resumes after the image;
			// with "a" plus a span over 1 to 6, index goes 1, then 5, then 6.
			if(spans.length != 0){
				for(Emotion emotion : Emotion.getEmotions()){
					// If no emotion name matches the source, nothing is added for this character
					// and the walk moves on one character.
					if(String.valueOf(emotion.name).equals(spans[0].getSource())){
						sb.append("["+emotion.name+"]");
						index = ((Spanned) sequence).getSpanEnd(spans[0]) - 1;
						break;
					}
				}
			}else{
				sb.append(seq);
			}
		}
		return sb.toString();
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Touching the input closes the emotion panel; returning false lets the EditText still
		// handle the touch itself (caret, keyboard).
		vp_emotion.setVisibility(View.GONE);
		return false;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for request 122 is handled: the friend is stored for id lookup and
		// "@username" is added to the end of the text.
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case 122:
				shareFriendInfo = data.getParcelableExtra("result");
				System.out.println("aaaaaaa" + shareFriendInfo);
				listFriends.add(shareFriendInfo);
				et_xinde.append("@" + shareFriendInfo.username);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Serves both forward and comment requests; isForward and commentState decide which messages
	 * and counters apply.
	 */
	private AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
				message = new Gson().fromJson(new String(responseBody),
						Message.class);
				// A null parse result (such as an empty body) does nothing: no toast and the
				// screen stays open.
				if (message != null) {
					// errorcode "0" means success. A forward always updates the forward count, and
					// also the comment count when commentState is "1"; a comment does the same the
					// other way round.
					if (message.errorcode.equals("0")) {
						// 转发或评论成功
						if (isForward) {
							toast("转发成功");
							if (commentState.equals("1")) {
								
								userInfo.updateWeiBoForwordTime(userid,
										fowreadCountNum, isToday);
								userInfo.updateWeiBoCommentTime(userid,
										commentCountNum, isToday);
							} else {
								userInfo.updateWeiBoForwordTime(userid,
										fowreadCountNum, isToday);
							}
						} else {
							toast("评论成功");
							if (commentState.equals("1")) {
								userInfo.updateWeiBoCommentTime(userid,
										commentCountNum, isToday);
								userInfo.updateWeiBoForwordTime(userid,
										fowreadCountNum, isToday);
							} else {
								userInfo.updateWeiBoCommentTime(userid,
										commentCountNum, isToday);
							}
						}
						// The caller gets back the list position it sent in, so it can tell which
						// post changed.
						setResult(RESULT_OK,
								new Intent().putExtra("position", position));
						finish();
						showAnim();
					} else {
						if (isForward) {
							toast("转发失败:" + message.message);
						} else {
							toast("评论失败:" + message.message);
						}
					}
				}
			} catch (JsonSyntaxException e) {
				// A body that is not valid JSON for Message shows the load-failure text and leaves
				// the screen open for a retry.
				toast(getString(R.string.load_data_failure));
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
				Throwable e) {
			// Transport or HTTP failures show a general network-error toast whatever the status
			// code.
			toast(getString(R.string.network_error));
			e.printStackTrace();
		}
	};

}
