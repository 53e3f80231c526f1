/*
 * Lets the user pick a region from groups of areas passed in the area extra, drilling down until a
 * city can be handed back to the discount list. onCreate copies the map into a sorted TreeMap and
 * expands every group, and group clicks are consumed so the groups stay open. A child click either
 * returns straight to YouHuiActivity or requests that child's sub-areas; AreaResponseHandler then
 * returns the chosen area when there are none or opens YouHuiCityPickActivity with them.
 */
package com.dorvevan.dayi.modules.chichaqu.youhui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.dengluzhuce.DiQu;
import com.dorvevan.dayi.bean.entity.dengluzhuce.HuoQuDiQuLieBiao;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.user.AreaAdapter;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCe;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCeImpl;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.Header;

public class YouHuiAreaPickActivity extends DaYiActivity implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, View.OnClickListener {

	protected ExpandableListView elv;
	private Map<String, List<DiQu>> areas;
	protected AreaAdapter adapter;
	private DengLuZhuCe dengLuZhuCe;
	private View btBack;
	private TextView tv_title;
	private DiQu diQu;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exlistview);
		
		tv_title = (TextView) findViewById(R.id.tv_area);
		btBack = findViewById(R.id.iv_return);
		btBack.setOnClickListener(this);
		elv = (ExpandableListView) findViewById(R.id.elv_content);
		tv_title.setText("选择城市");
		Serializable mAreas = getIntent().getSerializableExtra("area");
		elv.setOnChildClickListener(this);
		elv.setOnGroupClickListener(this);
		if(mAreas instanceof Map) {
			// Copying into a TreeMap keeps the groups sorted by key, whatever map type arrived in
			// the extra.
			areas = new TreeMap<String, List<DiQu>>((Map<String, List<DiQu>>) mAreas);
		}
        adapter = new AreaAdapter(this, areas);
        elv.setAdapter(adapter);
        for(int i = 0; i < adapter.getGroupCount(); i++) {
        	elv.expandGroup(i);
        }
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		boolean handled = false;
		if (parent == elv) {
			dengLuZhuCe = new DengLuZhuCeImpl(this);
			DiQu city = adapter
					.getChild(groupPosition, childPosition);
			// 记住所选地区，下级列表为空时直接用它返回优惠列表
			diQu = city;
			// The four municipalities and 附近 have no lower level to pick, so they return at once;
			// e.g. tapping 上海市 reopens YouHuiActivity with that city, while a province name
			// triggers a sub-area request by its id.
			switch (city.name) {
			case "天津市":
			case "上海市":
			case "北京市":
			case "重庆市":
			case "附近":{
				Intent toYouhui = new Intent(this, YouHuiActivity.class);
				toYouhui.putExtra("city", city);
				// CLEAR_TOP removes the pickers stacked above an existing YouHuiActivity instead
				// of piling another list on top.
				toYouhui.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(toYouhui);
				TextHelper.showAnim(this);
				break;
			}
			default:
				dengLuZhuCe.huoQuDiQuLieBiao(String.valueOf(city.id), new AreaResponseHandler(this));
				break;
			}
			handled = true;
		}

		return handled;
	}
	
	private final class AreaResponseHandler extends
			GsonHttpResponseHandler<HuoQuDiQuLieBiao> {

		/**
		 * Captured when the handler is built, so a later tap that overwrites diQu does not change
		 * which area this response returns.
		 */
		private final DiQu area = YouHuiAreaPickActivity.this.diQu;

		public AreaResponseHandler(Context context) {
			super(context, HuoQuDiQuLieBiao.class, true);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				HuoQuDiQuLieBiao errorResponse) {
			showMessage(mContext, R.string.network_error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, HuoQuDiQuLieBiao response,
				boolean fromCache) {
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				// An empty sub-area list means the tapped area is itself the last level, so it is
				// sent back as the city.
				if(response.list.isEmpty())
				{
					Intent toYouhui = new Intent(mContext, YouHuiActivity.class);
					toYouhui.putExtra("city", area);
					toYouhui.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(toYouhui);
					TextHelper.showAnim(mContext);
				}
				else
				{
					Intent intent = new Intent(mContext, YouHuiCityPickActivity.class);
					intent.putExtra("area", response.list);
					startActivity(intent);
					TextHelper.showAnim(mContext);
				}

			}
		}

	}

	/**
	 * Returning true consumes the click, so the groups expanded in onCreate can never be
	 * collapsed.
	 */
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		return true;
	}



	@Override
	public void onClick(View v) {
		if(v == this.btBack) {
			finish();
		}
	}
}
