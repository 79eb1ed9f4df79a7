// Stand-in for the start-up hook of the third-party Titanium module av.imageview.
package av.imageview;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

public class ImageViewModule {
	public static void onAppCreate(TiApplication app) {
		Log.d("ImageViewModule", "inside onAppCreate");
	}
}
