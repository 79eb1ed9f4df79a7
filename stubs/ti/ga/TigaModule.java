// Stand-in for the start-up hook of the third-party Titanium module ti.ga.
package ti.ga;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

public class TigaModule {
	public static void onAppCreate(TiApplication app) {
		Log.d("TigaModule", "inside onAppCreate");
	}
}
