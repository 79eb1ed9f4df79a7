/*
 * Exposes to React Native one call that logs a page view for a URL to two INFOnline measurement
 * paths: the Measurement object kept in MainApplication's static IOMB_SESSION field, and the
 * SZM-type IOLSession. The static field is read by reflection on every call, so the application
 * must set it before any view is recorded; while it is null, nothing is logged.
 */
package com.valravel.application;

import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import de.infonline.lib.IOLSession;
import de.infonline.lib.IOLSessionType;
import de.infonline.lib.iomb.IOLViewEvent;
import de.infonline.lib.iomb.measurements.Measurement;

import java.lang.reflect.Field;

public class INFOnlineProcessor extends ReactContextBaseJavaModule {
    ReactApplicationContext reactContext;

    public INFOnlineProcessor(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @ReactMethod
    public void recordImpression(String url, Callback callback) {
        try {
            // Any reflection failure or failed logging call lands in the catch. The callback is
            // invoked only there, with the exception message, so a successful or skipped log never
            // calls it.
            Class<?> clazz = Class.forName("com.valravel.application.MainApplication");
            Field aField = clazz.getDeclaredField("IOMB_SESSION");
            aField.setAccessible(true); //Unlocks it
            Measurement session = (Measurement) aField.get(null);
            if (session != null) {
              session.logEvent(new IOLViewEvent(IOLViewEvent.IOLViewEventType.Appeared, url));

              IOLSession szmSession = IOLSession.getSessionForType(IOLSessionType.SZM);
              szmSession.logEvent(new de.infonline.lib.IOLViewEvent(de.infonline.lib.IOLViewEvent.IOLViewEventType.Appeared, url, null));
              Log.e("check analytics", url);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.invoke(ex.getMessage());
        }
    }

    @Override
    public String getName() {
        return "INFOnlineProcessor";
    }
}
