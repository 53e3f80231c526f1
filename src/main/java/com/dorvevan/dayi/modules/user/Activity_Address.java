/*
 * Lists the region names passed in "data" and collects a detailed address. Back, whether the
 * hardware key or the return image, drops the last region and returns the shortened list as a
 * cancelled result. Finish with non-empty text routes by the "turn_page" Page value to the
 * register screen or the third-party login screen, passing the regions, the "message" Register and
 * the address.
 */
package com.dorvevan.dayi.modules.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.bean.entity.dengluzhuce.DiQu;
import com.dorvevan.dayi.bean.entity.dengluzhuce.Register;
import com.dorvevan.dayi.modules.framework.DaYiActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class Activity_Address extends DaYiActivity implements View.OnClickListener {
	private EditText et_address;
	private TextView tv_address, tv_finish;
	private ImageView iv_return;

	private ArrayList<DiQu> diQus;
	private Register register;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address);
		tv_address = (TextView) findViewById(R.id.tv_address);
		et_address = (EditText) findViewById(R.id.et_address);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		tv_finish = (TextView) findViewById(R.id.tv_finish);
		tv_finish.setOnClickListener(this);

		diQus = getIntent().getParcelableArrayListExtra("data");
		for (DiQu diQu : diQus) {
			// Names are joined with a trailing tab each, e.g. "A\tB\t".
			tv_address.append(diQu.name + "\t");
		}

		register = getIntent().getParcelableExtra("message");
	}

	@Override
	public void onBackPressed() {
		// Routes the back key through the return-image handler, so both paths trim the list the
		// same way.
		iv_return.performClick();
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			// Removes only the most recent region, e.g. three entries go back as two, so the
			// caller steps back one level.
			diQus.remove(diQus.size() - 1);
			setResult(RESULT_CANCELED, new Intent().putParcelableArrayListExtra("data", diQus));
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (v == tv_finish) {
			// With empty text, nothing happens and the screen stays open.
			if (!TextUtils.isEmpty(et_address.getEditableText())) {
				Serializable serializable1 = getIntent().getSerializableExtra("turn_page");
				// A missing or non-Page value starts nothing, yet the fade transition below still
				// runs and this activity is not finished.
				if (serializable1 instanceof Page)
					switch ((Page) serializable1) {
					case REGISTER:
						// CLEAR_TOP brings an existing instance of the target forward and clears
						// the activities above it, including this one.
						startActivity(new Intent(Activity_Address.this,
								Activity_Register.class)
								.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
								.putParcelableArrayListExtra("area", diQus)
								.putExtra("message", register)
								.putExtra("address",et_address.getEditableText().toString()));
						break;
					case REGISTER3RD:
						startActivity(new Intent(Activity_Address.this,
								Activity_DiSanFangLogin.class)
								.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
								.putParcelableArrayListExtra("area", diQus)
								.putExtra("message", register)
								.putExtra("address", et_address.getEditableText().toString()));
						break;
					default:
						break;
					}
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		}
	}

}
