/*
 * Shows a private-message conversation with one other user, whose id and name arrive as the "uid"
 * and "username" intent extras. On create and on every pull-to-refresh it asks woDe for history
 * page 1 with the same `history` handler. That handler first replays any cached response for the
 * request URI. On a live success with errorcode "0" it caches the raw JSON and refills the TreeSet
 * that PmAdapter reads. Emotions picked from the pager go into the EditText as image spans, and
 * getEditTextInfo turns such text back into "[name]" tokens.
 */
package com.dorvevan.dayi.modules.pm;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.wode.PM;
import com.dorvevan.dayi.bean.entity.wode.WoDeSiXinLiShiJiLu;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.emotion.EmotionListener;
import com.dorvevan.dayi.utils.emotion.EmotionPageAdapter;
import com.dorvevan.dayi.utils.emotion.EmotionPageFragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.TreeSet;

import org.apache.http.Header;

public class PmActivity extends DaYiActivity implements View.OnClickListener,EmotionListener,
			PullToRefreshBase.OnRefreshListener<ListView>,TextView.OnEditorActionListener{
	/**
	 * PmAdapter holds this same instance and reads rows from it, so the handler fills it in place;
	 * assigning a new set after onCreate would leave the adapter showing the old one.
	 */
	private TreeSet<PM> pms;
	private TextView tv_send;
	private ImageView iv_return, iv_emotion;
	private TextView tv_title;
	private EditText et_message;
	private PullToRefreshListView ptrlv_pm;
	private ListView lv_pm;
	private PmAdapter pmAdapter;
	private String otherUserId;
	private String otherUserName;
	private WoDe woDe;
	private ViewPager vp_emotion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		woDe = new WoDeImpl(this);
		setContentView(R.layout.activity_pm);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		tv_send = (TextView) findViewById(R.id.tv_send);
		tv_title = (TextView) findViewById(R.id.tv_title);
		vp_emotion = (ViewPager) findViewById(R.id.vp_emotion);
		iv_emotion = (ImageView) findViewById(R.id.iv_emotion);
		ptrlv_pm = (PullToRefreshListView) findViewById(R.id.ptrlv_pm);
		et_message = (EditText) findViewById(R.id.et_comment);
		// The adapter goes on the inner ListView, while refresh callbacks and completion go
		// through the ptrlv_pm wrapper.
		lv_pm = ptrlv_pm.getRefreshableView();
		tv_send.setOnClickListener(this);
		iv_return.setOnClickListener(this);
		iv_emotion.setOnClickListener(this);
		ptrlv_pm.setOnRefreshListener(this);
		et_message.setOnEditorActionListener(this);

		otherUserId = this.getIntent().getStringExtra("uid");
		otherUserName = this.getIntent().getStringExtra("username");
		tv_title.setText(otherUserName);

		EmotionPageFragment.resetSize(vp_emotion);
		// Passes this activity as the EmotionListener, so emotion picks land in onEmotionChoose.
		vp_emotion.setAdapter(new EmotionPageAdapter(getSupportFragmentManager(),
				this));
		pms = new TreeSet<PM>();
		// The current user's id lets the adapter decide, for each message, between the "mine" and
		// "other" row layouts.
		pmAdapter = new PmAdapter(User.getInstance().getUserId(this),pms);
		lv_pm.setAdapter(pmAdapter);

		// Only page 1 is requested here and in onRefresh.
		woDe.woDeSiXinLiShiJiLu(User.getInstance().getUserId(this),otherUserId, 1, history);
	}

	@Override
	public void onClick(View v) {
		if(v == iv_return)
			finish();
		else if(v==iv_emotion)
			vp_emotion.setVisibility(vp_emotion.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);

		else if(v==tv_send){
				// The send button and the keyboard's send action (through performClick) both open
				// ContactsActivity with extra "data" set to 0; the typed text is not read here.
				Intent i =new Intent(PmActivity.this,ContactsActivity.class);
				i.putExtra("data", 0);
				startActivity(i);
				TextHelper.showAnim(PmActivity.this);
		}
	}

	@Override
	public void onEmotionChoose(View v, final Emotion emotion) {
		// The emotion name becomes the text, and the ImageSpan over all of it draws the image in
		// its place. The span's source is that same name, which is what getEditTextInfo matches
		// on.
		SpannableStringBuilder ssb=new SpannableStringBuilder(emotion.name);
		InputStream iStream=null;
		try{
			/* 得到表情图片 */
			iStream=getAssets().open(emotion.path);
			BitmapDrawable d=new BitmapDrawable(getResources(),iStream);
			// Draws at twice the intrinsic size, so a 20x20 image shows as 40x40.
			d.setBounds(0, 0, d.getIntrinsicWidth()*2, d.getIntrinsicHeight()*2);
			ImageSpan span=new ImageSpan(d,emotion.name);
			ssb.setSpan(span, 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			et_message.append(ssb);
		}catch (final IOException e){
			e.printStackTrace();
		}finally{
			// Runs whether or not decoding succeeded; the null check covers open() having thrown
			// before a stream existed.
			try {
				if(null!=iStream){
					iStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Rebuilds plain text by copying characters with no ImageSpan and writing "[name]" for a span
	 * whose source matches an emotion. Example: "x" followed by a span named "ab" over "ab" gives
	 * "x" at i=0, then "[ab]" at i=1, after which i jumps to 2 and the loop ends. A character
	 * under a span that matches no emotion adds nothing.
	 */
	public String getEditTextInfo(CharSequence charSequence){
		final StringBuilder sb=new StringBuilder();
		for(int i=0;i<charSequence.length();i++){
			final CharSequence temp=charSequence.subSequence(i, i+1);
			// Both casts require charSequence to be a SpannableStringBuilder, whose subSequence
			// returns a builder that keeps the spans covering that character.
			ImageSpan[] spans=((SpannableStringBuilder)temp).getSpans(0, charSequence.length(), ImageSpan.class);
			if(0!=spans.length){
				for(final Emotion emotion:Emotion.getEmotions()){
					if(String.valueOf(emotion.name).equals(spans[0].getSource())){
						 sb.append("["+emotion.name+"]");
						 // Skips the span's remaining characters. A 3-character span moves i
						 // to its last character here, plus the loop's 1.
						 i=((Spanned)charSequence).getSpanEnd(spans[0])-1;
						 break;
					}
				}
			}else{
				sb.append(temp);
			}
		}
		return sb.toString();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		woDe.woDeSiXinLiShiJiLu(User.getInstance().getUserId(this),otherUserId, 1, history);
	}

	/**
	 * Serves both the initial load and refreshes, so it is declared as a field.
	 */
	private DaYiHttpJsonResponseHandler<WoDeSiXinLiShiJiLu> history = new DaYiHttpJsonResponseHandler<WoDeSiXinLiShiJiLu>(){
		public void onStart() {
			// Cached bytes are keyed by request URI. If there are any, they go out as a 200
			// success, so stored history appears before the network replies, and the refresh
			// spinner stops.
			byte[] data = new NetWorkCacheDAO(PmActivity.this).readCache(getRequestURI());
			if(NetWorkCacheDAO.isNotEmpty(data)){
				this.sendSuccessMessage(200, getRequestHeaders(), data);
				ptrlv_pm.onRefreshComplete();
			}
		}
		public void onFinish() {
			ptrlv_pm.onRefreshComplete();
		};
		// synchronized keeps the cached replay and the live reply from filling pms at the same
		// time.
		public synchronized void onSuccess(int statusCode, Header[] headers,String json, WoDeSiXinLiShiJiLu pm) {
			// errorcode is compared as the string "0"; any other value, including null, skips both
			// the cache write and the update.
			if (TextUtils.equals(pm.errorcode, String.valueOf(0))) {
				new NetWorkCacheDAO(PmActivity.this).writeCache(getRequestURI(),json.getBytes());
				// An empty list keeps the messages already shown. A non-empty one replaces them
				// all, sorted and de-duplicated by the TreeSet's ordering.
				if (!pm.list.isEmpty()) {
					pms.clear();
					pms.addAll(pm.list);
					pmAdapter.notifyDataSetChanged();
				}
			}
		};

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String data, WoDeSiXinLiShiJiLu object) {
		}

	};

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		switch (actionId) {
		case EditorInfo.IME_ACTION_SEND:
			tv_send.performClick();
			break;
		}
		// Returning false lets the editor's default handling run after the send action too.
		return false;
	}

}
