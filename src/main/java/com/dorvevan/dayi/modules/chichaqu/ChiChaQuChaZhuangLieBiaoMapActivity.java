/*
 * Puts each teahouse passed in the "result" extra on a Baidu map as a pin, then moves the map to
 * the user's stored location once the map has loaded. init builds one MarkerBean per entry, which
 * ties the map Marker to its teahouse data. The marker click listener scans those beans to find
 * which entry was tapped and shows an info window. Tapping that window opens the detail screen,
 * and tapping the bare map closes it. The shared pin icon is made in init and recycled in
 * onDestroy.
 */
package com.dorvevan.dayi.modules.chichaqu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.chichaqu.ChaZhuangListInfo;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.utils.MathConstants;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChiChaQuChaZhuangLieBiaoMapActivity extends DaYiActivity implements View.OnClickListener, BaiduMap.OnMapLoadedCallback {

	private ImageView iv_return;
	private MapView mapView;
	private BaiduMap mBaiduMap;
	/**
	 * Set only when the intent carries a list. It links each pin to its entry so a click can be
	 * traced back to the entry.
	 */
	private Set<MarkerBean> markerBeans;

	/**
	 * Holds the most recent info window; each marker click replaces it.
	 */
	private InfoWindow mInfoWindow;
	private BitmapDescriptor mPoint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chazhuangliebiao);
		mapView = (MapView) findViewById(R.id.bmapView);
		mBaiduMap = mapView.getMap();

		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);

		// Pins are added at once, before the map-loaded callback is set; only the camera move
		// waits for onMapLoaded.
		init(getIntent().getParcelableArrayListExtra("result"));

		mBaiduMap.setOnMapLoadedCallback(this);
		// 开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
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
		// The icon is created in init, which onCreate always calls, so it exists here to be
		// recycled.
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

	private void init(List<Parcelable> sources) {

		mPoint = BitmapDescriptorFactory.fromResource(R.drawable.chichaqu_map_weizhi);
		if (sources != null) {
			markerBeans = new HashSet<MarkerBean>(sources.size());
			for (Parcelable parcelable : sources) {
				// Entries of any other Parcelable type are skipped silently.
				if (parcelable instanceof ChaZhuangListInfo) {
					MarkerBean markerBean = new MarkerBean();
					markerBean.chaZhuangListInfo = (ChaZhuangListInfo) parcelable;
					// teahouseY is used as latitude and teahouseX as longitude. Both are strings,
					// so a value that is not a number makes parseDouble throw.
					markerBean.latLng = new LatLng(Double.parseDouble(((ChaZhuangListInfo) parcelable).teahouseY),
							Double.parseDouble(((ChaZhuangListInfo) parcelable).teahouseX));
					markerBean.overlayOptions = new MarkerOptions().position(markerBean.latLng).icon(mPoint);
					// The returned Marker is stored so onMarkerClick can match the tapped pin by
					// reference.
					markerBean.marker = (Marker) mBaiduMap.addOverlay(markerBean.overlayOptions);
					markerBeans.add(markerBean);
				}
			}
		}
		
		mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

			@Override
			public boolean onMapPoiClick(MapPoi poi) {
				return false;
			}

			@Override
			public void onMapClick(LatLng point) {
				// A tap on empty map space closes any open info window.
				mBaiduMap.hideInfoWindow();
			}
		});

		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			/**
			 * 创建InfoWindow
			 * 
			 * @param chaZhuangListInfo
			 * @return
			 */
			private View getInfoWindow(ChaZhuangListInfo chaZhuangListInfo) {
				// mapView is passed only to supply layout parameters; the view is never attached,
				// because it is turned into a bitmap before it is shown.
				View localView = getLayoutInflater().inflate(R.layout.map_popupwindow, mapView, false);
				TextView[] textViews = { (TextView) localView.findViewById(R.id.textView1),
						(TextView) localView.findViewById(R.id.textView2), (TextView) localView.findViewById(R.id.textView3) };
				textViews[0].setText(chaZhuangListInfo.teahousename);
				textViews[1].setText(chaZhuangListInfo.teahouseaddress);
				textViews[2].setText(chaZhuangListInfo.tel);
				for (TextView textView : textViews) {
					textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
				}
				return localView;
			}

			/**
			 * 处理Info点击事件
			 */
			private class OnInfoWindowClickListenerImpl implements InfoWindow.OnInfoWindowClickListener {
				private int chaZhuangId;

				public OnInfoWindowClickListenerImpl(int chaZhuangId) {
					this.chaZhuangId = chaZhuangId;
				}

				@Override
				public void onInfoWindowClick() {
					mBaiduMap.hideInfoWindow();
					Intent intent = new Intent(ChiChaQuChaZhuangLieBiaoMapActivity.this, ChaZhuangXiangQingActivity.class);
					Bundle bundle = getIntent().getExtras();
					// The detail screen gets every extra this screen received, plus the id of the
					// tapped teahouse.
					bundle.putInt("teahouseid", chaZhuangId);
					intent.putExtras(bundle);
					startActivity(intent);
					ChiChaQuChaZhuangLieBiaoMapActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}

			}

			@Override
			public boolean onMarkerClick(Marker marker) {
				// Compares by reference with ==. MarkerBean keeps the default equals, so each
				// entry in the set is distinct even when two teahouses share a position.
				for (MarkerBean markerBean : markerBeans) {
					if (marker == markerBean.marker) {
						LatLng ll = marker.getPosition();
						ChaZhuangListInfo chaZhuangListInfo = markerBean.chaZhuangListInfo;
						// The popup is a bitmap snapshot, so its TextViews cannot react to taps; a
						// tap anywhere on it goes to the listener built here.
						mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(getInfoWindow(chaZhuangListInfo)), ll, -47,
								new OnInfoWindowClickListenerImpl(chaZhuangListInfo.teahouseid));
						mBaiduMap.showInfoWindow(mInfoWindow);
					}
				}
				// Returning true tells the map the click was handled, whether or not a pin
				// matched.
				return true;
			}
		});
	}

	@Override
	public void onMapLoaded() {
		// 定位到当前位置
		BDLocation location = User.getInstance().getLocation();
		// With no stored location the map stays at its default view and shows no location dot.
		if (location != null && mBaiduMap != null) {
			MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
					// 此处设置开发者获取到的方向信息，顺时针0-360
					.direction(location.getDirection()).latitude(location.getLatitude()).longitude(location.getLongitude())
					.satellitesNum(location.getSatelliteNumber()).speed(location.getSpeed()).build();
			mBaiduMap.setMyLocationData(locData);
			LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
			// The zoom level is computed as a double and then narrowed to the float that
			// newLatLngZoom expects.
			Double zoomTo = 3 + 16 * MathConstants.GOLDEN_SECTION;
			Float f = zoomTo.floatValue();
			MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, f);
			mBaiduMap.animateMapStatus(u);
		}
	}

	/**
	 * Plain holder pairing a map pin with the data and options it came from.
	 */
	private final class MarkerBean {
		Marker marker;
		ChaZhuangListInfo chaZhuangListInfo;
		LatLng latLng;
		OverlayOptions overlayOptions;
	}
}
