/*
 * Builds the settings screen: onCreate looks up each entry view, sends all their clicks to the
 * single onClick switch, registers itself as the update listener and shows the installed
 * versionName. Most entries open another settings activity with a fade transition. The bind entry
 * goes through UmengLogin, and the uid it returns arrives in otherLogin, which passes it to
 * woDe.bindingSinaAccount. Logout asks for confirmation, then calls dengLuZhuCe.logout with
 * logoutHandler, which on errorcode "0" clears stored login info, starts the login screen in a
 * fresh task, broadcasts a finish signal and stops push work.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.shezhi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.database.dayi.userinfo.UserInfoDAO;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.user.Activity_Login;
import com.dorvevan.dayi.modules.user.CollectHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCe;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCeImpl;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.umeng.UmengLogin;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

/**
 * Implements the click, third-party uid and update-result callbacks itself, so this one instance
 * is what gets registered with each source.
 */
public class SheZhiActivity extends DaYiActivity implements View.OnClickListener,
		UmengLogin.OnCallBackUidListener,UmengUpdateListener {

	/**
	 * Entry views whose clicks all go to onClick; tv_banbengengxin is looked up but gets no
	 * listener, and the update row rl_update takes that click instead.
	 */
	private TextView tv_xinxiaoxitongzhi,// 新消息通知
			tv_tongyongshezhi,// 通用设置
			tv_yinsishezhi,// 隐私设置
			tv_xiugaimima,// 修改密码
			tv_bangdingxinlangweibo,// 绑定新浪微博
			tv_banbengengxin,// 版本更新
			tv_xinshoubangzhu,// 帮助
			tv_guanyuyiyou,// 关于一悠
			tv_fuwuzhongxin;// 服务中心

	private RelativeLayout rl_fuwuzhongxin_shezhi; // 服务中心

	private ImageView iv_fanhui_shezhi;// 返回

	private Button bt_logout;// 退出,注销用户
	
	private RelativeLayout rl_update;//版本更新
	
	private TextView tv_banbenhao;//版本号

	/**
	 * Both helpers are built in onCreate with this activity as context, and stay null until then;
	 * logoutHandler's request and otherLogin depend on them.
	 */
	private WoDe woDe;
	
	private DengLuZhuCe dengLuZhuCe;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		woDe = new WoDeImpl(this);
		dengLuZhuCe = new DengLuZhuCeImpl(this);
		setContentView(R.layout.activity_gerenzhongxin_shezhi);
		bt_logout = (Button) findViewById(R.id.bt_tuichu);// 退出
		iv_fanhui_shezhi = (ImageView) findViewById(R.id.iv_fanhui_shezhi);// 返回
		tv_xinxiaoxitongzhi = (TextView) findViewById(R.id.tv_xinxiaoxitongzhi);// 新消息通知
		tv_tongyongshezhi = (TextView) findViewById(R.id.tv_tongyongshezhi);// 通用设置
		tv_yinsishezhi = (TextView) findViewById(R.id.tv_yinsishezhi);// 隐私设置
		tv_xiugaimima = (TextView) findViewById(R.id.tv_xiugaimima);// 修改密码
		tv_bangdingxinlangweibo = (TextView) findViewById(R.id.tv_bangdingxinlangweibo);// 绑定新浪微博
		tv_banbengengxin = (TextView) findViewById(R.id.tv_banbengengxin);// 版本更新
		tv_xinshoubangzhu = (TextView) findViewById(R.id.tv_xinshoubangzhu);// 使用帮助
		tv_guanyuyiyou = (TextView) findViewById(R.id.tv_guanyuyiyou);// 关于 一优
		rl_fuwuzhongxin_shezhi = (RelativeLayout) findViewById(R.id.rl_fuwuzhongxin_shezhi);// 服务中心
		rl_update=(RelativeLayout)findViewById(R.id.rl_update);
		tv_banbenhao=(TextView)findViewById(R.id.tv_banbenhao);
		
		bt_logout.setOnClickListener(this);
		iv_fanhui_shezhi.setOnClickListener(this);
		tv_xinxiaoxitongzhi.setOnClickListener(this);
		tv_tongyongshezhi.setOnClickListener(this);
		tv_yinsishezhi.setOnClickListener(this);
		tv_xiugaimima.setOnClickListener(this);
		tv_bangdingxinlangweibo.setOnClickListener(this);
		tv_guanyuyiyou.setOnClickListener(this);
		rl_fuwuzhongxin_shezhi.setOnClickListener(this);
		tv_xinshoubangzhu.setOnClickListener(this);
		rl_update.setOnClickListener(this);
		
		// The listener is set on the shared update agent here and cleared in onDestroy, so the two
		// calls must stay paired.
		UmengUpdateAgent.setUpdateListener(this);
		//显示版本号
		try {
			// Flag 0 asks for no extra package data; only versionName is read, and on
			// NameNotFoundException the label keeps whatever text the layout gave it.
			tv_banbenhao.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	

	@Override
	protected void onDestroy() {
		// Undoes the registration from onCreate before the activity is torn down.
		UmengUpdateAgent.setUpdateListener(null);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// The fade pair is applied after super.onBackPressed, matching the transition used by the
		// forward navigations in onClick.
		super.onBackPressed();
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id; an id with no case falls to default and does nothing.
		switch (v.getId()) {
		case R.id.iv_fanhui_shezhi://返回
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			break;
		case R.id.tv_xinxiaoxitongzhi://新消息通知
			startActivity(new Intent(SheZhiActivity.this,
					XinXiaoXiTongZhiActivity.class));
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			break;
		case R.id.tv_tongyongshezhi://通用设置
			startActivity(new Intent(SheZhiActivity.this,
					TongYongSheZhiActivity.class));
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			break;
		case R.id.tv_yinsishezhi://隐私设置
			startActivity(new Intent(SheZhiActivity.this,
					YinSiSheZhiActivity.class));
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			break;
		case R.id.tv_xiugaimima://修改密码
			startActivity(new Intent(SheZhiActivity.this,
					XiuGaiMiMaActivity.class).putExtra("title", "修改密码"));
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			break;
		case R.id.tv_bangdingxinlangweibo:
			// This activity is passed both as host and as callback, so the resulting uid comes
			// back through otherLogin.
			UmengLogin.getInstance().sinaWeiboLogin(this, this);
			break;
		case R.id.rl_update:
			// The outcome of the check is delivered to onUpdateReturned through the listener set
			// in onCreate.
			UmengUpdateAgent.forceUpdate(SheZhiActivity.this);
			break;
		case R.id.tv_xinshoubangzhu:
			startActivity(new Intent(SheZhiActivity.this, HelperActivity.class));
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			break;
		case R.id.tv_guanyuyiyou:
			startActivity(new Intent(SheZhiActivity.this,
					GuanYuYiYouActivity.class));
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			break;
		case R.id.rl_fuwuzhongxin_shezhi:
			// ACTION_DIAL only opens the dialer with the number filled in, so no call permission
			// is needed and the user still places the call.
			Intent intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:4000000000"));
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			break;
		case R.id.bt_tuichu:
			// Shows the current user name for confirmation; nothing is sent until the positive
			// button is pressed, and the negative button just closes the dialog.
			new AlertDialog.Builder(this)
					.setTitle("注销")
					.setMessage("确认注销" + User.getInstance().getUserName(this) + "？")
					.setPositiveButton("注销", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dengLuZhuCe.logout(User.getInstance().getUserId(SheZhiActivity.this), logoutHandler);
						}
					})
					.setNegativeButton("取消", null)
					.show();
			break;

		default:
			break;
		}
	}
	
	@Override
	public void otherLogin(String uid) {
		// A null or empty uid ends here without any network call.
		if(TextUtils.isEmpty(uid)){
			return;
		}
		// CollectHandler receives this activity as context and handles the bind response.
		woDe.bindingSinaAccount(
				User.getInstance().getUserId(SheZhiActivity.this), uid,
				new CollectHandler(SheZhiActivity.this));
	}
	
	
	/**
	 * Field initialisers run at construction, so this handler exists before the logout dialog's
	 * listener can reference it.
	 */
	private DaYiHttpJsonResponseHandler<Message> logoutHandler = new DaYiHttpJsonResponseHandler<Message>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Message response) {
			// Only an errorcode equal to "0" counts as success; any other value, including null,
			// skips the clean-up and just shows the server message.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Stored login info is cleared first, then the login screen is started.
				new UserInfoDAO(SheZhiActivity.this).clearUserLoginInfo();
				// NEW_TASK together with CLEAR_TASK removes every activity in the current task,
				// this one included, leaving the login screen as the task's only activity.
				startActivity(new Intent(getBaseContext()
						.getApplicationContext(), Activity_Login.class).setFlags(
						Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				// The action string is the package name followed by "finish", so a receiver must
				// build the same string to match it.
				sendBroadcast(new Intent(getPackageName() + "finish"));//关闭相关的页面
				// Push work is stopped only on a successful logout.
				PushManager.stopWork(SheZhiActivity.this);
			}
			// Runs on success and on a non-zero errorcode alike, showing the server's message in
			// both cases.
			showMessage(SheZhiActivity.this, response.message);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Message errorResponse) {
			// Any failure shows the generic network error string; errorResponse is not read.
			showMessage(SheZhiActivity.this, R.string.network_error);
		}
	};
	
	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		// The toast appears only for a non-null response that reports no update; a found update or
		// a null response leaves the screen unchanged.
		if(updateInfo!=null && !updateInfo.hasUpdate)
		{
			Toast.makeText(this, "已是最新版本", Toast.LENGTH_SHORT).show();
		}
	}

}
