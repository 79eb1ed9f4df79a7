// Stand-in for the start-up hook of the third-party Titanium module bencoding.android.tools.
package bencoding.android.tools;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

public class AndroidtoolsModule {
	public static void onAppCreate(TiApplication app) {
		Log.d("AndroidtoolsModule", "inside onAppCreate");
	}
}
