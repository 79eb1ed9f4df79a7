// Stand-in for the Titanium SDK's TiRootActivity: the launcher activity. It asks the application
// to verify its modules, and module instances receive its lifecycle as well.
package org.appcelerator.titanium;

import android.os.Bundle;

import java.util.List;

public class TiRootActivity extends TiBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TiApplication.getInstance().verifyCustomModules(this);
	}

	@Override
	protected List<TiLifecycle.OnLifecycleEvent> lifecycleTargets() {
		List<TiLifecycle.OnLifecycleEvent> targets = super.lifecycleTargets();
		targets.addAll(TiApplication.getInstance().getModuleInstances());
		return targets;
	}
}
