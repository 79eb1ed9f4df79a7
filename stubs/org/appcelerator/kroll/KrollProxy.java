// Stand-in for the Titanium SDK's KrollProxy. The JavaScript side is a stand-in too: events fired
// to JavaScript are written to logcat under JS_TAG.
package org.appcelerator.kroll;

import android.util.Log;

public class KrollProxy {
	public static final String JS_TAG = "TiJS";

	public void handleCreationDict(KrollDict dict) {
	}

	public void fireEvent(String eventName, Object data) {
		Log.i(JS_TAG, getClass().getSimpleName() + " fired " + eventName + " " + data);
	}
}
