/*
 * Starts Baidu navigation route planning from the user's stored location to the teahouse passed as
 * the "data" extra, and hosts the SDK's map view in a container. Latitude and longitude are scaled
 * to integers for the planner. The map view is attached in onResume and detached in onPause. The
 * route result observer is removed in onPause and set again in onResume. The screen closes when
 * there is no stored location or the planner refuses the points.
 */
package com.dorvevan.dayi.modules.chichaqu;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.FrameLayout;

import com.baidu.location.BDLocation;
import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.routeplan.IRouteResultObserver;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.chichaqu.ChaZhuangXiangQing;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.User;

import java.util.ArrayList;

public class ChiChaQuMapActivity2 extends DaYiActivity implements IRouteResultObserver, RoutePlanObserver.IJumpToDownloadListener {

	private Parcelable data;

	private FrameLayout fl_container;
	private MapGLSurfaceView nMapView;
	private RoutePlanNode startNode, endNode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();

		// The SDK map view is kept in a field, and onResume adds it to the container again on
		// every resume.
		nMapView = BaiduNaviManager.getInstance().createNMapView(this);
		setContentView(R.layout.navi_activity);
		fl_container = (FrameLayout) findViewById(R.id.fl_container);
		data = bundle.getParcelable("data");
		// Any other kind of extra skips route planning; the screen then shows only the map.
		if (data instanceof ChaZhuangXiangQing) {
			BDLocation bdLocation = User.getInstance().getLocation();
			// Without a stored location there is no start point, so the screen closes.
			if (bdLocation == null) {
				finish();
				return;
			}
			startNode = new RoutePlanNode(convertGeoPoint(bdLocation.getLatitude()), convertGeoPoint(bdLocation.getLongitude()),
					4, bdLocation.getAddrStr(), null);
			// teahousey is used as latitude and teahousex as longitude. Both are strings parsed
			// into numbers, and a value that is not a number throws.
			endNode = new RoutePlanNode(convertGeoPoint(((ChaZhuangXiangQing) data).teahousey), convertGeoPoint(((ChaZhuangXiangQing) data).teahousex),
					4, ((ChaZhuangXiangQing) data).teahousename, ((ChaZhuangXiangQing) data).address);
			ArrayList<RoutePlanNode> nodeList = new ArrayList<RoutePlanNode>(2);
			nodeList.add(startNode);
			nodeList.add(endNode);
			BNRoutePlaner.getInstance().setObserver(new RoutePlanObserver(this, this));
			BNRoutePlaner.getInstance().setRouteResultObserver(this);
			// If the planner refuses the two points, the screen closes at once.
			if (!BNRoutePlaner.getInstance().setPointsToCalcRoute(nodeList, 3)) {
				finish();
			}

		}
	}

	private int convertGeoPoint(double point) {
		// Scales degrees by 100000 and truncates toward zero. For example, 120.25 becomes
		// 12025000; digits past the fifth decimal place are dropped, and negative values move up
		// toward zero.
		return Double.valueOf(Math.pow(10d, 5d) * point).intValue();
	}

	private int convertGeoPoint(String point) {
		return convertGeoPoint(Double.parseDouble(point));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The route observer is removed while paused and set again in onResume, but only when a
		// route was requested.
		BNRoutePlaner.getInstance().setRouteResultObserver(null);
		// The map view must leave the container here, because onResume adds it again and a view
		// that still has a parent cannot be added twice.
		fl_container.removeAllViews();
		BNMapController.getInstance().onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		fl_container.addView(nMapView);
		BNMapController.getInstance().onResume();
		if (data instanceof ChaZhuangXiangQing) {
			BNRoutePlaner.getInstance().setRouteResultObserver(this);
		}
	}

	@Override
	protected void onDestroy() {
		if (data instanceof ChaZhuangXiangQing) {
			// The planner observer is set only for teahouse data, so it is cleared only in that
			// case.
			BNRoutePlaner.getInstance().setObserver(null);
		}
		super.onDestroy();
	}

	@Override
	public void onRoutePlanStart() {
	}

	@Override
	public void onRoutePlanSuccess() {
	}

	@Override
	public void onRoutePlanFail() {
	}

	@Override
	public void onRoutePlanCanceled() {
	}

	@Override
	public void onRoutePlanYawingSuccess() {
		// The only route callback that does any work; the others are empty.
		BNMapController.getInstance().setLayerMode(5);
	}
	@Override
	public void onRoutePlanYawingFail() {
	}

	@Override
	public void onJumpToDownloadOfflineData() {
	}

}
