/*
 * Wraps ad content in a RelativeLayout that tracks which Titanium activity it is shown in. When
 * the view is attached to a window, it reports the app's current activity to an attach listener.
 * It then drops any lifecycle subscription on the previous activity and subscribes the supplied
 * lifecycle listener to the new one; detaching reverses this. Changed layout bounds go to a
 * separate layout listener. The activity is held only weakly, so the view does not keep it alive.
 */
package ti.dfp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiBaseActivity;
import org.appcelerator.titanium.TiLifecycle;

class ActivityListeningContainer extends RelativeLayout {
	private static String TAG = "ActivityListeningContainer";
	private boolean verboseLog = false;
	private onWindowAttachedListener windowAttachedListener;
	private onLayoutChangedListener layoutChangedListener;
	/**
	 * Weak, so a destroyed activity can still be collected; null whenever no subscription is
	 * recorded.
	 */
	private WeakReference<Activity> activityListeningTo = null;
	private TiLifecycle.OnLifecycleEvent activityLifecycleListener;

	public interface onWindowAttachedListener {
		void windowDidAttach(Activity activity);
		void windowDidDetach();
	}
	public interface onLayoutChangedListener {
		void layoutChanged(int left, int top, int right, int bottom);
	}

	public ActivityListeningContainer(Context context, TiLifecycle.OnLifecycleEvent activityLifecycleListener) {
		super(context);
		this.activityLifecycleListener = activityLifecycleListener;
	}
	
	private void VerboseLog( String message) {
		if (verboseLog) {
			Log.d(TAG, message);
		}
	}
	
	public void setVerboseLog(boolean value) {
		verboseLog = value;
	}
	
	public void setOnWindowAttachedListener(onWindowAttachedListener l) {
		this.windowAttachedListener = l;
	}

	public void setOnLayoutChangedListener(onLayoutChangedListener l) {
		this.layoutChangedListener = l;
	}
	
	private void removeActivityLifecycleListener() {
		if(activityListeningTo == null) {
			VerboseLog("removeActivityLifecycleListener - no activity being listened to ");
		} else {
			// If the activity was already collected, get() returns null, the instanceof test fails
			// and the reference is left as it is.
			Activity oldActivity = activityListeningTo.get();
			if(oldActivity instanceof TiBaseActivity) {
				VerboseLog("removeActivityLifecycleListener oldActivity: " + oldActivity);
				((TiBaseActivity)oldActivity).removeOnLifecycleEventListener(activityLifecycleListener);
				activityListeningTo = null;
			} 
		}
	}
	
	private void addActivityLifecycleListener(Activity activity) {
		// A null activity, or one that is not a TiBaseActivity, gets no listener and leaves
		// activityListeningTo unchanged.
		if(activity instanceof TiBaseActivity) {
			
			VerboseLog("addActivityLifecycleListener - activty: " + activity);
			((TiBaseActivity)activity).addOnLifecycleEventListener(activityLifecycleListener);
			activityListeningTo = new WeakReference<Activity>(activity);
		} 
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
				
		Activity currentActivity = TiApplication.getAppCurrentActivity();
		
		VerboseLog("onAttachedToWindow - activity: " + currentActivity);
		
		// The attach listener hears about the activity before the subscription moves, even if that
		// activity is null.
		if (windowAttachedListener != null) {
			windowAttachedListener.windowDidAttach(currentActivity);
		}
		//Remove old listeners and start listening to new activity
		removeActivityLifecycleListener();
		addActivityLifecycleListener(currentActivity);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		
		if(activityListeningTo != null) {
			VerboseLog("onDetachedFromWindow - activity: " + activityListeningTo.get());
		} else {
			VerboseLog("onDetachedFromWindow - no activity being listened to ");
		}
		if (windowAttachedListener != null) {
			windowAttachedListener.windowDidDetach();
		}
		removeActivityLifecycleListener();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Bounds are forwarded only when they changed, not on every layout pass.
		if(changed && layoutChangedListener != null) {
			layoutChangedListener.layoutChanged(left, top, right, bottom);
		}
	}

}
