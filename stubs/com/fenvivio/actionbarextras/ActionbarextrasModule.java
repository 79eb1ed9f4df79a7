// Stand-in for the start-up hook of the third-party Titanium module com.fenvivio.actionbarextras.
package com.fenvivio.actionbarextras;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

public class ActionbarextrasModule {
	public static void onAppCreate(TiApplication app) {
		Log.d("ActionbarextrasModule", "inside onAppCreate");
	}
}
