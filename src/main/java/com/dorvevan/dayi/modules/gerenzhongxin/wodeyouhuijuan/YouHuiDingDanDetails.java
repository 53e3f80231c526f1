/*
 * Shows the details of one coupon order: init reads the order id from the launching Intent and
 * requests the order for the current user, and the response handler fills the text views. On a
 * success code the progress view is hidden and the fields are filled. On a non-success code or a
 * network failure the screen shows a message and closes. findView must run before registeredEvents
 * and before the handler fills views, because both use the views it looks up.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodeyouhuijuan;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.chichaqu.DingDanDetails;
import com.dorvevan.dayi.modules.gerenzhongxin.wodeyouhuijuan.adapter.OnClickTeaDetaislListener;
import com.dorvevan.dayi.modules.gerenzhongxin.wodeyouhuijuan.adapter.OnClickYouHuiDetailsListener;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.chichaqu.ChiChaQuImpl;
import com.dorvevan.dayi.network.chichaqu.ChichaQu;
import com.dorvevan.dayi.utils.TimeFormatter;

import org.apache.http.Header;

public class YouHuiDingDanDetails extends BaseActivity  implements View.OnClickListener{
	private ChichaQu chichaqu;
	private View btBack;
	private TextView tv_zhuangtai;
	private TextView tv_youhuima;
	private TextView tv_youhuiname;
	private TextView tv_teaname;
	private TextView tv_dingdan_num;
	private TextView tv_youxiao_time;
	private TextView tv_xiadan_time;
	/**
	 * Loading indicator, hidden only after a successful response; on any failure the activity
	 * finishes with it still showing.
	 */
	private View pb_view;
	
	@Override
	public void findView() {
		setContentView(R.layout.youhuijuan_dingdan_view);
		
		pb_view = findViewById(R.id.pb_view);
		btBack = findViewById(R.id.btBack);
		tv_zhuangtai = (TextView) findViewById(R.id.tv_zhuangtai);
		tv_youhuima = (TextView) findViewById(R.id.tv_youhuima);
		tv_youhuiname = (TextView) findViewById(R.id.tv_youhuiname);
		tv_teaname = (TextView) findViewById(R.id.tv_teaname);
		tv_dingdan_num = (TextView) findViewById(R.id.tv_dingdan_num);
		tv_youxiao_time = (TextView) findViewById(R.id.tv_youxiao_time);
		tv_xiadan_time = (TextView) findViewById(R.id.tv_xiadan_time);
	}

	@Override
	public void registeredEvents() {
		// btBack is assigned in findView, so calling this first would throw a
		// NullPointerException.
		btBack.setOnClickListener(this);
		
	}

	@Override
	public void init() {
		chichaqu = new ChiChaQuImpl(this);
		// The list screen puts the coupon's oid under "id"; if the extra is missing, 0 is sent to
		// the server unchanged.
		int oid = getIntent().getIntExtra("id", 0);
		chichaqu.chiChaQu$DingDanDetails(User.getInstance().getUserId(this), oid, handler );
				
	}
	
	private GsonHttpResponseHandler<DingDanDetails> handler = new GsonHttpResponseHandler<DingDanDetails>(this,DingDanDetails.class) {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, DingDanDetails response, boolean fromCache) {
		// Only an errorcode equal to STATUS_SUCCESS fills the screen; any other code shows the
		// server's message instead.
		if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				pb_view.setVisibility(View.GONE);
				adapterView(response);
			}else {
				showMessage(mContext, response.message);
				// Closing here means the user never sees a half-empty details screen.
				finish();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				DingDanDetails errorResponse) {
			showMessage(mContext, R.string.network_error);
			// A transport failure is handled like an error code: a fixed network-error message,
			// then the screen closes.
			finish();
		}
	};

	private void adapterView(DingDanDetails danDetails) {
		tv_dingdan_num.setText(danDetails.orderno);
		tv_teaname.setText(danDetails.shopname);
		// dateline is passed through TimeFormatter, while enddate is shown exactly as the server
		// sent it.
		tv_xiadan_time.setText(TimeFormatter.getDateLine(danDetails.dateline));
		tv_youhuima.setText(danDetails.code);
		tv_youhuiname.setText(danDetails.name);
		tv_youxiao_time.setText(danDetails.enddate);
		tv_zhuangtai.setText(danDetails.status);
		
		// The click listeners are attached only after data arrives, so they carry this response's
		// shopid and coupon id; before that, taps on these fields do nothing.
		tv_teaname.setOnClickListener(new OnClickTeaDetaislListener(this, danDetails.shopid));
		tv_youhuiname.setOnClickListener(new OnClickYouHuiDetailsListener(this, danDetails.id));
	}

	@Override
	public void onClick(View v) {
		if (v==btBack) {
			finish();
		}
		
	}

}
