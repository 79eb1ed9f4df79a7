// Stand-in for the Titanium SDK's TiApplication: no JavaScript runs here. It keeps the running
// instance, the current activity, the app properties and the module instances, and writes the
// app info it is handed to logcat.
package org.appcelerator.titanium;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollModule;

public abstract class TiApplication extends Application {
	private static final String TAG = "TiApplication";
	private static TiApplication tiApp;

	protected ITiAppInfo appInfo;
	private TiProperties appProperties;
	private WeakReference<Activity> currentActivity = new WeakReference<>(null);
	private final List<KrollModule> moduleInstances = new ArrayList<>();

	@Override
	public void onCreate() {
		super.onCreate();
		tiApp = this;
		appProperties = new TiProperties(this, "titanium");
	}

	public static TiApplication getInstance() {
		return tiApp;
	}

	public static Activity getAppCurrentActivity() {
		return tiApp.currentActivity.get();
	}

	void setCurrentActivity(Activity activity) {
		currentActivity = new WeakReference<>(activity);
	}

	public void postAppInfo() {
		Log.i(TAG, "app info: " + appInfo.getId() + " " + appInfo.getName() + " " + appInfo.getVersion());
	}

	public void postOnCreate() {
		Log.i(TAG, "application created");
	}

	public TiProperties getAppProperties() {
		return appProperties;
	}

	public void registerModuleInstance(KrollModule module) {
		moduleInstances.add(module);
	}

	List<KrollModule> getModuleInstances() {
		return moduleInstances;
	}

	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
