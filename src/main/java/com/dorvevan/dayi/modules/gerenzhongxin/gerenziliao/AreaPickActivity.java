/*
 * Lets the user drill down through area levels to pick a delivery-address region. Each level is a
 * new instance of this activity showing the areas passed in the "area" extra. Tapping an area
 * fetches its sub-areas and appends it to diQus, the chosen path. If the area has sub-areas, a
 * deeper level opens for result 103. If it has none, the path goes to WoDeShouHuoDiZhiActivity.
 * Going back removes the last path entry and returns the shorter path, and the parent adopts it.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.gerenziliao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.dengluzhuce.DiQu;
import com.dorvevan.dayi.bean.entity.dengluzhuce.HuoQuDiQuLieBiao;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.user.AreaAdapter;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCe;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.Header;

/**
 * 省份选择界面(级别列表)
 */
@SuppressWarnings("deprecation")
public class AreaPickActivity extends DaYiActivity implements
		ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, View.OnClickListener {

	private DengLuZhuCe dengLuZhuCe;
	private ExpandableListView elv_area;
	private AreaAdapter adapter;
	private RequestHandle requestHandle;
	private DiQu diQu; /* 点击选中的地区 */
	/**
	 * The chosen path from the top level down, carried between levels in the "result" extra.
	 */
	private ArrayList<DiQu> diQus;
	private TextView tv_area;
	private ImageView iv_return;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dengLuZhuCe = new DengLuZhuCeImpl(this);

		setContentView(R.layout.activity_exlistview);

		tv_area = (TextView) findViewById(R.id.tv_area);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		elv_area = (ExpandableListView) findViewById(R.id.elv_content);

		iv_return.setOnClickListener(this);
		elv_area.setOnChildClickListener(this);
		elv_area.setOnGroupClickListener(this);
		// The "area" extra must be a map from group key to that group's areas; copying it into a
		// TreeMap orders the groups by ascending key.
		elv_area.setAdapter(adapter = new AreaAdapter(this, new TreeMap<Integer, ArrayList<DiQu>>(((Map<Integer, ArrayList<DiQu>>)getIntent().getSerializableExtra("area")))));

		/* 全部展开 */
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			elv_area.expandGroup(i);
		}

		/* 城市名称显示 */
		diQus = getIntent().getParcelableArrayListExtra("result");
		// The title shows the deepest area chosen so far.
		tv_area.setText((diQus != null) && !diQus.isEmpty() ? diQus.get(diQus
				.size() - 1).name : "请选择地区");
	}

	private DaYiHttpJsonResponseHandler<HuoQuDiQuLieBiao> handler = new DaYiHttpJsonResponseHandler<HuoQuDiQuLieBiao>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, HuoQuDiQuLieBiao response) {
			// When errorcode is not "0", nothing is added and no screen opens.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				if (diQus == null) {
					diQus = new ArrayList<DiQu>();
				}
				// The contains check, using DiQu equality, keeps the same area from being added to
				// the path twice.
				if (!diQus.contains(diQu)) {
					diQus.add(diQu);
				}
				// No sub-areas means the pick is finished. CLEAR_TOP brings back the address
				// screen if it is already in the task and closes the picker levels above it. The
				// "data" parcelable is passed through unchanged.
				if (response.list.isEmpty()) {
					Intent intent = new Intent(AreaPickActivity.this,
							WoDeShouHuoDiZhiActivity.class).setFlags(
							Intent.FLAG_ACTIVITY_CLEAR_TOP).putParcelableArrayListExtra("result", diQus);
					intent.putExtra("data", (Parcelable) getIntent().getParcelableExtra("data"));
					startActivity(intent);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				} else {
					Intent intent = new Intent(AreaPickActivity.this,
							AreaPickActivity.class)
							.putExtra("area", response.list)
							.putParcelableArrayListExtra("result", diQus);
					intent.putExtra("data", (Parcelable) getIntent().getParcelableExtra("data"));
					// Request 103 is matched in onActivityResult so that this level takes back the
					// path when the child level exits.
					startActivityForResult(intent, 103);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				HuoQuDiQuLieBiao errorResponse) {
			throwable.printStackTrace();
		}

	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 103:
			switch (resultCode) {
			case RESULT_CANCELED:
				// The child level has already removed its own entry, so this level resumes with
				// the path as it was before the tap.
				diQus = data.getParcelableArrayListExtra("result");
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
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		if (parent == elv_area) {
			// Taps are ignored while a request is running, so diQu cannot be replaced before the
			// handler reads it.
			if (requestHandle == null || requestHandle.isFinished()) {
				diQu = adapter.getChild(groupPosition, childPosition);
				requestHandle = dengLuZhuCe.huoQuDiQuLieBiao(
						String.valueOf(diQu.id), handler);
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Returning true consumes group clicks, so groups that were all expanded in onCreate stay
		// open.
		return true;
	}

	@Override
	public void onBackPressed() {
		// Routes the hardware back key through onClick so the path is trimmed there too.
		iv_return.performClick();
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			if (diQus != null && !diQus.isEmpty()) {
				// Example: the path [province, city] becomes [province] before being returned as
				// RESULT_CANCELED.
				diQus.remove(diQus.size() - 1);
			}
			setResult(RESULT_CANCELED,
					new Intent()
							.putParcelableArrayListExtra("result", diQus));

			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}

}
