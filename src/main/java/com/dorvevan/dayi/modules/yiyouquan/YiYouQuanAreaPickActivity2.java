/*
 * Drill-down area picker that stores the final area as the user's region and then returns to
 * MainActivity. Each level shows the "area" map as expanded groups, and tapping an area adds it to
 * daQuShuXings and requests its sub-areas. A non-empty reply opens another level with the new
 * areas and the path. An empty reply saves the last pick through
 * User.getInstance().setDaQuShuXing, then brings MainActivity forward with
 * FLAG_ACTIVITY_CLEAR_TOP. The "附近" entry and the save button skip the lookup and commit a choice
 * directly.
 */
package com.dorvevan.dayi.modules.yiyouquan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.yiyouquan.DaQuShuXing;
import com.dorvevan.dayi.bean.entity.yiyouquan.DiQuLieBiao;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.Header;

public class YiYouQuanAreaPickActivity2 extends DaYiActivity implements ExpandableListView.OnChildClickListener,View.OnClickListener, ExpandableListView.OnGroupClickListener{
	private ExpandableListView elv_content;
	private AreaAdapter adapter;
	private YiYouQuan yiYouQuan;
	private ImageView iv_return;
	private TextView tv_area;
	/**
	 * Path of picks from the top level down. The last element is both the displayed area and the
	 * one the save button stores.
	 */
	private ArrayList<DaQuShuXing> daQuShuXings;
	private RequestHandle requestHandle;
	/**
	 * Save button. It commits the deepest pick without going further down.
	 */
	private TextView tv_baocun;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0x67:
			switch (resultCode) {
			case 0x0:
				// Replaces the path with the one a child level handed back with result code 0.
				daQuShuXings = data.getParcelableArrayListExtra("result");
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		yiYouQuan = new YiYouQuanImpl(this);
		setContentView(R.layout.activity_diqubaocun);
		elv_content = (ExpandableListView) findViewById(R.id.elv_content);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		tv_area = (TextView) findViewById(R.id.tv_area);
		tv_baocun = (TextView) findViewById(R.id.tv_baocun);
		tv_baocun.setOnClickListener(this);
		@SuppressWarnings("unchecked")
		TreeMap<String, List<DaQuShuXing>> map = new TreeMap<String, List<DaQuShuXing>>((Map<String, List<DaQuShuXing>>) getIntent().getSerializableExtra("area"));
		//取出AREA
		elv_content.setAdapter(adapter = new AreaAdapter(this, map));
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			//展开组
			elv_content.expandGroup(i);
		}
		daQuShuXings = getIntent().getParcelableArrayListExtra("result");
		tv_area.setText(daQuShuXings!=null&&!daQuShuXings.isEmpty()?daQuShuXings.get(daQuShuXings.size()-1).cityname:"请选择地区");
		//组点击
		elv_content.setOnGroupClickListener(this);
		//子项点击
		elv_content.setOnChildClickListener(this);
		
		iv_return.setOnClickListener(this);
		// Save is hidden when nothing has been picked yet, because it reads the path's last
		// element.
		if (daQuShuXings==null || daQuShuXings.isEmpty()) {
			tv_baocun.setVisibility(View.GONE);
		}
	}
	@Override
	public void onClick(View v) {
		if (v==iv_return) {
			if (daQuShuXings!=null && !daQuShuXings.isEmpty()) {
				// Removes the most recent pick before returning the path as "result".
				daQuShuXings.remove(daQuShuXings.size()-1);
			}
			setResult(0x0, new Intent().putParcelableArrayListExtra("result", daQuShuXings));
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}else if (v == tv_baocun) {
			Intent intent = new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Stores the deepest pick as the user's area. CLEAR_TOP then closes the picker levels
			// above MainActivity.
			User.getInstance().setDaQuShuXing(daQuShuXings.get(daQuShuXings.size()-1));
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
		
	}
	@Override
	public void onBackPressed() {
		// The back key takes the same exit as the return button.
		iv_return.performClick();
	}
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, int childPosition,
			long id) {
		boolean isIntercept = false;
		if (parent == elv_content)
		{
			isIntercept = true;
			final DaQuShuXing dqsx = adapter.getChild(groupPosition, childPosition);
			// The "附近" entry is stored as it is, without joining the path or starting a lookup.
			if (TextUtils.equals(dqsx.cityname, "附近")) {
				Intent intent = new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				User.getInstance().setDaQuShuXing(dqsx);
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}else {
				// Taps made while a lookup is running are ignored. The pick is added only when its
				// request is sent.
				if (requestHandle==null || requestHandle.isFinished()) {
					
					if (daQuShuXings == null) {
						daQuShuXings = new ArrayList<DaQuShuXing>();
					}
					daQuShuXings.add(dqsx);
					
					requestHandle = yiYouQuan.diQuLieBiao(dqsx.cityid, handler);
				}
			}
		}
		// Returning true consumes the click.
		return isIntercept;
	}
	
	private DaYiHttpJsonResponseHandler<DiQuLieBiao> handler = new DaYiHttpJsonResponseHandler<DiQuLieBiao>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, DiQuLieBiao response) {
				// A non-empty sub-area list opens the next level with those areas and the path so
				// far.
				if (response != null && !response.list.isEmpty()) {
					startActivity(new Intent(YiYouQuanAreaPickActivity2.this, YiYouQuanAreaPickActivity2.class)
							.putExtra("area", response.list)
							.putParcelableArrayListExtra("result", daQuShuXings)
							);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}else{
					Intent intent = new Intent(YiYouQuanAreaPickActivity2.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// With no sub-areas, the last path entry, which is the tapped area, becomes
					// the user's area.
					User.getInstance().setDaQuShuXing(daQuShuXings.get(daQuShuXings.size()-1));
					startActivity(intent);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				DiQuLieBiao errorResponse) {
		}
	};
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// Consuming group clicks keeps all groups expanded.
		return true;
	}
}
