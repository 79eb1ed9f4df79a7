// Stand-in for the INFOnline SDK's IOLSession, both its old static API (one default session) and
// its sessions by type. Events are queued per session and handed on to logcat; nothing is queued
// or sent while the session is not started. A session by type hands each event on at once, the
// static API when sendLoggedEvents is called.
package de.infonline.lib;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class IOLSession {
	private static final String TAG = "IOLSession";
	private static final Map<IOLSessionType, IOLSession> sessionsByType = new EnumMap<>(IOLSessionType.class);
	private static final IOLSession defaultSession = new IOLSession("default");

	private final String name;
	private final List<String> loggedEvents = new ArrayList<>();
	private String offerId;
	private boolean started;

	private IOLSession(String name) {
		this.name = name;
	}

	public static IOLSession getSessionForType(IOLSessionType type) {
		return sessionsByType.computeIfAbsent(type, t -> new IOLSession(t.name()));
	}

	public void initIOLSession(Context context, String offerId, boolean debug, IOLSessionPrivacySetting privacySetting) {
		this.offerId = offerId;
		started = true;
		Log.i(TAG, name + " session started: offer " + offerId + ", privacy " + privacySetting + ", debug " + debug);
	}

	public void logEvent(IOLViewEvent event) {
		queue(event.toString());
		send();
	}

	public static void initIOLSession(Context context, String offerId, boolean debug) {
		defaultSession.offerId = offerId;
		Log.i(TAG, defaultSession.name + " session set up: offer " + offerId + ", debug " + debug);
	}

	public static void startSession() {
		defaultSession.started = true;
		Log.i(TAG, defaultSession.name + " session started: offer " + defaultSession.offerId);
	}

	public static void terminateSession() {
		defaultSession.started = false;
		defaultSession.loggedEvents.clear();
		Log.i(TAG, defaultSession.name + " session terminated");
	}

	public static void onActivityStart() {
		Log.i(TAG, defaultSession.name + " activity started");
	}

	public static void onActivityStop() {
		Log.i(TAG, defaultSession.name + " activity stopped");
	}

	public static void logEvent(IOLEventType type, String category, String comment) {
		defaultSession.queue(type + " category=" + category + " comment=" + comment);
	}

	public static void sendLoggedEvents() {
		defaultSession.send();
	}

	private void queue(String event) {
		if (started) {
			loggedEvents.add(event);
			Log.i(TAG, name + " logged: " + event);
		}
	}

	private void send() {
		for (String event : loggedEvents) {
			Log.i(TAG, name + " sent to " + offerId + ": " + event);
		}
		loggedEvents.clear();
	}
}
