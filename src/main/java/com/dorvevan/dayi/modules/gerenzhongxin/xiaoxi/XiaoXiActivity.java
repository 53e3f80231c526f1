/*
 * Lists the five message categories with their unread counts and opens the matching screen when a
 * row is tapped. ITEMS, TARGETS and counts are parallel arrays that share one index, and
 * showCounts rebuilds every row from them. The counts start at zero, so the rows first show bare
 * names. Each onResume asks the server for the user's summary and, when the errorcode is "0",
 * copies its five counts in and redraws.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.SimpleUserInfo;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.atwode.AtWoDeActivity;
import com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.pinglun.PingLunActivity;
import com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.sixin.SiXinActivity;
import com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.xitongxiaoxi.XiTongXiaoXiActivity;
import com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.zan.ShouDaoDeZanActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

/**
 * The user's messages: system messages, private messages, mentions, comments and likes, each
 * with its unread count, each opening its own list.
 */
public class XiaoXiActivity extends DaYiActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Row order here must match TARGETS and the order in which the handler fills counts.
	 */
	private static final String[] ITEMS = { "系统消息", "私信", "@我的", "评论", "赞" };
	private static final Class<?>[] TARGETS = { XiTongXiaoXiActivity.class, SiXinActivity.class,
			AtWoDeActivity.class, PingLunActivity.class, ShouDaoDeZanActivity.class };

	private ImageView iv_return;
	private ArrayAdapter<String> adapter;
	/**
	 * A value of zero or less hides the count in the label.
	 */
	private final int[] counts = new int[ITEMS.length];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.older_activity_xiaoxi);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		((TextView) findViewById(R.id.tv_title)).setText("消息");
		ListView lv_content = (ListView) findViewById(R.id.lv_content);
		lv_content.setAdapter(adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1));
		showCounts();
		lv_content.setOnItemClickListener(this);
		iv_return.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The counts are fetched again each time the screen comes to the front, not only once.
		new WoDeImpl(this).simpleUserInfo(User.getInstance().getUserId(this), handler);
	}

	private void showCounts() {
		// Clearing first keeps the adapter at exactly five rows on each redraw.
		adapter.clear();
		for (int i = 0; i < ITEMS.length; i++)
			adapter.add(counts[i] > 0 ? ITEMS[i] + "（" + counts[i] + "）" : ITEMS[i]);
	}

	private final DaYiHttpJsonResponseHandler<SimpleUserInfo> handler = new DaYiHttpJsonResponseHandler<SimpleUserInfo>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, SimpleUserInfo response) {
			if (response != null && TextUtils.equals(response.errorcode, String.valueOf(0))) {
				counts[0] = response.systemnum;
				counts[1] = response.sxnum;
				counts[2] = response.atme;
				counts[3] = response.plnum;
				counts[4] = response.zannum;
				showCounts();
			} else if (response != null) {
				showMessage(XiaoXiActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				SimpleUserInfo errorResponse) {
			showMessage(XiaoXiActivity.this, getString(R.string.network_error));
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped position indexes TARGETS directly, which works because rows are added in
		// ITEMS order.
		startActivity(new Intent(this, TARGETS[position]));
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return)
			finish();
	}
}
