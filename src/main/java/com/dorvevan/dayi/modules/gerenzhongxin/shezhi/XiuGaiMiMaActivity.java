/*
 * First step of changing the password: the user types a phone number, requests a verification
 * code, and types the code back. The server's reply is kept in authCode, which links the request
 * handler to the confirm tap. When the typed code and phone both equal the stored ones, the
 * reset-password screen opens with that phone and this one closes. A 60-second countdown locks the
 * resend text while a code is pending. Failure or the end of the countdown restores it.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.shezhi;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvevan.dayi.modules.user.Activity_ResetPassword;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.dengluzhuce.GetAuthCode;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCe;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.http.Header;

/**
 * 修改密码
 */
public class XiuGaiMiMaActivity extends DaYiActivity implements View.OnClickListener{
	/**
	 * 总毫秒值
	 */
	private static final long TOTAL_TIME = 60L*1000L;
	/**
	 * 计时器间隔
	 */
	private static final long TICK_TIME = 1L*1000L;
	
	private DengLuZhuCe dengLuZhuCe;
	
	private ImageView iv_shezhi_fanhui_xiugaimima;//返回
	
	private EditText et_shezhi_shoujihao_xiugaimima;//手机号
	private EditText et_shezhi_chongzhijihuoma_xiugaimima;//重置激活码
	
	private TextView bt_shezhi_queding_xiugaimima;//确定
	private TextView tv_shezhi_zaicifasong_xiugaimima;//再次发送
	
	private TextView tv_tips;//提示
	
	private GetAuthCode authCode;//验证码
	
	/**
	 * Remaining time is rounded up to whole seconds: 1,500 ms shows 2, and 59,001 ms shows 60, so
	 * the label never reads 0 before onFinish.
	 */
	private CountDownTimer countDownTimer = new CountDownTimer(TOTAL_TIME, TICK_TIME){
		/**
		 * 计时时调用
		 */
		@Override
		public void onTick(long millisUntilFinished) {
			// Making the view non-clickable stops its click listener from firing again during the
			// countdown.
			tv_shezhi_zaicifasong_xiugaimima.setClickable(false);
			tv_shezhi_zaicifasong_xiugaimima.setText("" +new BigDecimal(millisUntilFinished).divide(new BigDecimal(1000),0,RoundingMode.UP).toString() + "秒后再次发送");
			tv_tips.setVisibility(View.VISIBLE);
		}
		
		/**
		 * 计时结束后调用
		 */
		@Override
		public void onFinish()
		{
			// Hides the tip and re-enables the resend text so a new code can be requested.
			tv_tips.setVisibility(View.GONE);
			tv_shezhi_zaicifasong_xiugaimima.setText("发送验证码");
			tv_shezhi_zaicifasong_xiugaimima.setClickable(true);
		}
	};
	
	private DaYiHttpJsonResponseHandler<GetAuthCode> authHandler= new DaYiHttpJsonResponseHandler<GetAuthCode>() {
		@Override
		public void onStart() {
			// The countdown starts when the request is sent, before any response, so the resend
			// text locks at once.
			countDownTimer.start();
		}
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, GetAuthCode response) {
			// Only errorcode "0" stores the reply; on any other code the earlier authCode stays
			// and the countdown keeps running.
			if(TextUtils.equals(response.errorcode, String.valueOf(0)))
				authCode=response;
			else
				showMessage(XiuGaiMiMaActivity.this, response.message);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, GetAuthCode errorResponse) {
			// cancel() does not trigger onFinish(), so it is called directly to unlock the resend
			// text for an immediate retry.
			countDownTimer.cancel();
			countDownTimer.onFinish();
			showMessage(XiuGaiMiMaActivity.this, "获取验证码失败，请稍后重试");
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		dengLuZhuCe = new DengLuZhuCeImpl(this);
		setContentView(R.layout.activity_gerenzhongxin_shezhi_xiugaimima);
		iv_shezhi_fanhui_xiugaimima = (ImageView)findViewById(R.id.iv_shezhi_fanhui_xiugaimima);
		et_shezhi_shoujihao_xiugaimima = (EditText)findViewById(R.id.et_shezhi_shoujihao_xiugaimima);
		et_shezhi_chongzhijihuoma_xiugaimima = (EditText)findViewById(R.id.et_shezhi_chongzhijihuoma_xiugaimima);
		tv_shezhi_zaicifasong_xiugaimima = (TextView)findViewById(R.id.tv_shezhi_zaicifasong_xiugaimima);
		bt_shezhi_queding_xiugaimima = (Button)findViewById(R.id.bt_shezhi_queding_xiugaimima);
		tv_tips = (TextView)findViewById(R.id.tv_tips);
		
		iv_shezhi_fanhui_xiugaimima.setOnClickListener(this);
		et_shezhi_shoujihao_xiugaimima.setOnClickListener(this);
		et_shezhi_chongzhijihuoma_xiugaimima.setOnClickListener(this);
		tv_shezhi_zaicifasong_xiugaimima.setOnClickListener(this);
		bt_shezhi_queding_xiugaimima.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// Stops further ticks from updating the views of an activity that is being destroyed.
		countDownTimer.cancel();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if(v==iv_shezhi_fanhui_xiugaimima){
			finish();
		}else if(v==tv_shezhi_zaicifasong_xiugaimima){
			// Only emptiness is checked; any other text is sent as typed.
			if(TextUtils.isEmpty(et_shezhi_shoujihao_xiugaimima.getEditableText()))
				Toast.makeText(this,"请输入手机号码",Toast.LENGTH_SHORT).show();
			else
				dengLuZhuCe.getAuthCode(et_shezhi_shoujihao_xiugaimima.getEditableText().toString(), authHandler);
		}else if(v==bt_shezhi_queding_xiugaimima){
			// An empty code is reported first. A typed code is accepted only if a code was
			// received and both the code and the phone field match the stored reply.
			if(TextUtils.isEmpty(et_shezhi_chongzhijihuoma_xiugaimima.getEditableText())){
				Toast.makeText(this,"请填写手机验证码",Toast.LENGTH_SHORT).show();
			}else if(authCode != null && 	
					TextUtils.equals(authCode.authcode, et_shezhi_chongzhijihuoma_xiugaimima.getEditableText()) && 
					TextUtils.equals(et_shezhi_shoujihao_xiugaimima.getEditableText() ,authCode.tel)){
				// Content comparison through TextUtils.equals means that editing the phone after
				// requesting a code makes this check fail; the phone passed on is the one the
				// server returned.
				startActivity(new Intent(this,Activity_ResetPassword.class).putExtra("tel", authCode.tel));
				finish();
			}else{
				// Covers a wrong code, a changed phone, and a code that was never received.
				Toast.makeText(this,"验证码无效，请重新获取验证码",Toast.LENGTH_SHORT).show();
			}
		}
	}
}
