/*
 * Lets the user report an item: one checkbox per JuBaoType constant in a grid, a submit button and
 * a back button. init reads the item id and page type from the intent and the user id from User,
 * then attaches the adapter. The checked state lives in the JuBaoType constants themselves, so the
 * adapter, the item click and submission all read and write that shared enum state. Submitting
 * sends the checked content with the id, type and user id through YiYouQuan, and the handler
 * parses the JSON reply into JuBao.
 */
package com.dorvevan.dayi.modules.weibo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.JuBaoType;
import com.dorvevan.dayi.bean.entity.yiyouquan.JuBao;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;

import java.io.Serializable;

import org.apache.http.Header;

public class WeiBoJuBaoActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private View btBack;
	private View bt_jubao;
	/**
	 * These fields form the report request; jubao_type stays null unless the turn_page extra is a
	 * JuBaoPageType.
	 */
	private String jubao_id;
	private String jubao_type;
	private String jubao_userid;
	private String jubao_content;
	private GridView gv_content;
	private MyAdapter adapter;
	private YiYouQuan yiYouQuan;
	private JuBao juBao;

	@Override
	public void findView() {
		setContentView(R.layout.activity_jubao);
		bt_jubao = findViewById(R.id.bt_jubao);
		gv_content = (GridView) findViewById(R.id.gv_content);
		btBack = findViewById(R.id.btBack);
	}

	@Override
	public void registeredEvents() {
		btBack.setOnClickListener(this);
		bt_jubao.setOnClickListener(this);
		gv_content.setOnItemClickListener(this);
	}

	@Override
	public void init() {
		yiYouQuan = new YiYouQuanImpl(this);

		Intent intent = getIntent();
		jubao_id = intent.getStringExtra("id");
		Serializable serz = intent.getSerializableExtra("turn_page");
		if (serz instanceof JuBaoType.JuBaoPageType) {
			jubao_type = ((JuBaoType.JuBaoPageType) serz).pageType;
		}

		jubao_userid = User.getInstance().getUserId(this);

		gv_content.setAdapter(adapter = new MyAdapter());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btBack:
			this.finish();
			showAnim();
			break;
		case R.id.bt_jubao:
			// The selection is read from the enum rather than the adapter, and an empty result
			// stops with a toast before any request is sent.
			jubao_content = JuBaoType.getCheckedContent();

			if (TextUtils.isEmpty(jubao_content)) {
				toast("请选择举报内容");
				return;
			}
			yiYouQuan.juBao(jubao_id, jubao_content, jubao_type, jubao_userid,
					handler);
			break;
		default:
			break;
		}
	}

	private AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
				// Only errorcode "0" shows the success toast and closes the screen; any other code
				// leaves it open with no message, while a null parse or a JsonSyntaxException
				// shows the load failure text.
				juBao = new Gson().fromJson(new String(responseBody),
						JuBao.class);
				if (juBao != null) {
					if (juBao.errorcode.equals(String.valueOf(0))) {
						toast("举报成功");
						WeiBoJuBaoActivity.this.finish();
						showAnim();
					}
				} else {
					toast(getString(R.string.load_data_failure));
				}
			} catch (JsonSyntaxException e) {
				toast(getString(R.string.load_data_failure));
				e.printStackTrace();
			}

		}

		@Override
		public void onStart() {
			System.out.println(getRequestURI().toString());
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			toast(getString(R.string.network_error));
		}

	};

	class MyAdapter extends BaseAdapter {

		/**
		 * Check flags are shared enum state and outlast this screen, so they are cleared whenever
		 * an adapter is built.
		 */
		public MyAdapter() {
			JuBaoType.clearCheck();
		}

		@Override
		public int getCount() {
			return JuBaoType.values().length;
		}

		@Override
		public JuBaoType getItem(int position) {
			return JuBaoType.values()[position];
		}

		@Override
		public long getItemId(int position) {
			// Ids come from the constant's hashCode, which is not fixed across runs.
			return getItem(position).hashCode();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled; text and check state are set on every bind so a reused view does
			// not keep another row's state.
			if (convertView == null) {
				convertView = LayoutInflater.from(context()).inflate(
						R.layout.item_jubao, parent, false);
			}
			CheckBox cb_choose = (CheckBox) convertView
					.findViewById(R.id.cb_choose);
			cb_choose.setText(getItem(position).type);
			cb_choose.setChecked(getItem(position).isIschecked());
			return convertView;
		}

		public void setChecked(int position) {
			JuBaoType jubao = getItem(position);
			// Toggles the tapped type, then unchecks all others only if it ended up checked: with
			// A checked, tapping B leaves only B checked, and tapping A again leaves none.
			jubao.setIschecked(!jubao.isIschecked());
			for (JuBaoType type : JuBaoType.values()) {
				if (jubao.isIschecked()) {
					type.setIschecked(type == jubao);
				}
			}
			// Redraws every row, since other checkboxes may have changed.
			notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		adapter.setChecked(position);
	}
}
