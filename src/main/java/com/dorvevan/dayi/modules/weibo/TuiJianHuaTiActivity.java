/*
 * Lists topics, either recommended or hot as chosen by the "title" extra, and opens a topic's
 * detail screen when one is tapped. onCreate binds an empty list to the adapter and requests page
 * 1. The handler first replays any cached response for the same request URI, then shows the
 * network reply. Each successful, non-empty reply replaces the list and rewrites the cache.
 */
package com.dorvevan.dayi.modules.weibo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.weibo.HuaTi;
import com.dorvevan.dayi.bean.entity.weibo.HuaTiList;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.weibo.adapter.TuiJianHuaTiAdapter;
import com.dorvevan.dayi.network.weibo.WeiBo;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public class TuiJianHuaTiActivity extends DaYiActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private ImageView iv_return;
	private TextView tv_title;
	private ListView lv_content;

	private TuiJianHuaTiAdapter adapter;
	private ArrayList<HuaTi> huaTis;

	private WeiBo weiBo;
	private int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weibo_tuijianhuati);

		tv_title = (TextView) findViewById(R.id.tv_title);

		lv_content = (ListView) findViewById(R.id.lv_content);

		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		lv_content.setOnItemClickListener(this);

		tv_title.setText(getIntent().getStringExtra("title"));

		lv_content.setAdapter(adapter = new TuiJianHuaTiAdapter(this,
				huaTis = new ArrayList<HuaTi>()));

		// The "title" extra must be present, because a switch on a null String throws. Any other
		// title leaves type at its default of 0, the same value as hot topics.
		switch (getIntent().getStringExtra("title")) {
		case "推荐话题":
			type = 1;
			break;
		case "热点话题":
			type =  0;
			break;
		default:
			break;
		}

		weiBo = new WeiBoImpl(this);
		weiBo.huaTi$ReMenTuiJianHuaTiLieBiao(type,
				1, handler);

	}

	private DaYiHttpJsonResponseHandler<HuaTiList> handler = new DaYiHttpJsonResponseHandler<HuaTiList>() {

		@Override
		public void onStart() {
			NetWorkCacheDAO dao = new NetWorkCacheDAO(TuiJianHuaTiActivity.this);

			// The cache is keyed by the request URI, so each type gets its own entry.
			byte[] data = dao.readCache(getRequestURI());

			if (NetWorkCacheDAO.isNotEmpty(data)) {
				// Replaying the cached bytes through the normal success path shows the old list at
				// once. onSuccess may therefore run twice, first for the cache and then for the
				// network.
				sendSuccessMessage(HttpStatus.SC_OK, getRequestHeaders(), data);
			}
		}

		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, HuaTiList response) {
			if (response.errorcode.equals(String.valueOf(0))) {
				// An empty list neither clears what is shown nor overwrites the cache.
				if (!response.list.isEmpty()) {
					new NetWorkCacheDAO(TuiJianHuaTiActivity.this)
							.writeCache(getRequestURI(),
									rawJsonResponse.getBytes());
					huaTis.clear();
					huaTis.addAll(response.list);
					adapter.notifyDataSetChanged();
				}
			}else{
				showMessage(TuiJianHuaTiActivity.this, response.message);//提示错误码
			}
		}

		// On failure nothing changes, so any list delivered from the cache stays visible.
		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, HuaTiList errorResponse) {
		}
	};

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent == lv_content) {
			HuaTi huaTi = adapter.getItem(position);

			// The tapped topic is handed on under the "topic" extra.
			startActivity(new Intent(this, HuaTiXiangQingActivity.class)
					.putExtra("topic", huaTi));
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
	}
}
