// Stand-in for the start-up hook of the third-party Titanium module br.com.arlsoft.pushclient.
package br.com.arlsoft.pushclient;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

public class PushClientModule {
	public static void onAppCreate(TiApplication app) {
		Log.d("PushClientModule", "inside onAppCreate");
	}
}
