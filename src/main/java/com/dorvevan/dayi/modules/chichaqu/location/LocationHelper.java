/*
 * Turns a city name into an area and opens a given activity for it, passing the area as the city
 * extra. intent2MyLocation asks the server for the area while a progress dialog shows. It then
 * calls intent2Activity with the first returned area or, on failure, with the default area from
 * getQuanGuo. One lazily created instance is shared, and each lookup builds a new client.
 */
package com.dorvevan.dayi.modules.chichaqu.location;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorvevan.dayi.bean.code.ErrorCode;
import com.dorvevan.dayi.bean.entity.chichaqu.CityInfo;
import com.dorvevan.dayi.bean.entity.dengluzhuce.DiQu;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.chichaqu.ChiChaQuImpl;
import com.dorvevan.dayi.network.chichaqu.ChichaQu;
import com.dorvevan.dayi.umeng.UmengShare;

import org.apache.http.Header;

public class LocationHelper implements ErrorCode{

	/**
	 * volatile so that the double-checked creation in getInstance publishes a fully built instance
	 * to other threads.
	 */
	private volatile static LocationHelper instance;
	private ChichaQu chichaQu;
	
	private LocationHelper() {}
	
	public static final LocationHelper getInstance() {
		if (instance == null) {
			synchronized (UmengShare.class) {
				if (instance == null) {
					instance = new LocationHelper();
				}
			}
		}
		return instance;
	}
	
	public void intent2MyLocation(final Context context, String cityname,
			final Class<? extends Activity> activity) {
		intent2MyLocation(context, cityname, activity, false);
	}

	/**
	 * The handler's onStart shows the dialog and onFinish dismisses it, so the dialog closes
	 * whether the lookup succeeds or fails.
	 */
	public void intent2MyLocation(final Context context, String cityname,
			final Class<? extends Activity> activity, final boolean isClosed) {
		chichaQu = new ChiChaQuImpl(context);
		chichaQu.chiChaQu$QueryArea(cityname,
				new GsonHttpResponseHandler<CityInfo>(context, CityInfo.class) {
					ProgressDialog dialog;

					@Override
					public void onStart() {
						super.onStart();
						dialog = new ProgressDialog(mContext);
						dialog.setMessage("定位中，请稍后...");
						dialog.show();
					}

					// On failure fall back to the "nearby" default area
					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData,
							CityInfo errorResponse) {
						intent2Activity(mContext, getQuanGuo(), activity,
								isClosed);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, CityInfo response,
							boolean fromCache) {

						// A reply whose errorcode is not STATUS_SUCCESS opens nothing; on success
						// the first area is used, so the list must be non-empty.
						if (TextUtils.equals(response.errorcode,
								ErrorCode.STATUS_SUCCESS)) {
							DiQu diQu = response.list.get(0);
							intent2Activity(mContext, diQu, activity, isClosed);
						}
					}

					@Override
					public void onFinish() {
						if (dialog != null) {
							dialog.dismiss();
						}
					}
				});
	}

	public void intent2Activity(Context context, DiQu diQu,
			Class<? extends Activity> activity) {
		intent2Activity(context, diQu, activity, false);
	}

	public void intent2Activity(Context context, DiQu diQu,
			Class<? extends Activity> activity, boolean isClosed) {

		Intent toYouhui = new Intent(context, activity);

		toYouhui.putExtra("city", diQu);
		// With isClosed, FLAG_ACTIVITY_CLEAR_TOP clears the activities above the target if it is
		// already in the task, instead of stacking a new copy on top.
		if (isClosed) {
			toYouhui.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}

		context.startActivity(toYouhui);

		TextHelper.showAnim(context);
	}

	/**
	 * Builds a new object on each call, with id 0 and the name 附近, which getDiQuName in
	 * ZhouBianLeiXingFragment turns into an empty district name.
	 */
	public DiQu getQuanGuo() {
		DiQu all = new DiQu();
		all.id = 0;
		all.name = "附近";
		all.pinyin = "quanguo";
		return all;
	}
	
}
