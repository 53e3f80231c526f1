/*
 * Runs the general settings screen: a cache switch, a push switch, a sound switch and a
 * clear-storage action. In onCreate, the cache switch is loaded from User and the push switch from
 * UserInfoDAO for the current user id. onClick flips any CheckedTextView first and then reads its
 * new state in the branch for its id, so every branch sees the value after the tap.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.shezhi;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.database.dayi.userinfo.UserInfoDAO;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.User;

public class TongYongSheZhiActivity extends DaYiActivity implements
		View.OnClickListener {

	private ImageView iv_fanhui_tongyongshezhi;// 返回

	private CheckedTextView ctv_kaiqitishiyin_tongyongshezhi;// 开启提示音

	private TextView tv_qingchucunchukongjian_tongyongshezhi;// 清除存储空间

	private CheckedTextView ctv_cache;

	private CheckedTextView ctvPush;// 是否接受推送

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gerenzhongxin_shezhi_tongyongshezhi);
		iv_fanhui_tongyongshezhi = (ImageView) findViewById(R.id.iv_fanhui_tongyongshezhi);
		ctv_kaiqitishiyin_tongyongshezhi = (CheckedTextView) findViewById(R.id.ctv_kaiqitishiyin_tongyongshezhi);
		ctv_cache = (CheckedTextView) findViewById(R.id.ctv_cache);
		tv_qingchucunchukongjian_tongyongshezhi = (TextView) findViewById(R.id.tv_qingchucunchukongjian_tongyongshezhi);
		iv_fanhui_tongyongshezhi.setOnClickListener(this);
		ctv_cache.setOnClickListener(this);
		ctv_kaiqitishiyin_tongyongshezhi.setOnClickListener(this);
		tv_qingchucunchukongjian_tongyongshezhi.setOnClickListener(this);
		
		// The cache switch starts from the flag kept by User.
		ctv_cache.setChecked(User.getInstance().isCache());
		
		ctvPush = (CheckedTextView) findViewById(R.id.ctv_push);
		ctvPush.setOnClickListener(this);
		// The push state is stored and read per user id.
		ctvPush.setChecked(new UserInfoDAO(this).queryIsPush(User.getInstance().getUserId(this)));
	}

	@Override
	public void onClick(View v) {
		// The toggle comes before the switch statement: tapping a checked push row unchecks it, so
		// the ctv_push case then takes the branch that stores 0 and stops push.
		if (v instanceof CheckedTextView) {
			((CheckedTextView) v)
					.setChecked(!((CheckedTextView) v).isChecked());
		}
		// The sound switch has no case here, so a tap changes only its checkmark.
		switch (v.getId()) {
		case R.id.iv_fanhui_tongyongshezhi:
			finish();
			break;
		case R.id.ctv_cache:
			User.getInstance().setCache(ctv_cache.isChecked());
			break;
		case R.id.ctv_push:
			// Stores 1 or 0 for the current user, then starts push with 1 and the user id, or
			// stops it.
			if(ctvPush.isChecked()){
				new UserInfoDAO(this).updateIsPush(User.getInstance().getUserId(this),1);
				PushManager.startWork(this,1,User.getInstance().getUserId(this));
			}else{
				new UserInfoDAO(this).updateIsPush(User.getInstance().getUserId(this),0);
				PushManager.stopWork(this);
			}
			break;
		case R.id.tv_qingchucunchukongjian_tongyongshezhi:
			// The work is posted to this thread's looper, so it runs after onClick returns, still
			// on the same thread.
			new Handler().post(new Runnable() {

				@Override
				public void run() {
					// Clears the network cache and user info tables, then the image loader's
					// memory and disk caches, and shows the toast last.
					new NetWorkCacheDAO(TongYongSheZhiActivity.this)
							.clearUserTableInfo();
					new UserInfoDAO(TongYongSheZhiActivity.this)
							.clearUserTableInfo();
					ImageLoader.getInstance().clearMemoryCache();
					ImageLoader.getInstance().clearDiskCache();
					Toast.makeText(TongYongSheZhiActivity.this, "清除缓存成功", Toast.LENGTH_SHORT).show();
				}
			});
			break;

		}

	}

}
