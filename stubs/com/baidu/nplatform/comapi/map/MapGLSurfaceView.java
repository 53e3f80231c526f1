package com.baidu.nplatform.comapi.map;

import android.content.Context;
import android.view.View;

/** Stand-in for the navigation SDK (not served): there is no navigation engine, so no route is planned. */
public class MapGLSurfaceView extends View {
	public MapGLSurfaceView(Context context) {
		super(context);
	}
}
