/*
 * Robolectric tests of IvwtrackerModule, which reads its offer id and on/off switches from the
 * Titanium app properties in its static onAppCreate hook and reports session activity under the
 * log tag IOLSession. startWith reruns that hook after properties change, clears the log so that
 * only later lines count, and returns a new module. Tests that want the set-up line itself call
 * onAppCreate directly instead. After each test the hook runs once more with a placeholder offer
 * and the module opts out, so no session stays active.
 */
package ti.ivwtracker;

import static de.dalnoto.TitaniumStart.logcat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import de.dalnoto.Formel1DeActivity;
import de.dalnoto.Formel1DeApplication;
import de.infonline.lib.IOLEventType;

import java.util.List;

import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiProperties;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Formel1DeApplication.class)
public class IvwtrackerModuleTest {
    private final TiApplication app = TiApplication.getInstance();
    private final TiProperties properties = app.getAppProperties();

    /** Runs the start-up hook again, as the application does, with the properties set so far. */
    private IvwtrackerModule startWith() {
        IvwtrackerModule.onAppCreate(app);
        // Clearing here drops the set-up lines, so each expected list starts with what the test
        // itself triggers.
        ShadowLog.clear();
        return new IvwtrackerModule();
    }

    @After
    public void stopTracking() {
        properties.setString("IVW_OFFER_ID_ANDROID", "reset");
        properties.setBool("IVW_ENABLED", true);
        startWith().optOut();
    }

    @Test
    public void tracksLoggedEventsAndSendsThemOnSubmitAndPause() {
        // Both offer keys are set, and the session is expected to use the tracker-specific one.
        properties.setString("IVW_OFFER_ID_ANDROID_TRACKER", "tracker-offer");
        properties.setString("IVW_OFFER_ID_ANDROID", "other-offer");
        IvwtrackerModule module = startWith();

        module.optIn();
        // The second optIn is expected to start no second session: only one "session started" line
        // appears.
        module.optIn();
        // The launcher's start is what logs "default activity started".
        ActivityController<Formel1DeActivity> controller = Robolectric.buildActivity(Formel1DeActivity.class).setup();
        module.track(new Object[] {IvwtrackerModule.ViewAppeared, "home", "first"});
        module.submit();
        // The second submit is expected to send nothing, since the first already sent the only
        // logged event.
        module.submit();
        // A script's number may arrive as a Double.
        module.track(new Object[] {(double) IvwtrackerModule.ViewRefreshed});
        // Pausing the activity sends the event still queued, as the second "sent" line shows.
        controller.pause();
        assertTrue(module.getIsEnabled());
        assertTrue(module.getIsTracking());
        module.optOut();
        // Stopping after optOut is expected to add no line; the session already ended with
        // "terminated".
        controller.stop();

        assertEquals(List.of("default session started: offer tracker-offer",
                "default activity started",
                "default logged: ViewAppeared category=home comment=first",
                "default sent to tracker-offer: ViewAppeared category=home comment=first",
                "default logged: ViewRefreshed category=null comment=null",
                "default sent to tracker-offer: ViewRefreshed category=null comment=null",
                "default session terminated"), logcat("IOLSession"));
        assertFalse(module.getIsTracking());
    }

    @Test
    public void configurationComesFromTheAppProperties() {
        properties.setString("IVW_OFFER_ID_ANDROID", "fallback-offer");
        IvwtrackerModule.onAppCreate(app);
        // Without the tracker key, the general offer id is used, and debug defaults to false.
        assertEquals(List.of("default session set up: offer fallback-offer, debug false"), logcat("IOLSession"));

        properties.setBool("IVW_ENABLED", false);
        IvwtrackerModule module = startWith();
        assertFalse(module.getIsEnabled());
        module.optIn();
        // While disabled, an empty argument array neither throws nor logs, unlike the enabled case
        // in trackRejectsBadArguments.
        module.track(new Object[] {});
        assertEquals(List.of(), logcat("IOLSession"));

        // IVW_ENABLED_TRACKER set to true overrides IVW_ENABLED set to false.
        properties.setBool("IVW_ENABLED_TRACKER", true);
        properties.setBool("IVW_DEBUG_ENABLED", true);
        IvwtrackerModule.onAppCreate(app);
        // The module created before the hook reran now reports enabled, so the enabled state is
        // read from what the hook set, not fixed when the module was constructed.
        assertTrue(module.getIsEnabled());
        assertEquals(List.of("default session set up: offer fallback-offer, debug true"), logcat("IOLSession"));
        assertTrue(logcat("IvwtrackerModule").contains("initialising IVW tracker session"));

        properties.setString("IVW_OFFER_ID_ANDROID", "");
        // An empty offer id leaves tracking disabled even though IVW_ENABLED is still true.
        assertFalse(startWith().getIsEnabled());
    }

    @Test
    public void trackRejectsBadArguments() {
        properties.setString("IVW_OFFER_ID_ANDROID", "offer");
        IvwtrackerModule module = startWith();
        module.optIn();

        // The rejected cases are no arguments at all, an event type given as a name, and a number
        // equal to the count of IOLEventType values, which is one past the last valid index.
        assertThrows(IllegalArgumentException.class, () -> module.track(new Object[] {}));
        assertThrows(IllegalArgumentException.class, () -> module.track(new Object[] {"ViewAppeared"}));
        assertThrows(IllegalArgumentException.class, () -> module.track(new Object[] {IOLEventType.values().length}));
    }
}
