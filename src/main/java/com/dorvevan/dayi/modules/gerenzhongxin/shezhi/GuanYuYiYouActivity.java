/*
 * Shows the app's bundled about page, an HTML file from the assets html folder, in a WebView laid
 * out as a single column; tapping the back image closes the activity.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.shezhi;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;

/**
 * @描述: 用于显示关于我们的
 */
public class GuanYuYiYouActivity extends DaYiActivity implements View.OnClickListener{
	
	private ImageView iv_fanhui_guanyuyiyou;
	private WebView wv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_gerenzhongxin_shezhi_guanyuyiyou);
		
		iv_fanhui_guanyuyiyou = (ImageView)findViewById(R.id.iv_fanhui_guanyuyiyou);
		wv = (WebView) findViewById(R.id.wv);
		
		iv_fanhui_guanyuyiyou.setOnClickListener(this);
		
		//单列布局显示
		wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		
		wv.loadUrl("file:///android_asset/html/about_dayi.html");
	}

	@Override
	public void onClick(View v) {
		// Compares by identity, since only the back image registers this activity as its click
		// listener.
		if(v == iv_fanhui_guanyuyiyou)
		{
			finish();
		}
	}
}
