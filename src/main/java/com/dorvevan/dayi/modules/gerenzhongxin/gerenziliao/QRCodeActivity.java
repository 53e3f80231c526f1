/*
 * Shows the signed-in user's small avatar and name above a QR image built from the string passed
 * as the "data" extra. Two image-loader option sets are used. The avatar is cached, subsampled by
 * powers of two and drawn through FadeRoundDisplayer. The QR image is cached, stretched to the
 * view's exact size and faded in. The only click handled is the return button.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.gerenziliao;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;
import com.dorvevan.dayi.utils.QRCodeFactory;

public class QRCodeActivity extends DaYiActivity implements View.OnClickListener {

	private ImageView iv_qrcode, iv_return, iv_icon;
	private TextView tv_username;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gerenzhongxin_gerenziliao_qrcode);
		iv_qrcode = (ImageView) findViewById(R.id.iv_qrcode);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_icon = (ImageView) findViewById(R.id.iv_icon);
		tv_username = (TextView) findViewById(R.id.tv_username);

		iv_return.setOnClickListener(this);

		// IN_SAMPLE_POWER_OF_2 lets the loader decode the avatar at a reduced size chosen in
		// powers of two.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.resetViewBeforeLoading(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.displayer(FadeRoundDisplayer.getDefaultInstance(this)).build();
		ImageLoader.getInstance().displayImage(
				Global.Avatar_Url(this, User.getInstance().getUserId(this),Global.IconType.Small), iv_icon, options);
		tv_username.setText(User.getInstance().getUserName(this));

		// The fade lasts the platform's long animation time.
		BitmapDisplayer bitmapDisplayer = new FadeInBitmapDisplayer(getResources().getInteger(
				android.R.integer.config_longAnimTime));
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).displayer(bitmapDisplayer).build();
		// The result of createQRCode is handed to the loader as the image URI, so it goes through
		// the same caching as a downloaded image.
		ImageLoader.getInstance().displayImage(
				new QRCodeFactory(this).createQRCode(getIntent().getStringExtra("data")), iv_qrcode, options);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_return:
			finish();
			// Called right after finish so that the closing transition uses fades.
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;

		}
	}
}
