// Stand-in for the Titanium SDK's TiBaseActivity: makes itself the application's current activity
// and hands its lifecycle to the listeners registered on it.
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Unlike Titanium's TiBaseActivity, which builds its window and layout and runs JavaScript
 * activity events, this stub sets up no views and makes only the listener calls below.
 */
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

	private void fire(BiConsumer<TiLifecycle.OnLifecycleEvent, Activity> event) {
		for (TiLifecycle.OnLifecycleEvent listener : lifecycleTargets()) {
			event.accept(listener, this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TiApplication.getInstance().setCurrentActivity(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		fire(TiLifecycle.OnLifecycleEvent::onStart);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TiApplication.getInstance().setCurrentActivity(this);
		fire(TiLifecycle.OnLifecycleEvent::onResume);
	}

	@Override
	protected void onPause() {
		super.onPause();
		fire(TiLifecycle.OnLifecycleEvent::onPause);
	}

	@Override
	protected void onStop() {
		super.onStop();
		fire(TiLifecycle.OnLifecycleEvent::onStop);
	}

	@Override
	protected void onDestroy() {
		fire(TiLifecycle.OnLifecycleEvent::onDestroy);
		super.onDestroy();
	}
}
