/*
 * Shows a list of shortcut entries and opens the screen each one stands for. onCreate builds a
 * fixed, ordered set of LNK values and hands it to a LnkAdapter, with this activity registered as
 * the adapter's click callback. onLnkClick then maps the tapped LNK to a target activity through
 * an explicit Intent. The TONGCHENGHUI entry instead returns RESULT_OK with a "turn_page" extra
 * and closes, so the screen that started this one for a result decides where to go next.
 */
package com.dorvevan.dayi.modules.kuaijiegongneng;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.modules.chichaqu.ChiChaQuShouYeActivity;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.haoyou.SouSuoHaoYouActivity;
import com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun.Activity_FangWeiChaXun;
import com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun.two_dimensional_code_test.CaptureActivity;
import com.dorvevan.dayi.modules.rizhi.XinJianRiZhiActivity;
import com.dorvevan.dayi.modules.suishoupai.Activity_SuiShouPai2;
import com.dorvevan.dayi.modules.teadaoyuan.TeaDaoYuanActivity2;
import com.dorvevan.dayi.modules.weibo.XinJianWeiBoActivity;
import com.dorvevan.dayi.modules.xianaixin.XianAiXinActivity2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Activity_KuaiJieGongNeng extends DaYiActivity implements View.OnClickListener, LnkAdapter.OnLnkClick{

	private ListView lv_lnk;
	private ImageView iv_return;
	private LnkAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kuaijiegongneng);
		lv_lnk = (ListView) findViewById(R.id.lv_lnk);
		lv_lnk.setVerticalScrollBarEnabled(false);//不显示滚动条
		lv_lnk.setDivider(new ColorDrawable(0));//透明色
		
		iv_return = (ImageView) findViewById(R.id.iv_return);//返回
		iv_return.setImageResource(R.drawable.press_quxiao_kuaijiefangshi);
		iv_return.setOnClickListener(this);
		
		// The order of this sequence is the order of the rows, because the adapter receives these
		// values as an array.
		List<LNK> lnks = Arrays.asList(
				LNK.SUISHOUPAI, 
				LNK.FAWEIBO,
				LNK.FARIZHI,
				LNK.ZHAOYIYOU,
				LNK.FANGWEICHAXUN,
				LNK.TONGCHENGHUI,
				LNK.XUECHADAO,
				LNK.XIANAIXIN,
				LNK.CHICHAQU);
		Arrays.asList(); 
		// The values are copied into an ArrayList and then into a plain LNK[], which is the form
		// handed to LnkAdapter.
		ArrayList<LNK> list = new ArrayList<>();
		list.addAll(lnks);
		lv_lnk.setAdapter(adapter = new LnkAdapter(this, list.toArray(new LNK[]{})));
		// The adapter reports row taps back through onLnkClick on this activity.
		adapter.setOnLnkClick(this);
	}

	@Override
	public void onClick(final View v) {
		// Identity comparison with the stored view: only the return icon is handled, and any other
		// view that uses this listener does nothing.
		if(v == iv_return){
			finish();
		}
	}

	@Override
	public void onLnkClick(final LNK lnk) {
		// One Intent serves every case. Each case either gives it a target class and starts it, or
		// sends it back as result data.
		final Intent intent = new Intent();
		switch(lnk){
		case SUISHOUPAI:
			intent.setClass(Activity_KuaiJieGongNeng.this, Activity_SuiShouPai2.class);
			startActivity(intent);
			break;
		case FAWEIBO:
			intent.setClass(Activity_KuaiJieGongNeng.this, XinJianWeiBoActivity.class);
			startActivity(intent);
			break;
		case FARIZHI:
			intent.setClass(Activity_KuaiJieGongNeng.this, XinJianRiZhiActivity.class);
			startActivity(intent);
			break;
		case ZHAOYIYOU:
			intent.setClass(Activity_KuaiJieGongNeng.this, SouSuoHaoYouActivity.class);
			startActivity(intent);
			break;
		case TONGCHENGHUI:
			// Starts no screen: hands Page.TONGCHENGHUI back to the caller under "turn_page" and
			// closes this one.
			setResult(RESULT_OK, intent.putExtra("turn_page", Page.TONGCHENGHUI));
			finish();
			break;
		case FANGWEICHAXUN:
			intent.setClass(Activity_KuaiJieGongNeng.this, Activity_FangWeiChaXun.class);
			startActivity(intent);
			break;
		case CHICHAQU:
			intent.setClass(Activity_KuaiJieGongNeng.this, ChiChaQuShouYeActivity.class);
			startActivity(intent);
			break;
		case JIAHAOYOU:
			// Opens the capture screen and passes Page.THIRD_USERCENTER as "turn_page" for that
			// screen to read.
			intent.setClass(Activity_KuaiJieGongNeng.this, CaptureActivity.class).putExtra("turn_page", Page.THIRD_USERCENTER);
			startActivity(intent);
			break;
		case XIANAIXIN:
			intent.setClass(Activity_KuaiJieGongNeng.this, XianAiXinActivity2.class);
			startActivity(intent);
			break;
		case XUECHADAO:
			intent.setClass(Activity_KuaiJieGongNeng.this, TeaDaoYuanActivity2.class);
			startActivity(intent);
			break;
		}
		
		// Runs after every case, including the one that finishes, so both opening another screen
		// and closing this one fade.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	/**
	 * Each constant pairs an icon resource with its label text, both set once in the constructor.
	 * For example, SUISHOUPAI carries kuaijiefangshi_icon1 and "随手拍".
	 */
	enum LNK{
		SUISHOUPAI  (R.drawable.kuaijiefangshi_icon1, "随手拍"), //随手拍
		FAWEIBO   (R.drawable.kuaijiefangshi_icon2, "发微博"), //发微博
		FARIZHI (R.drawable.kuaijiefangshi_icon3, "发日志"),  //发日志
		JIAHAOYOU     (R.drawable.kuaijiefangshi_icon4, "加好友"), //加好友
		ZHAOYIYOU     (R.drawable.kuaijiefangshi_icon5, "找益友"), //  找益友
		CHICHAQU  (R.drawable.kuaijiefangshi_icon6, "吃茶去"),	//吃茶去
		FANGWEICHAXUN  (R.drawable.kuaijiefangshi_icon7, "防伪查询"), //防伪查询
		XUECHADAO     (R.drawable.kuaijiefangshi_icon8, "茶道院"),  //茶道院
		XIANAIXIN     (R.drawable.kuaijiefangshi_icon9, "献爱心"), //献爱心
		TONGCHENGHUI     (R.drawable.kuaijiefangshi_icon10, "同城会"); //同城会
		
		public int iconRes;
		public String text;
		private LNK(int iconRes, String text){
			this.iconRes = iconRes;
			this.text = text;
		}
	}
}
