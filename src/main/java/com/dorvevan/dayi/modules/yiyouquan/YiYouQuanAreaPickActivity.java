/*
 * One level of a drill-down area picker for circle creation. The "area" extra, a map from group
 * key to areas, is shown as always-expanded groups. Tapping an area adds it to the pick path
 * daQuShuXings and requests that area's sub-areas. If sub-areas come back, a new instance of this
 * screen opens with them, the path and the "message" extra. Otherwise the last pick's id and name
 * are written into the DiQuShiTi from "message", and ChuangJianQuanZiActivity2 is brought forward.
 */
package com.dorvevan.dayi.modules.yiyouquan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.yiyouquan.DaQuShuXing;
import com.dorvevan.dayi.bean.entity.yiyouquan.DiQuLieBiao;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.ChuangJianQuanZiActivity2;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.DiQuShiTi;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.Header;

public class YiYouQuanAreaPickActivity extends DaYiActivity implements ExpandableListView.OnChildClickListener,View.OnClickListener, ExpandableListView.OnGroupClickListener{
	private ExpandableListView elv_content;
	private AreaAdapter adapter;
	private YiYouQuan yiYouQuan;
	private ImageView iv_return;
	private TextView tv_area;
	/**
	 * Path of picks from the top level down, passed in as "result". Its last element is the
	 * current selection shown in tv_area.
	 */
	private ArrayList<DaQuShuXing> daQuShuXings;
	/**
	 * Lookup currently in flight. Taps are ignored until it finishes.
	 */
	private RequestHandle requestHandle;
	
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
		setContentView(R.layout.activity_exlistview);
		elv_content = (ExpandableListView) findViewById(R.id.elv_content);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		tv_area = (TextView) findViewById(R.id.tv_area);
		@SuppressWarnings("unchecked")
		TreeMap<String, List<DaQuShuXing>> map = new TreeMap<String, List<DaQuShuXing>>((Map<String, List<DaQuShuXing>>) getIntent().getSerializableExtra("area"));
		//取出AREA
		elv_content.setAdapter(adapter = new AreaAdapter(this, map));
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			//展开组
			elv_content.expandGroup(i);
		}
		daQuShuXings = getIntent().getParcelableArrayListExtra("result");
		// Shows the name of the deepest pick, or the prompt text when the path is empty or absent.
		tv_area.setText(daQuShuXings!=null&&!daQuShuXings.isEmpty()?daQuShuXings.get(daQuShuXings.size()-1).cityname:"请选择地区");
		//组点击
		elv_content.setOnGroupClickListener(this);
		//子项点击
		elv_content.setOnChildClickListener(this);
		
		iv_return.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		if (v==iv_return) {
			if (daQuShuXings!=null && !daQuShuXings.isEmpty()) {
				// Drops the most recent pick before returning the path as "result".
				daQuShuXings.remove(daQuShuXings.size()-1);
			}
				setResult(0x0, new Intent().putParcelableArrayListExtra("result", daQuShuXings));
				finish();
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			
		}
		
	}
	@Override
	public void onBackPressed() {
		// Routes the back key through the return button so both take the same path-trimming exit.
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
			// The pick is added only when a request is actually sent, so every path entry has a
			// matching lookup.
			if (requestHandle==null || requestHandle.isFinished()) {

				if (daQuShuXings == null) {
					daQuShuXings = new ArrayList<DaQuShuXing>();
				}
				daQuShuXings.add(dqsx);
				
				requestHandle = yiYouQuan.diQuLieBiao(dqsx.cityid, handler);
			}
		}
		// Returning true consumes the click for this list.
		return isIntercept;
	}
	
	private DaYiHttpJsonResponseHandler<DiQuLieBiao> handler = new DaYiHttpJsonResponseHandler<DiQuLieBiao>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, DiQuLieBiao response) {
			Log.d("test", rawJsonResponse);
				// A non-empty sub-area list means this area has children, so the next level opens
				// instead of finishing.
				if (response != null && !response.list.isEmpty()) {
					startActivity(new Intent(YiYouQuanAreaPickActivity.this, YiYouQuanAreaPickActivity.class)
							.putExtra("area", response.list)
							.putParcelableArrayListExtra("result", daQuShuXings)
							.putExtra("message", getIntent().<Parcelable>getParcelableExtra("message"))
							);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}else{
					// At a leaf the tapped area is the last path entry. Its id and name are copied
					// into the form data carried in "message".
					String aid = daQuShuXings.get(daQuShuXings.size()-1).cityid;
					String cityname = daQuShuXings.get(daQuShuXings.size()-1).cityname;
					DiQuShiTi diQuShiTi = getIntent().<DiQuShiTi>getParcelableExtra("message");
					diQuShiTi.cityId = aid;
					diQuShiTi.cityName = cityname;
					// FLAG_ACTIVITY_CLEAR_TOP finishes the picker screens above an existing
					// ChuangJianQuanZiActivity2 in the task and delivers the updated form data to
					// it.
					startActivity(new Intent(YiYouQuanAreaPickActivity.this,ChuangJianQuanZiActivity2.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
							.putExtra("message", diQuShiTi));
				}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				DiQuLieBiao errorResponse) {
		}
	};
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// Consuming group clicks keeps the groups from collapsing.
		return true;
	}
}
