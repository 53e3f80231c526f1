/*
 * Shows a fixed layout of shortcut labels and handles taps on all of them in one onClick method.
 * Most taps go through toIntent, which starts the target screen, applies a fade and finishes this
 * one, so the shortcut screen does not stay on the back stack. Several branches also log an
 * analytics event through MobclickAgent, some with a "pathway" attribute of "swift". The nearby
 * entry returns RESULT_OK with Page.ZHOUBIAN under "turn_page", so the starting screen switches
 * page itself.
 */
package com.dorvevan.dayi.modules.kuaijiegongneng;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.modules.chahui.Activity_ChaHui;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.haoyou.SouSuoHaoYouActivity;
import com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun.Activity_FangWeiChaXun;
import com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun.two_dimensional_code_test.CaptureActivity;
import com.dorvevan.dayi.modules.rizhi.XinJianRiZhiActivity;
import com.dorvevan.dayi.modules.suishoupai.Activity_SuiShouPai2;
import com.dorvevan.dayi.modules.teadaoyuan.TeaDaoYuanActivity2;
import com.dorvevan.dayi.modules.weibo.XinJianWeiBoActivity;
import com.dorvevan.dayi.modules.weibo.interfaces.TextToast;
import com.dorvevan.dayi.modules.weibo.interfaces.ToIntentActivity;
import com.dorvevan.dayi.modules.xianaixin.XianAiXinActivity2;

import java.util.HashMap;
import java.util.Map;

public class Activity_KuaiJieGongNeng2 extends DaYiActivity implements View.OnClickListener, ToIntentActivity, TextToast{
	private ImageView iv_return;
	/**
	 * onClick compares the clicked view with these fields by identity to pick a branch.
	 */
	private TextView tv_suishoupai,tv_faweibo,tv_farizhi,tv_fahuati,tv_zhaoyiyou,tv_chichaqu,tv_fangweichaxun,
	tv_xuechadao,tv_xianaixin,tv_tongchenghui,tv_shaoyishao,tv_souzhoubian;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_kuaijiefangshi2);
		
		iv_return = (ImageView) findViewById(R.id.iv_quxiao_kuaijiefangshi);//返回 
		iv_return.setOnClickListener(this);
		
		tv_suishoupai = (TextView) findViewById(R.id.tv_suishoupai);//随手拍 
		tv_suishoupai.setOnClickListener(this);
		tv_faweibo = (TextView) findViewById(R.id.tv_faweibo);//发微博 
		tv_faweibo.setOnClickListener(this);
		tv_farizhi = (TextView) findViewById(R.id.tv_farizhi);//发日志 
		tv_farizhi.setOnClickListener(this);
		tv_zhaoyiyou = (TextView) findViewById(R.id.tv_zhaoyiyou);//找益友 
		tv_zhaoyiyou.setOnClickListener(this);
		tv_chichaqu = (TextView) findViewById(R.id.tv_chichaqu);//吃茶去 
		tv_chichaqu.setOnClickListener(this);
		tv_souzhoubian = (TextView) findViewById(R.id.tv_souzhoubian);//搜周边 .
		tv_souzhoubian.setOnClickListener(this);
	}
	
	/**
	 * Adds the same fade when the user leaves with the back key as when they leave with the return
	 * icon.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	@Override
	public void onClick(View v) {
		if(v == tv_fangweichaxun){
			toIntent(this, Activity_FangWeiChaXun.class);
		}else if(v == tv_tongchenghui){
			setResult(RESULT_OK, new Intent().putExtra("turn_page", Page.TONGCHENGHUI));
		}else if(v == iv_return){
			// overridePendingTransition comes right after finish, so the fade applies to this
			// closing transition.
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}else if(v == tv_suishoupai){
			toIntent(this, Activity_SuiShouPai2.class);
			// The event is sent after toIntent has already called finish. finish does not destroy
			// the activity at once, so it is still usable as a Context for logging.
			Map<String,String> map = new HashMap<String,String>();
			map.put("pathway", "swift");
			MobclickAgent.onEvent(this, "viewer_path_take_convenient_photo",map);

			
		}else if(v == tv_chichaqu){
			toIntent(this, Activity_ChaHui.class);
			Map<String,String> map = new HashMap<String,String>();
			map.put("pathway", "swift");
			MobclickAgent.onEvent(this, "viewer_path_teaclub",map);

			
		}else if(v == tv_fahuati){
			// Does what toIntent does, but inline, so that the capture screen also receives
			// Page.THIRD_USERCENTER under "turn_page".
			startActivity(new Intent(Activity_KuaiJieGongNeng2.this, CaptureActivity.class).putExtra("turn_page", Page.THIRD_USERCENTER));
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			finish();
		}else if(v == tv_farizhi){
			toIntent(this, XinJianRiZhiActivity.class);
			// Only a counter: unlike the other logging branches, no "pathway" map is attached.
			MobclickAgent.onEvent(this, "frequency_create_daily");
			
		}else if(v == tv_faweibo){
			toIntent(this, XinJianWeiBoActivity.class);
			Map<String,String> map = new HashMap<String,String>();
			map.put("pathway", "swift");
			// One tap logs two events: a path event with its attribute, then a plain counter.
			MobclickAgent.onEvent(this, "viewer_path_native_weibo",map);
			MobclickAgent.onEvent(this, "frequency_create_native_weibo");

			
		}else if(v == tv_xianaixin){
			toIntent(this, XianAiXinActivity2.class);
			
		}else if(v == tv_xuechadao){
			toIntent(this, TeaDaoYuanActivity2.class);
			
		}else if(v == tv_zhaoyiyou){
			toIntent(this, SouSuoHaoYouActivity.class);
			
		}else if(v == tv_shaoyishao){
			// Unlike the branch above, this one neither fades nor finishes, so this screen stays
			// below the capture screen.
			startActivity(new Intent(Activity_KuaiJieGongNeng2.this, CaptureActivity.class).putExtra("turn_page", Page.THIRD_USERCENTER));
			
		}else if(v == tv_souzhoubian){
			// The result has to be set before finish, so that it reaches the caller's
			// onActivityResult.
			setResult(RESULT_OK, new Intent().putExtra("turn_page", Page.ZHOUBIAN));
			finish();
			Map<String,String> map = new HashMap<String,String>();
			map.put("pathway", "swift");
			MobclickAgent.onEvent(this, "viewer_path_nearby",map);

			
		}
	}
	
	@Override
	public void toIntent(Context context, Class<?> toClass) {
		startActivity(new Intent(Activity_KuaiJieGongNeng2.this, toClass));
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		finish();
	}

	@Override
	public void showToast(Context context, CharSequence msg) {
		Toast.makeText(Activity_KuaiJieGongNeng2.this, msg, Toast.LENGTH_SHORT).show();
	}
	
}
