/*
 * Search entry screen: the user types a keyword and confirms it from the keyboard. The screen then
 * opens the results screen with that keyword and records an analytics event containing it, while
 * the cancel text simply closes the screen.
 */
package com.dorvevan.dayi.modules.chichaqu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;

import java.util.HashMap;
import java.util.Map;

public class ChiChaQuSouSuoActivity extends DaYiActivity implements View.OnClickListener,
		TextView.OnEditorActionListener {
	// 输入框
	private EditText et_sousuo;
	private TextView tv_quxiao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chichaqu_sousuo);
		tv_quxiao = (TextView) findViewById(R.id.tv_quxiao);
		tv_quxiao.setOnClickListener(this);
		et_sousuo = (EditText) findViewById(R.id.et_sousuo);
		et_sousuo.setOnEditorActionListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == tv_quxiao) {
			finish();
		}

	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// IME_NULL is the Enter-key case and IME_ACTION_DONE is the keyboard's done action; every
		// other editor action is ignored.
		if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
			if (TextUtils.isEmpty(String.valueOf(et_sousuo.getEditableText()))) {
				Toast.makeText(this, "搜索不能为空", Toast.LENGTH_SHORT).show();
			} else {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				// The keyword travels under the "data" key, which the results screen reads in its
				// onCreate; this screen stays open beneath it.
				Intent i = new Intent(this, ChiChaQuSouSuoXiangYe.class);
				Bundle b = new Bundle();
				b.putString("data", String.valueOf(et_sousuo.getEditableText()));
				i.putExtras(b);
				startActivity(i);
				Map<String, String> content = new HashMap<String, String>();
				content.put("content", et_sousuo.getEditableText().toString());
				MobclickAgent.onEvent(this, "content_search_used",content);
			}
		}

		// Returning false leaves the action unconsumed, so the editor's default handling still
		// runs.
		return false;
	}
}
