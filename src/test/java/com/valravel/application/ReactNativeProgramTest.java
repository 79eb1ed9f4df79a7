/*
 * Drives the app's native side under Robolectric: before each test MainActivity is fully set up
 * and the running React context is taken, so native modules can be fetched by name and called
 * directly. Results are read from the app's log lines, from broadcasts and started activities the
 * application's shadow records, and from singletons.
 */
package com.valravel.application;

import static de.dalnoto.TitaniumStart.logcat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;

import com.facebook.react.bridge.CallbackImpl;
import com.facebook.react.bridge.ReactContext;

import io.piano.android.api.PianoClient;
import io.piano.android.composer.Composer;

import java.security.Permission;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ReactNativeProgramTest {
    private ActivityController<MainActivity> controller;
    private MainApplication app;
    private ReactContext reactContext;

    @Before
    public void startMainActivity() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        app = (MainApplication) controller.get().getApplication();
        reactContext = app.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    private static List<String> sent(String tag) {
        // Keeps only lines reporting an event that went out, dropping start lines such as the
        // session start.
        return logcat(tag).stream().filter(msg -> msg.contains("sent to")).collect(Collectors.toList());
    }

    @Test
    public void configurationChangeIsBroadcast() {
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The controller delivers the new configuration to the activity as a runtime change.
        controller.configurationChange(landscape);

        // The broadcast goes through the application, so its shadow records it; get throws if none
        // was sent.
        Intent broadcast = shadowOf(app).getBroadcastIntents().stream()
                .filter(intent -> "onConfigurationChanged".equals(intent.getAction())).findFirst().get();
        Configuration sentConfig = broadcast.getParcelableExtra("newConfig");
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, sentConfig.orientation);
    }

    @Test
    public void recordImpressionLogsIombAndSzmViewEvents() {
        INFOnlineProcessor processor = (INFOnlineProcessor) reactContext.getNativeModule("INFOnlineProcessor");
        // The CallbackImpl numbers tell callbacks apart in the log.
        processor.recordImpression("https://a.example/1", new CallbackImpl(1));
        processor.recordImpression("https://a.example/2", new CallbackImpl(2));

        // Each call sends one Appeared event with the URL as category, in call order, to both IOMB
        // and IOLSession; the IOLSession event carries no comment.
        assertEquals(List.of("sent to placeholder-offer: Appeared category=https://a.example/1",
                "sent to placeholder-offer: Appeared category=https://a.example/2"), sent("IOMB"));
        assertEquals(List.of("SZM sent to placeholder-offer: Appeared category=https://a.example/1 comment=null",
                "SZM sent to placeholder-offer: Appeared category=https://a.example/2 comment=null"), sent("IOLSession"));
        // Success does not invoke the callback, so nothing reaches JS.
        assertEquals(List.of(), logcat("ReactNativeJS"));
    }

    @Test
    public void recordImpressionWithoutSessionLogsNothing() {
        // With no session set, recordImpression sends nothing and does not call back either.
        MainApplication.Companion.setIOMB_SESSION(null);
        ((INFOnlineProcessor) reactContext.getNativeModule("INFOnlineProcessor")).recordImpression("https://a.example/1", new CallbackImpl(1));

        assertEquals(List.of(), sent("IOMB"));
        assertEquals(List.of(), sent("IOLSession"));
        assertEquals(List.of(), logcat("ReactNativeJS"));
    }

    @Test
    public void recordImpressionFailureGoesToTheCallback() {
        // This session throws on any event, so the failure path runs.
        MainApplication.Companion.setIOMB_SESSION(event -> {
            throw new IllegalStateException("measurement stopped");
        });
        ((INFOnlineProcessor) reactContext.getNativeModule("INFOnlineProcessor")).recordImpression("https://a.example/1", new CallbackImpl(3));

        // The exception's message reaches JS through the callback as its one argument.
        assertEquals(List.of("callback 3 [measurement stopped]"), logcat("ReactNativeJS"));
    }

    @Test
    public void restartStartsTheLaunchActivityAsANewTaskThenExits() {
        RestartProcessor processor = (RestartProcessor) reactContext.getNativeModule("RestartProcessor");
        SecurityManager previous = System.getSecurityManager();
        // Allows every permission but turns System.exit into a SecurityException carrying the
        // status, so the JVM running the tests keeps going.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            processor.restart();
            fail("restart returned without exiting");
        } catch (SecurityException e) {
            // Status 0 shows restart ends the process normally after starting the activity.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so later tests run under the previous manager.
            System.setSecurityManager(previous);
        }

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("de.dalnoto", started.getPackage());
        int restartFlags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking keeps only the two flags, so other flags on the intent do not matter, but both
        // must be set.
        assertEquals(restartFlags, started.getFlags() & restartFlags);
    }

    @Test
    public void pianoClientIsCreatedOnce() {
        PianoClient client = app.dequeuePianoClient("aid-1", "https://piano.example");
        Composer composer = Composer.getInstance();

        // The second call returns the first client and ignores its new arguments, and Composer
        // stays the one instance set up with aid-1.
        assertSame(client, app.dequeuePianoClient("aid-2", "https://other.example"));
        assertSame(composer, Composer.getInstance());
        assertEquals("aid-1", composer.getAid());
    }
}
