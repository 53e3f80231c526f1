/*
 * Shows a read-only list of the user's privacy levels, one row per profile item. It reuses the
 * messages screen's layout and fetches the current user's permission info. When that info arrives,
 * it fills the list with each item's label and the name of its Profile.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.shezhi;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.enumclass.Profile;
import com.dorvevan.dayi.bean.entity.wode.QuanXianInfo;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.gerenzhongxin.gerenziliao.QuanXianHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDeImpl;

/**
 * Privacy settings: who may see each item of the user's profile, as set on the item's own edit
 * screen.
 */
public class YinSiSheZhiActivity extends DaYiActivity implements View.OnClickListener {
	private ImageView iv_return;
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.older_activity_xiaoxi);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		((TextView) findViewById(R.id.tv_title)).setText("隐私设置");
		ListView lv_content = (ListView) findViewById(R.id.lv_content);
		lv_content.setAdapter(adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1));
		iv_return.setOnClickListener(this);
		new WoDeImpl(this).getUserQuanXian(User.getInstance().getUserId(this), new QuanXianHandler(this) {
			@Override
			public void loadProfile(QuanXianInfo q) {
				// Clearing first keeps the twelve rows from doubling if the info is delivered more
				// than once.
				adapter.clear();
				add("真实姓名", q.realname);
				add("手机", q.mobile);
				add("QQ", q.qq);
				add("性别", q.gender);
				add("生日", q.birthday);
				add("居住地", q.residecity);
				// The fieldN numbers are matched to labels here; XiuGaiWeiBoHao also reads field1
				// for the Weibo visibility.
				add("微博", q.field1);
				add("微信", q.field2);
				add("饮茶片号", q.field3);
				add("茶龄", q.field4);
				add("希望参与的活动", q.field5);
				add("茶友身份", q.field8);
			}
		});
	}

	private void add(String item, int profile) {
		// Builds "label：level", for example "微博：" followed by the name that Profile.parse gives
		// for field1.
		adapter.add(item + "：" + Profile.parse(profile).name);
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return)
			finish();
	}
}
