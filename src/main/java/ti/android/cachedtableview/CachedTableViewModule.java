package ti.android.cachedtableview;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

@Kroll.module
public class CachedTableViewModule extends KrollModule {
	/*
	 * Required
	 * - This is loaded as a library, therefore we have to provide the entry point
	 *   so it can be bootstrapped onAppCreate()
	 */
	private static final String LCAT = "CachedTableViewModule";
	private static final boolean DBG = TiConfig.LOGD;
	
	/**
	 * Entry point the library loader calls when the app is created. It only logs and sets nothing
	 * up, so the module needs no prior initialisation.
	 */
	public static void onAppCreate(TiApplication app) {
		Log.d(LCAT, "inside onAppCreate");
	}
}
