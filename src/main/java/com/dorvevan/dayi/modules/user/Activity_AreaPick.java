/*
 * Lets the user pick a region one level per screen: each screen lists the groups of regions passed
 * in as "list", all expanded, and a tap asks the server for that region's sub-regions. The chosen
 * region is appended to the path in diQus. A non-empty reply opens another instance of this screen
 * for the sub-list. An empty reply hands the path to the registration or address screen chosen by
 * the "turn_page" extra. Back drops the last entry and returns the shorter path as result 0, which
 * the parent takes up in onActivityResult under request code 103.
 */
package com.dorvevan.dayi.modules.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.bean.entity.dengluzhuce.DiQu;
import com.dorvevan.dayi.bean.entity.dengluzhuce.HuoQuDiQuLieBiao;
import com.dorvevan.dayi.bean.entity.dengluzhuce.Register;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCe;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.Header;

/**
 * 区域选择页面
 * 
 */
public class Activity_AreaPick extends DaYiActivity implements
		ExpandableListView.OnChildClickListener, View.OnClickListener {
	/** 网络请求接口 */
	private DengLuZhuCe dengLuZhuCe;
	/** 区域适配器 */
	private AreaAdapter adapter;
	/** 区域列表请求 */
	private RequestHandle requestHandle;
	/** 所有选中的区域 */
	private ArrayList<DiQu> diQus;
	/** 当前选中的区域 */
	private DiQu selectedDiQu;
	/** 信息 */
	private Register register;

	// *********************全局控件***********************
	/** ImageView 返回 */
	private ImageView iv_return;
	/** TextView 当前选中的区域名称 */
	private TextView tv_area;
	/** ListView */
	private ExpandableListView elv_content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dengLuZhuCe = new DengLuZhuCeImpl(this);
		setContentView(R.layout.activity_exlistview);
		elv_content = (ExpandableListView) findViewById(R.id.elv_content);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		tv_area = (TextView) findViewById(R.id.tv_area);

		elv_content.setOnChildClickListener(this);
		// The "list" extra is copied into a TreeMap so groups are ordered by their Character key;
		// callers must supply it as a Map of group key to regions.
		elv_content.setAdapter(adapter = new AreaAdapter(this, new TreeMap<Character, ArrayList<DiQu>>(
						(Map<Character, ArrayList<DiQu>>) getIntent()
								.getSerializableExtra("list"))));
		// Every group is expanded up front so all regions show without tapping headers.
		for (int i = 0; i < adapter.getGroupCount(); i++)
			elv_content.expandGroup(i);

		// "data" is the path chosen on earlier screens, null on the first screen; the header shows
		// its last, deepest entry, so a non-null path must hold at least one entry.
		diQus = getIntent().getParcelableArrayListExtra("data");
		tv_area.setText(diQus == null ? "请选择地区" : diQus.get(diQus.size() - 1).name);

		// The registration data is not used here, only forwarded to whichever screen comes next.
		register = getIntent().getParcelableExtra("message");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// 103 is the request code for both a child picker and the address screen, and 0 is the
		// result onClick sets on back, so a child holding [A, B] returns [A] and this screen
		// adopts it.
		case 103:
			switch (resultCode) {
			case 0:
				diQus = data.getParcelableArrayListExtra("data");
				break;
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Hardware back goes through the return icon so both ways trim the path and set the
		// result.
		iv_return.performClick();
	}

	// ********************全局监听*********************
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		boolean b = false;
		if (parent == elv_content) {
			// Only one sub-region request runs at a time; a tap while one is pending is ignored
			// but still consumed.
			if (requestHandle == null || requestHandle.isFinished()) {
				// Kept in a field because the asynchronous handler appends it to the path when the
				// reply arrives.
				selectedDiQu = adapter.getChild(groupPosition, childPosition);
				requestHandle = dengLuZhuCe.huoQuDiQuLieBiao(String
						.valueOf(selectedDiQu.id), handler);
			}
			b = true;
		}
		return b;
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			// Removes the region whose children this screen lists, restoring the path the parent
			// had before that choice.
			if (diQus != null && !diQus.isEmpty())
				diQus.remove(diQus.size() - 1);
			setResult(0, new Intent().putParcelableArrayListExtra("data", diQus));
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
	}

	// *************************网络监听***********************
	/** 格式化获取区域列表 */
	private DaYiHttpJsonResponseHandler<HuoQuDiQuLieBiao> handler = new DaYiHttpJsonResponseHandler<HuoQuDiQuLieBiao>() {

		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, HuoQuDiQuLieBiao response) {
			if (diQus == null)
				diQus = new ArrayList<DiQu>();
			// Compared by DiQu's equals, so tapping the same region again, e.g. after returning
			// from the address screen, does not add it twice.
			if (!diQus.contains(selectedDiQu))
				diQus.add(selectedDiQu);
			// No sub-regions means the chosen region is a leaf, so the path is complete.
			if (response.list.isEmpty()) {
				Serializable s = getIntent().getSerializableExtra("turn_page");
				// Any other or missing "turn_page" value launches nothing.
				if (s instanceof Page) {
					switch ((Page) s) {
					// FLAG_ACTIVITY_CLEAR_TOP returns to a running Activity_Register and closes
					// the screens above it, delivering the path as "area".
					case REGISTER:
						Intent intent = new Intent(Activity_AreaPick.this, Activity_Register.class)
								.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
								.putParcelableArrayListExtra("area", diQus)
								.putExtra("message", register);
						startActivity(intent);
						break;
					// Started for result so the address screen can hand a changed path back under
					// 103.
					case REGISTER3RD:
						intent = new Intent(Activity_AreaPick.this, Activity_Address.class)
								.putExtra("turn_page", s)
								.putParcelableArrayListExtra("data", diQus)
								.putExtra("message", register);
						startActivityForResult(intent, 103);
						break;
					}
				}
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			} else {
				Intent intent = new Intent(Activity_AreaPick.this, Activity_AreaPick.class)
						.putExtra("list", response.list)
						.putExtra("turn_page",
								getIntent().getSerializableExtra("turn_page"))
						.putParcelableArrayListExtra("data", diQus)
						.putExtra("message", register);
				startActivityForResult(intent, 103);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		}

		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				HuoQuDiQuLieBiao errorResponse) {
			// The path is left unchanged, so the user can simply tap again.
			Toast.makeText(Activity_AreaPick.this, "获取地区列表失败", Toast.LENGTH_SHORT).show();
		}
	};

}
