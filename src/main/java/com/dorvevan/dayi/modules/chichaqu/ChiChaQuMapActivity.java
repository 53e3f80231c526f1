/*
 * Shows a teahouse pin at the "x" (latitude) and "y" (longitude) extras. If the user's location is
 * known, it also asks the route search for a driving route from there to the pin. The
 * RoutePlanSearch is created in onCreate, reports to this activity, and is destroyed in onDestroy
 * along with the pin icon. When a result arrives, the first route line is drawn with custom start
 * and end icons and the camera is fitted to it.
 */
package com.dorvevan.dayi.modules.chichaqu;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.User;

/**
 * 查看茶庄位置
 */
public class ChiChaQuMapActivity extends DaYiActivity implements View.OnClickListener,OnGetRoutePlanResultListener {

	private ImageView iv_return;
	private MapView mapView;
	private BaiduMap mBaiduMap;

	private RoutePlanSearch search;
	/**
	 * Never assigned; each result builds its own overlay in onGetDrivingRouteResult.
	 */
	private OverlayManager  routeOverlay = null;
	private double X; // 纬度
	private double Y;// 经度

	private BitmapDescriptor mPoint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chazhuang);
		search = RoutePlanSearch.newInstance();
		// The listener is set before init runs, so a result from the search started there always
		// reaches this activity.
		search.setOnGetRoutePlanResultListener(this);
		Bundle bundle = getIntent().getExtras();
		// A missing extra reads as 0.0, so the pin would sit at latitude and longitude zero.
		X = bundle.getDouble("x");
		Y = bundle.getDouble("y");
		mapView = (MapView) findViewById(R.id.bmapView);
		mBaiduMap = mapView.getMap();

		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);

		init();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
		// Releases the search object; it was created in onCreate and is used only through this
		// field.
		search.destroy();
		mPoint.recycle();
	}

	public void clearOverlay(View view) {
		mBaiduMap.clear();
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
		}

	}

	private void init() {

		mPoint = BitmapDescriptorFactory.fromResource(R.drawable.chichaqu_map_weizhi);

		LatLng llA = new LatLng(X, Y);

		OverlayOptions ooA = new MarkerOptions().position(llA).icon(mPoint);
		mBaiduMap.addOverlay(ooA);
		
		// The user's location is read twice; without a known location no route is searched.
		if (User.getInstance().getLocation() == null) {
			return;
		}
		PlanNode st = PlanNode.withLocation(new LatLng(User.getInstance().getLocation().getLatitude(), User.getInstance().getLocation().getLongitude()));
		PlanNode ed = PlanNode.withLocation(new LatLng(X, Y));
		// The time-first policy asks for the fastest route rather than the shortest. The answer
		// arrives later in onGetDrivingRouteResult.
		search.drivingSearch(new DrivingRoutePlanOption().from(st).to(ed).policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST));

	}

	// 驾车路线覆盖物，自定义起点和终点图标
		private  class MyDrivingRouteOverlay extends DrivingRouteOverlay{

	        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
	            super(baiduMap);
	        }

	        @Override
	        public BitmapDescriptor getStartMarker() {
	        	
	            // The end icon uses the same image as the teahouse pin added in init, so the route
	            // ends on a matching pin.
	            return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
	        }

	        @Override
	        public BitmapDescriptor getTerminalMarker() {
	            return BitmapDescriptorFactory.fromResource(R.drawable.chichaqu_map_weizhi);
	        }
	    }

		@Override
		public void onGetDrivingRouteResult(DrivingRouteResult result) {
			  // 没有找到路线时不绘制
			  if (result == null || result.getRouteLines() == null || result.getRouteLines().isEmpty()) {
				  return;
			  }
			  DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
	            // The route overlay becomes the marker click listener, replacing any listener set
	            // earlier on this map.
	            mBaiduMap.setOnMarkerClickListener(overlay);
	            
	            // 在地图上显示驾车线路
	            overlay.setData(result.getRouteLines().get(0));
	            // addToMap must run before zoomToSpan, so the route's overlays exist when the
	            // camera is fitted around them.
	            overlay.addToMap();
	            overlay.zoomToSpan();

		}

		@Override
		public void onGetTransitRouteResult(TransitRouteResult result) {

		}

		@Override
		public void onGetWalkingRouteResult(WalkingRouteResult result) {

		}

}
