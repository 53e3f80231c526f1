/*
 * Click handler that opens ImageViewActivity2 on the whole URL list. It passes the tapped index as
 * "position" and the URLs as a String array under "photos", and it does nothing when the list is
 * empty.
 */
package com.dorvevan.dayi.modules.kuaijiegongneng;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dorvevan.dayi.modules.weibo.util.TextHelper;

import java.util.List;

public class OnThumbImageClick implements OnClickListener {
	private List<String> imgUrls;
	private int position;

	public OnThumbImageClick(List<String> imgUrls, int position) {
		this.imgUrls = imgUrls;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (!imgUrls.isEmpty()) {
			v.getContext()
					.startActivity(
							new Intent(v.getContext(),
									ImageViewActivity2.class)
									.putExtra("position", position)
									.putExtra("photos",
											imgUrls.toArray(new String[] {})));
			TextHelper.showAnim(v.getContext());
		}
	}
}
