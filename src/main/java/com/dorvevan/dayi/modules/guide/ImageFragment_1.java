/*
 * A page fragment that only inflates the shared image-item layout. It loads no image, and its
 * setup hooks are empty.
 */
package com.dorvevan.dayi.modules.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvevan.dayi.R;

public class ImageFragment_1 extends BaseFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_img1_item, container, false);
	}
	@Override
	public void init() {

	}
	@Override
	public void findViews() {

	}
}
