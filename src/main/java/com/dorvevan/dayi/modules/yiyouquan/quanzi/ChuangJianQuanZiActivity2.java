/*
 * Collects a name, description, join mode and visibility setting, and submits them as a request to
 * create a group whose kind comes from the int "type" extra. A type of 0 hides the area row, while
 * types 1 and 2 only change the title and labels. Tapping the area text fetches an area list,
 * copies the current form into a DiQuShiTi, and starts YiYouQuanAreaPickActivity with both. When
 * an Intent carries a DiQuShiTi under "message", onCreate refills every field from it, including
 * cityId and the city name. The submit button stays disabled while the create request is running,
 * and the screen closes with RESULT_OK when the server returns errorcode "0".
 */
package com.dorvevan.dayi.modules.yiyouquan.quanzi;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.enumclass.JiaRuFangShi;
import com.dorvevan.dayi.bean.entity.enumclass.QuanXianXuanZe;
import com.dorvevan.dayi.bean.entity.yiyouquan.DiQuLieBiao;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.yiyouquan.YiYouQuanAreaPickActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.QuitComfirmDialog;

import org.apache.http.Header;

public class ChuangJianQuanZiActivity2 extends DaYiActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
	private TextView tv_fangshixuanze, tv_quanxianxuanze, tv_xuanze, tv_biaoti,
			tv_quanzimingcheng, tv_quanzijieshao;
	private EditText et_quanzimingcheng, et_quanzijieshao;
	private Button bt_queding;
	private RelativeLayout rl_diqu;
	private ImageView iv_return;
	private PopupMenu fangshiMenu, quanxianMenu;
	private YiYouQuan yiYouQuan;
	/**
	 * Sent unchanged when no area has been picked, for example for type 0, where the area row is
	 * hidden.
	 */
	private String cityId="0";
	/**
	 * Holds the form state handed to the area picker; onCreate makes sure it is never null
	 * afterwards.
	 */
	private DiQuShiTi diQuShiTi;
	private int type;// 0 圈子，1 同城会，2 益工同城会
	/**
	 * These two defaults show in the labels on first open, and an incoming DiQuShiTi overwrites
	 * both.
	 */
	private JiaRuFangShi jiaRuFangShi = JiaRuFangShi.ShenHe;
	private QuanXianXuanZe quanXianXuanZe = QuanXianXuanZe.AllPeople;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		yiYouQuan = new YiYouQuanImpl(this);
		setContentView(R.layout.activity_chuangjianquanzi);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		tv_biaoti = (TextView) findViewById(R.id.tv_biaoti);
		et_quanzimingcheng = (EditText) findViewById(R.id.et_quanzimingcheng);
		et_quanzijieshao = (EditText) findViewById(R.id.et_quanzijieshao);
		tv_fangshixuanze = (TextView) findViewById(R.id.tv_fangshixuanze);
		tv_fangshixuanze.setOnClickListener(this);
		tv_quanxianxuanze = (TextView) findViewById(R.id.tv_quanxianxuanze);
		tv_quanxianxuanze.setOnClickListener(this);
		tv_xuanze = (TextView) findViewById(R.id.tv_xuanze);
		tv_xuanze.setOnClickListener(this);
		tv_quanzimingcheng = (TextView) findViewById(R.id.tv_quanzimingcheng);
		tv_quanzijieshao = (TextView) findViewById(R.id.tv_quanzijieshao);
		bt_queding = (Button) findViewById(R.id.bt_queding);
		bt_queding.setOnClickListener(this);
		rl_diqu = (RelativeLayout) findViewById(R.id.rl_diqu);
		
		// type is read from the extras first, but a DiQuShiTi under "message" overrides it further
		// down, so the restored object wins.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			type = bundle.getInt("type");
		}
		diQuShiTi = getIntent().getParcelableExtra("message");
		if (diQuShiTi == null) {
			diQuShiTi = new DiQuShiTi();
		}else{//从选择地区过来
			type=diQuShiTi.type;
			quanXianXuanZe=diQuShiTi.quanXianXuanZe;
			jiaRuFangShi=diQuShiTi.jiaRuFangShi;
			et_quanzimingcheng.setText(diQuShiTi.name);
			et_quanzijieshao.setText(diQuShiTi.jieshao);
			cityId=diQuShiTi.cityId;
			tv_xuanze.setText(diQuShiTi.cityName);
		}
		// Any type other than 0, 1 or 2 keeps the layout's own title and labels.
		if (type == 0) {
			tv_biaoti.setText("创建圈子");
			tv_quanzimingcheng.setText("圈子名称");
			tv_quanzijieshao.setText("圈子介绍(最多20个字)");
			// For type 0 the area row is hidden and not clickable, so cityId keeps its default or
			// its restored value.
			tv_xuanze.setClickable(false);
			rl_diqu.setVisibility(View.GONE);
		}else if (type == 1) {
			tv_biaoti.setText("创建同城会");
			tv_quanzimingcheng.setText("同城会名称");
			tv_quanzijieshao.setText("同城会介绍(最多20个字)");
		}else if (type == 2) {
			tv_biaoti.setText("创建益工同城会");
			tv_quanzimingcheng.setText("益工同城会名称");
			tv_quanzijieshao.setText("益工同城会介绍(最多20个字)");
		}
		// Set after the restore step so the labels match the restored choices and not only the
		// defaults.
		tv_fangshixuanze.setText(jiaRuFangShi.name);
		tv_quanxianxuanze.setText(quanXianXuanZe.name);
		
		// Each popup is anchored to the label it edits, and both report to onMenuItemClick.
		fangshiMenu = new PopupMenu(this, tv_fangshixuanze);
		fangshiMenu.inflate(R.menu.jiarufangshixuanze);
		fangshiMenu.setOnMenuItemClickListener(this);
		quanxianMenu = new PopupMenu(this, tv_quanxianxuanze);
		quanxianMenu.inflate(R.menu.quanxianxuanze);
		quanxianMenu.setOnMenuItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == tv_fangshixuanze) {
			fangshiMenu.show();
		} else if (v == tv_quanxianxuanze) {
			quanxianMenu.show();
		} else if (v == bt_queding) {
			// The name is checked before the description, so only the first empty field gets a
			// toast.
			if (TextUtils.isEmpty(et_quanzimingcheng.getEditableText())) {
				Toast.makeText(this, "名称不能为空", Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(et_quanzijieshao.getEditableText())) {
				Toast.makeText(this, "介绍不能为空", Toast.LENGTH_SHORT).show();
			} else {
				// Blocks a second submit while the request runs; handler.onFinish re-enables the
				// button after success or failure.
				bt_queding.setClickable(false);
				yiYouQuan.chuangJianQuanZi(User.getInstance().getUserId(this),
						User.getInstance().getUserName(this),et_quanzimingcheng.getEditableText().toString(),
						cityId, et_quanzijieshao.getEditableText().toString(), jiaRuFangShi.jiarufangshi,
						quanXianXuanZe.quanxianxuanze, type, handler);
			}
		} else if (v == tv_xuanze) {
			// The picker is launched only from diQuLieBiaoHandler's success path, and only when
			// the returned list is not empty.
			yiYouQuan.diQuLieBiao("0", diQuLieBiaoHandler);
		} else if (v == iv_return) {
			// Only the positive button closes the screen, with a fade; any other button leaves the
			// form as it is.
			new QuitComfirmDialog(this, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if(which==DialogInterface.BUTTON_POSITIVE){
						finish();
						overridePendingTransition(android.R.anim.fade_in,
								android.R.anim.fade_out);
					}
				}
			});
		}
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// One listener serves both popups, and the item id alone decides whether the join mode or
		// the visibility field changes.
		switch (item.getItemId()) {
		case R.id.menu_ziyou:
			jiaRuFangShi = JiaRuFangShi.ZiYou;
			tv_fangshixuanze.setText(jiaRuFangShi.name);
			break;
		case R.id.menu_yaoqing:
			jiaRuFangShi = JiaRuFangShi.YaoQing;
			tv_fangshixuanze.setText(jiaRuFangShi.name);
			break;
		case R.id.menu_shenhe:
			jiaRuFangShi = JiaRuFangShi.ShenHe;
			tv_fangshixuanze.setText(jiaRuFangShi.name);
			break;
		case R.id.menu_chengyuan:
			quanXianXuanZe = QuanXianXuanZe.ChengYuan;
			tv_quanxianxuanze.setText(quanXianXuanZe.name);
			break;
		case R.id.menu_allpeople:
			quanXianXuanZe = QuanXianXuanZe.AllPeople;
			tv_quanxianxuanze.setText(quanXianXuanZe.name);
			break;
		}
		return false;
	}

	private AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			Toast.makeText(ChuangJianQuanZiActivity2.this,"创建失败", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// Only the "errorcode" field is read: "0" counts as success, and any other value shows
			// a failure toast and keeps the form open for another try.
			JsonObject jsonObject = new Gson().fromJson(new String(responseBody), JsonObject.class);
			if(jsonObject.get("errorcode").getAsString().equals("0")){
				Toast.makeText(ChuangJianQuanZiActivity2.this,"已提交审核", Toast.LENGTH_SHORT).show();
				setResult(RESULT_OK);
				finish();
				overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			}else{
				Toast.makeText(ChuangJianQuanZiActivity2.this,"提交失败", Toast.LENGTH_SHORT).show();
			}
		}
		
		@Override
		public void onFinish() {
			bt_queding.setClickable(true);
		}
		
	};

	private DaYiHttpJsonResponseHandler<DiQuLieBiao> diQuLieBiaoHandler = new DaYiHttpJsonResponseHandler<DiQuLieBiao>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,DiQuLieBiao response) {
			// A null response or an empty list does nothing, so the user stays on this form.
			if (response != null) {
				if (!response.list.isEmpty()) {
					// Snapshots the text fields and both choices before leaving, so they can be
					// refilled when a DiQuShiTi comes back under "message".
					if(diQuShiTi==null)diQuShiTi=new DiQuShiTi();
					diQuShiTi.name=et_quanzimingcheng.getEditableText().toString();
					diQuShiTi.jieshao=et_quanzijieshao.getEditableText().toString();
					diQuShiTi.jiaRuFangShi=jiaRuFangShi;
					diQuShiTi.quanXianXuanZe=quanXianXuanZe;
					diQuShiTi.type=type;
					// The list goes under "area" and the snapshot under "message", the same key
					// onCreate reads.
					startActivity(new Intent(ChuangJianQuanZiActivity2.this, YiYouQuanAreaPickActivity.class).putExtra("area", response.list).putExtra("message", diQuShiTi));
					overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
				}
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, DiQuLieBiao errorResponse) {
			
		}
	};
}
