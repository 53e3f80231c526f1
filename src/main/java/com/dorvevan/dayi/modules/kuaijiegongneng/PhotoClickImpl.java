/*
 * Closes the hosting screen on any tap. Taps on the photo or on the view around it are routed to
 * onClick, which finishes the activity only when the view's context is a DaYiActivity.
 */
package com.dorvevan.dayi.modules.kuaijiegongneng;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.dorvevan.dayi.modules.framework.DaYiActivity;

import uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener;
import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;

public class PhotoClickImpl implements OnPhotoTapListener, OnViewTapListener,
		OnClickListener {

	@Override
	public void onViewTap(View view, float x, float y) {
		// Null views are skipped because onClick reads the view's context.
		if (null != view) {
			onClick(view);
		}
	}

	@Override
	public void onPhotoTap(View view, float x, float y) {
		if (null != view) {
			onClick(view);
		}
	}

	@Override
	public void onClick(View v) {
		Context context = v.getContext();
		if (context instanceof DaYiActivity) {
			((DaYiActivity) context).finish();
		}
	}

}
