// Stand-in for the Titanium SDK's KrollModule: a module instance registers with the application,
// whose root activity hands it its lifecycle. The module infos are kept by id, in order.
package org.appcelerator.kroll;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiLifecycle;

public class KrollModule extends KrollProxy implements TiLifecycle.OnLifecycleEvent {
	private static final Map<String, KrollModuleInfo> customModuleInfos = new LinkedHashMap<>();

	public KrollModule() {
		TiApplication.getInstance().registerModuleInstance(this);
	}

	public static void addCustomModuleInfo(KrollModuleInfo info) {
		customModuleInfos.put(info.getId(), info);
	}

	public static List<KrollModuleInfo> getCustomModuleInfoList() {
		return new ArrayList<>(customModuleInfos.values());
	}

	public void onStart(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}
}
