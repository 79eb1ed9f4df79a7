/*
 * Relaunches the app at its launch activity and then ends the current process. JavaScript calls
 * this as RestartProcessor.restart.
 */
package com.valravel.application;

import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class RestartProcessor extends ReactContextBaseJavaModule {
    ReactApplicationContext reactContext;

    public RestartProcessor(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @ReactMethod
    public void restart() {
        // makeRestartActivityTask targets the launch activity's component and clears its task, so
        // the app comes back at its entry screen.
        Intent i = Intent.makeRestartActivityTask(reactContext.getPackageManager().getLaunchIntentForPackage(reactContext.getPackageName()).getComponent());
        i.setPackage(reactContext.getPackageName());
        reactContext.startActivity(i);
        // The process exits with status 0 right after the activity is started.
        Runtime.getRuntime().exit(0);
    }

    @Override
    public String getName() {
        return "RestartProcessor";
    }
}
