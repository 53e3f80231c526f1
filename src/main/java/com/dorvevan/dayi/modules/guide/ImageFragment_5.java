/*
 * Final guide page. It shows the asset image passed under "picid" as a background and offers a
 * button that leaves the guide for the login screen. Setup follows BaseFragment's order, so both
 * views are found and the click listener is attached before init loads the image.
 */
package com.dorvevan.dayi.modules.guide;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.user.Activity_Login;

public class ImageFragment_5 extends BaseFragment implements View.OnClickListener {
	private ImageView iv_bg;
	private ImageView btTiyan;
	
	/**
	 * Uses the same "picid" key as the guide's other pages, so the activity builds either kind of
	 * page from a path the same way.
	 */
	public static Fragment getInstance(String imgId){
		ImageFragment_5 imageFragment = new ImageFragment_5();
		Bundle bundle = new Bundle();
		bundle.putString("picid", imgId);
		imageFragment.setArguments(bundle);
		return imageFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_img5_item, container, false);
	}

	@Override
	public void findViews() {
		iv_bg = (ImageView) findViewById(R.id.img_yingdao);
		btTiyan = (ImageView) findViewById(R.id.btTiyan);
	}

	@Override
	public void registeredEvents() {
		btTiyan.setOnClickListener(this);
	}

	@Override
	public void init() {
		ImageLoader.getInstance().displayImage(
				"assets://" + getArguments().getString("picid"),
				iv_bg,
				new DisplayImageOptions.Builder()
						.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
						.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
						.resetViewBeforeLoading(true).build());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btTiyan:
			// Finishing the host activity takes the guide off the back stack, so pressing Back on
			// the login screen does not return to it.
			Intent toLogin = new Intent(getActivity(), Activity_Login.class);
			startActivity(toLogin);
			getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			getActivity().finish();
			break;
		default:
			break;
		}
	}
}
