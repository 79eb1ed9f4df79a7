// Stand-in for the Titanium SDK's TiBaseActivity: makes itself the application's current activity
// and hands its lifecycle to the listeners registered on it.
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public abstract class TiBaseActivity extends Activity {
	private final List<TiLifecycle.OnLifecycleEvent> lifecycleListeners = new ArrayList<>();

	public void addOnLifecycleEventListener(TiLifecycle.OnLifecycleEvent listener) {
		lifecycleListeners.add(listener);
	}

	public void removeOnLifecycleEventListener(TiLifecycle.OnLifecycleEvent listener) {
		lifecycleListeners.remove(listener);
	}

	protected List<TiLifecycle.OnLifecycleEvent> lifecycleTargets() {
		return new ArrayList<>(lifecycleListeners);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TiApplication.getInstance().setCurrentActivity(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		for (TiLifecycle.OnLifecycleEvent listener : lifecycleTargets()) {
			listener.onStart(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		TiApplication.getInstance().setCurrentActivity(this);
		for (TiLifecycle.OnLifecycleEvent listener : lifecycleTargets()) {
			listener.onResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		for (TiLifecycle.OnLifecycleEvent listener : lifecycleTargets()) {
			listener.onPause(this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		for (TiLifecycle.OnLifecycleEvent listener : lifecycleTargets()) {
			listener.onStop(this);
		}
	}

	@Override
	protected void onDestroy() {
		for (TiLifecycle.OnLifecycleEvent listener : lifecycleTargets()) {
			listener.onDestroy(this);
		}
		super.onDestroy();
	}
}
