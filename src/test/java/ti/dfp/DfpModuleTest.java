/*
 * Robolectric tests of the ti.dfp module: the emulator device id, the events an InterstitialProxy
 * fires while its ad loads, is shown, fails or is aborted, and how ActivityListeningContainer
 * forwards activity lifecycle, window attach and layout to its listeners. Fired events are read
 * back through TitaniumStart.logcat under the tag TiJS. Before each test the launcher activity is
 * set up, and one test adds the container to that activity's window.
 */
package ti.dfp;

import static de.dalnoto.TitaniumStart.logcat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import de.dalnoto.Formel1DeActivity;
import de.dalnoto.Formel1DeApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.TiLifecycle;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Formel1DeApplication.class)
public class DfpModuleTest {
    /**
     * Kept so a test can drive the same launcher activity through later lifecycle steps.
     */
    private ActivityController<Formel1DeActivity> controller;

    @Before
    public void startLauncher() {
        controller = Robolectric.buildActivity(Formel1DeActivity.class).setup();
    }

    private static InterstitialProxy createInterstitial(Map<String, Object> dict) {
        InterstitialProxy proxy = new InterstitialProxy();
        // The creation dict supplies properties such as adUnitId before any request is made.
        proxy.handleCreationDict(new KrollDict(dict));
        return proxy;
    }

    private static void requestAndIdle(InterstitialProxy proxy) {
        proxy.requestAd();
        // Running the tasks queued on the main looper lets the load callbacks that requestAd posts
        // fire before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emulatorIdIsTheAdsEmulatorDeviceId() {
        assertEquals(PublisherAdRequest.DEVICE_ID_EMULATOR, new DfpModule().getEmulatorId());
    }

    @Test
    public void interstitialIsLoadedShownAndReportsItsEvents() {
        InterstitialProxy proxy = createInterstitial(Map.of("adUnitId", "/1234/interstitial"));
        requestAndIdle(proxy);
        // Leaving the application and closing are triggered by calling the ad's listener directly.
        // The first two events come from the request alone.
        proxy.mInterstitialAd.getAdListener().onAdLeftApplication();
        proxy.mInterstitialAd.getAdListener().onAdClosed();

        // Each event's payload carries the proxy's adUnitId.
        assertEquals(List.of("InterstitialProxy fired interstitialDidReceiveAd {adUnitId=/1234/interstitial}",
                "InterstitialProxy fired interstitialWillPresentScreen {adUnitId=/1234/interstitial}",
                "InterstitialProxy fired interstitialWillLeaveApplication {adUnitId=/1234/interstitial}",
                "InterstitialProxy fired interstitialDidDismissScreen {adUnitId=/1234/interstitial}"), logcat("TiJS"));
    }

    @Test
    public void abortSkipsOneAdAndAMissingUnitFails() {
        InterstitialProxy proxy = createInterstitial(Map.of("adUnitId", "/1234/interstitial"));
        // abortAd cancels only the next request: the first request fires nothing, and the second
        // fires the two load events.
        proxy.abortAd();
        requestAndIdle(proxy);
        assertEquals(List.of(), logcat("TiJS"));
        requestAndIdle(proxy);
        assertEquals(2, logcat("TiJS").size());

        // A proxy without adUnitId still sends a request and gets a failure event. That event is
        // the third TiJS line, after the two events of the previous proxy.
        requestAndIdle(createInterstitial(Map.of()));
        String failure = logcat("TiJS").get(2);
        // The line itself is passed as the message, so a failing run shows what was logged.
        assertTrue(failure, failure.startsWith("InterstitialProxy fired interstitialDidFailToReceiveAd {")
                && failure.contains("error=The ad request was invalid") && failure.contains("adUnitId=null"));
    }

    @Test
    public void containerListensToTheActivityWhileAttached() {
        List<String> calls = new ArrayList<>();
        // The lifecycle listener records only calls that arrive while the container is attached to
        // a window.
        ActivityListeningContainer container = new ActivityListeningContainer(controller.get(), new TiLifecycle.OnLifecycleEvent() {
            public void onStart(Activity activity) {
                calls.add("start");
            }

            public void onResume(Activity activity) {
                calls.add("resume");
            }

            public void onPause(Activity activity) {
                calls.add("pause");
            }

            public void onStop(Activity activity) {
                calls.add("stop");
            }

            public void onDestroy(Activity activity) {
                calls.add("destroy");
            }
        });
        container.setOnWindowAttachedListener(new ActivityListeningContainer.onWindowAttachedListener() {
            public void windowDidAttach(Activity activity) {
                calls.add("attached to " + activity.getClass().getSimpleName());
            }

            public void windowDidDetach() {
                calls.add("detached");
            }
        });
        // The layout size is right minus left by bottom minus top, here 100x50 from the
        // LayoutParams given below.
        container.setOnLayoutChangedListener((left, top, right, bottom) -> calls.add("layout " + (right - left) + "x" + (bottom - top)));

        controller.get().addContentView(container, new ViewGroup.LayoutParams(100, 50));
        // Attaching and the first layout pass happen in queued work, so the looper is idled before
        // the lifecycle is driven.
        shadowOf(Looper.getMainLooper()).idle();
        // Start and resume already ran in setup, before the container existed, so this pause and
        // resume are the first lifecycle calls it sees.
        controller.pause().resume();
        ((ViewGroup) container.getParent()).removeView(container);
        // This pause comes after the container was removed and is expected not to be recorded.
        controller.pause();

        assertEquals(List.of("attached to Formel1DeActivity", "layout 100x50", "pause", "resume", "detached"), calls);
    }
}
