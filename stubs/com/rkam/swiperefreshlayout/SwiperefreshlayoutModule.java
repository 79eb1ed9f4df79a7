// Stand-in for the start-up hook of the third-party Titanium module com.rkam.swiperefreshlayout.
package com.rkam.swiperefreshlayout;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

public class SwiperefreshlayoutModule {
	public static void onAppCreate(TiApplication app) {
		Log.d("SwiperefreshlayoutModule", "inside onAppCreate");
	}
}
