/*
 * Each test works on the application Robolectric builds from the manifest and makes its own
 * MainActivity through an ActivityController, either step by step or with setup, which runs the
 * whole start. Checks read log lines through logcat, private fields and methods through
 * ReflectionHelpers, and the React instance through the host MainApplication returns.
 */
package com.valravel.application;

import static de.dalnoto.TitaniumStart.logcat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.i18nmanager.I18nUtil;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the React Native program: MainApplication from the manifest, then MainActivity. Prints the
 * screen's view tree and what the host registered, and checks the application start, the main
 * screen and the host's packages.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactNativeStart {
    @Test
    public void launchesMainActivity() throws InterruptedException {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // create alone runs only onCreate, so the draw gate can be checked before the screen is
        // visible.
        var controller = Robolectric.buildActivity(MainActivity.class).create();
        // Frames are cancelled for about one second after onCreate, then drawn.
        ViewTreeObserver observer = controller.get().findViewById(android.R.id.content).getViewTreeObserver();
        // true means a pre-draw listener cancelled this frame.
        assertTrue(observer.dispatchOnPreDraw());
        // 1100 ms is a little more than the one-second window, so the next frame must pass.
        Thread.sleep(1100);
        assertFalse(observer.dispatchOnPreDraw());
        // The remaining lifecycle steps run only after the gate has opened.
        MainActivity activity = controller.start().postCreate(null).resume().visible().get();
        ReactInstanceManager manager = app.getReactNativeHost().getReactInstanceManager();

        System.out.println("Screen:");
        print(activity.getWindow().getDecorView(), "  ");
        // The React context is set by now because the activity start built the instance.
        System.out.println("Native modules: " + manager.getCurrentReactContext().getNativeModuleNames());
        System.out.println("View managers: " + manager.getViewManagerNames());

        // The splash screen hands over to AppTheme, and the navigation root is shown.
        assertEquals(R.style.AppTheme, (int) ReflectionHelpers.<Integer>callInstanceMethod(activity, "getThemeResId"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertTrue(I18nUtil.getInstance().isRTLAllowed(app));
    }

    @Test
    public void applicationStartSetsUpMeasurementAndTracksActivities() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MainApplication.instance);
        // Start sets up both measurements with the same offer and leaves the shared session set
        // for the modules.
        assertTrue(logcat("IOLSession").contains("SZM session started: offer placeholder-offer, privacy LIN, debug false"));
        assertTrue(logcat("IOMB").contains("measurement created: offer placeholder-offer at https://placeholder.example/"));
        assertTrue(MainApplication.Companion.getIOMB_SESSION() != null);

        var controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Read reflectively; the same list object is checked again after destroy, so the app must
        // change it in place.
        List<?> activitiesCache = ReflectionHelpers.getField(app, "activitiesCache");
        assertEquals(List.of(controller.get()), activitiesCache);
        controller.pause().stop().destroy();
        // Destroying the activity removes it, leaving the list empty.
        assertTrue(activitiesCache.isEmpty());
    }

    @Test
    public void hostBuildsTheInstanceFromItsPackagesWhenTheActivityStarts() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        MainReactNativeHost host = (MainReactNativeHost) app.getReactNativeHost();
        // No React context exists before an activity starts, so the instance is built lazily.
        assertEquals(null, host.getReactInstanceManager().getCurrentReactContext());

        Robolectric.buildActivity(MainActivity.class).setup();

        // Order matters to this check; only INFOnlineProcessorPackage and RestartProcessorPackage
        // supply modules and only OutbrainPackage a view manager, hence the counts 2 and 1 below.
        assertEquals(List.of("ImagesProcessorPackage", "OutbrainPackage", "ADProcessorPackage", "RNMSPianoPackage",
                        "RNMSPianoWebViewPackage", "FixedZoomWebViewPackage", "INFOnlineProcessorPackage",
                        "ReviewProcessorPackage", "ChartbeatProcessorPackage", "RestartProcessorPackage"),
                host.getPackages().stream().map(p -> p.getClass().getSimpleName()).collect(Collectors.toList()));
        ReactContext reactContext = host.getReactInstanceManager().getCurrentReactContext();
        assertTrue(reactContext.getNativeModule("INFOnlineProcessor") instanceof INFOnlineProcessor);
        assertTrue(reactContext.getNativeModule("RestartProcessor") instanceof RestartProcessor);
        assertEquals(2, reactContext.getNativeModuleNames().size());
        assertTrue(host.getReactInstanceManager().createViewManager("OutrainNativeView") instanceof OutrainNativeViewManager);
        assertEquals(1, host.getReactInstanceManager().getViewManagerNames().size());
        // The instance loads the JS main module index with developer support off, runs on Hermes
        // and uses the old architecture.
        assertTrue(logcat("ReactInstanceManager").contains("JS main module index, developer support false"));
        assertTrue(host.isHermesEnabled());
        assertFalse(host.isNewArchEnabled());
    }

    private static void print(View view, String indent) {
        // Adds the id only when the view has one, with two more spaces of indent per level of
        // depth.
        System.out.println(indent + view.getClass().getName() + (view.getId() == View.NO_ID ? "" : " #" + view.getId()));
        // Recurses depth first, so each child prints right under its parent.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
