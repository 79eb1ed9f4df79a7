/*
 * Runs the app under Robolectric with a Resources shadow that answers empty text for the two ids,
 * and checks that the application start then skips measurement setup while the main activity still
 * starts. Every other string id is answered by the real Resources code, so only those two lookups
 * change.
 */
package com.valravel.application;

import static de.dalnoto.TitaniumStart.logcat;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import com.facebook.react.modules.i18nmanager.I18nUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** A build whose szm_offer_id and outbrain_key are empty. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EmptyIdsTest.ShadowEmptyIdsResources.class)
public class EmptyIdsTest {
    @Test
    public void emptyOfferIdSkipsMeasurementSetup() {
        // The application is still created and published as the instance even without measurement.
        assertSame(RuntimeEnvironment.getApplication(), MainApplication.instance);
        assertFalse(logcat("IOLSession").stream().anyMatch(msg -> msg.startsWith("SZM session started")));
        assertFalse(logcat("IOMB").stream().anyMatch(msg -> msg.startsWith("measurement created")));
    }

    @Test
    public void emptyOutbrainKeyIsRefusedAndTheAppStillStarts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Not finishing after full setup means the refused key does not close the screen.
        assertFalse(activity.isFinishing());
        assertTrue(I18nUtil.getInstance().isRTLAllowed(activity));
    }

    @Implements(Resources.class)
    public static class ShadowEmptyIdsResources extends ShadowResources {
        @RealObject private Resources realResources;

        @Implementation
        protected String getString(int id) {
            if (id == R.string.szm_offer_id || id == R.string.outbrain_key) {
                return "";
            }
            // Direct calls the real getString past this shadow; a plain call would re-enter this
            // method without end.
            return reflector(ResourcesReflector.class, realResources).getString(id);
        }
    }

    @ForType(Resources.class)
    interface ResourcesReflector {
        @Direct
        String getString(int id);
    }
}
