/*
 * Area picker that hands the chosen region back to its caller through setResult. The int "city"
 * extra decides what to load: 0, which is also the default, loads the province list plus a "附近"
 * group, and any other value loads the areas under that id. The groups arrive as a map, are kept
 * sorted by name in a TreeMap, and are all expanded. Picking one of the four listed municipalities
 * or "附近" returns at once; at province level any other pick opens PickCityActivity for a result
 * and passes its RESULT_OK reply back unchanged.
 */
package com.dorvevan.dayi.modules.chichaqu;

import android.app.ProgressDialog;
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
import com.dorvevan.dayi.modules.chichaqu.location.LocationHelper;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.user.AreaAdapter;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCe;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCeImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.Header;

public class PickAreaActivity extends DaYiActivity implements ExpandableListView.OnChildClickListener,
		ExpandableListView.OnGroupClickListener, View.OnClickListener {
	/**
	 * Request code for the PickCityActivity launch, checked again in onActivityResult; the
	 * literal's value is zero.
	 */
	private static final int ACTIVITY_REQUEST_CODE = 000;

	protected ExpandableListView elv;
	protected AreaAdapter adapter;
	private View btBack;
	private TextView tv_title;
	private DiQu diQu;
	/**
	 * Id taken from the "city" extra; 0 means the top, province level.
	 */
	private int provinceId;
	private DengLuZhuCe dengLuZhuCe;
	/**
	 * Maps each group name to its areas; it is rebuilt on every successful reply.
	 */
	private Map<String, List<DiQu>> areas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exlistview);
		tv_title = (TextView) findViewById(R.id.tv_area);
		btBack = findViewById(R.id.iv_return);
		btBack.setOnClickListener(this);
		elv = (ExpandableListView) findViewById(R.id.elv_content);
		tv_title.setText("选择城市");
		elv.setOnChildClickListener(this);
		elv.setOnGroupClickListener(this);
		// The same "city" key carries an int id into this screen and a DiQu object out of it in
		// the result.
		provinceId = getIntent().getIntExtra("city", 0);
		dengLuZhuCe = new DengLuZhuCeImpl(this);
		dengLuZhuCe.huoQuDiQuLieBiao(
				String.valueOf(provinceId),
				new AreaResponseHandler(this, provinceId));
	}

	private final class AreaResponseHandler extends GsonHttpResponseHandler<HuoQuDiQuLieBiao> {
		ProgressDialog dialog;
		private int cityId;

		public AreaResponseHandler(Context context,int cityId) {
			super(context, HuoQuDiQuLieBiao.class, true);
			this.cityId = cityId;
		}

		@Override
		public void onStart() {
			super.onStart();
			dialog = new ProgressDialog(mContext);
			dialog.setMessage("正在加载城市列表");
			dialog.show();
		}

		@Override
		public void onFinish() {
			super.onFinish();
			// Any exception thrown by dismiss is swallowed, so closing the progress dialog cannot
			// break the callback.
			try {
				dialog.dismiss();
			} catch (Exception e) {
			}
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
				// The TreeMap orders the groups by name; an entry in response.list with the same
				// name, including "附近", replaces the one added earlier.
				areas = new TreeMap<String, List<DiQu>>();
				DiQu all = LocationHelper.getInstance().getQuanGuo();
				List<DiQu> list = new ArrayList<DiQu>();
				list.add(all);
				if (cityId==0) {//仅加载省份列表时，显示 “附近”
					areas.put("附近", list);
				}
				areas.putAll(response.list);
				adapter = new AreaAdapter(mContext, areas);
				elv.setAdapter(adapter);
				// Every group is expanded once the adapter is set, and onGroupClick keeps them
				// that way.
				for (int i = 0; i < adapter.getGroupCount(); i++) {
					elv.expandGroup(i);
				}
			}
		}
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
			long id) {
		if (parent==elv) {
			diQu = adapter.getChild(
					groupPosition, childPosition);
			String name = diQu.name;
			// Switching on name requires it to be non-null.
			switch (name) {
			case "北京市":
			case "上海市":
			case "天津市":
			case "重庆市":
			case "附近":
				Intent toYouhui = new Intent();
				toYouhui.putExtra("city", diQu);
				setResult(RESULT_OK, toYouhui);
				finish();
				TextHelper.showAnim(this);
				break;
			default:
				// At province level (provinceId 0) any other pick drills down into its cities; at
				// a lower level the pick is returned as is.
				if (provinceId==0) {
					Intent intent = new Intent(this,PickCityActivity.class);
					// The province id goes under "city", which PickCityActivity reads through the
					// inherited onCreate to load that province's areas.
					intent.putExtra("city", diQu.id);
					startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
					TextHelper.showAnim(this);
				}else {
					Intent intent = new Intent();
					intent.putExtra("city", diQu);
					setResult(RESULT_OK, intent);
					finish();
					TextHelper.showAnim(this);
				}
				break;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
			long id) {
		// Returning true consumes the click, so expanded groups cannot be collapsed.
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v == btBack) {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case ACTIVITY_REQUEST_CODE:
			// A cancelled city pick leaves this screen open so the user can choose again.
			if (resultCode==RESULT_OK) {
				setResult(RESULT_OK,data);
				finish();
				TextHelper.showAnim(this);
			}
			break;

		default:
			break;
		}
	}
}
