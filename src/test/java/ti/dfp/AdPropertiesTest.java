/*
 * Robolectric tests of AdProperties, which turns a Titanium KrollDict of ad settings into public
 * fields, merges later dicts into an existing instance and builds a PublisherAdRequest from the
 * fields. everyKey supplies one dict holding every key the tests use. The parse, merge and request
 * tests all start from it, so its values are the expected numbers below.
 */
package ti.dfp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import de.dalnoto.Formel1DeApplication;

import java.util.List;
import java.util.Map;

import org.appcelerator.kroll.KrollDict;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Formel1DeApplication.class)
public class AdPropertiesTest {
    /**
     * KrollDict copies the entries, so the result can be changed with putAll even though Map.of
     * maps are immutable.
     */
    private static KrollDict dict(Map<String, ?> map) {
        return new KrollDict(map);
    }

    private static KrollDict everyKey() {
        // Map.of accepts at most ten pairs and this call uses all ten, which is why the six colour
        // keys are added separately below.
        KrollDict d = dict(Map.of("adUnitId", "/1/unit", "adHeight", 250, "adWidth", 300,
                "testDevices", new Object[] {"device-a", "device-b"}, "suppressScroll", true,
                "customTargeting", dict(Map.of("section", "f1", "round", 7, "color_bg", "123456")),
                "location", dict(Map.of("latitude", 52.5, "longitude", 13.4, "accuracy", 10.0)),
                "adSizes", new Object[] {Map.of("width", 320, "height", 50), Map.of("width", 300, "height", 250)},
                "forceReloadCounter", 3, "adIdentifier", 9));
        d.putAll(Map.of("adBackgroundColor", "#ffffff", "backgroundTopColor", "white", "borderColor", "black",
                "textColor", "#Black", "linkColor", "#00ff00", "urlColor", "red"));
        return d;
    }

    @Test
    public void everyKeyLandsInItsField() {
        AdProperties props = AdProperties.adPropertiesFromDict(everyKey());

        assertEquals("/1/unit", props.adUnitId);
        assertEquals(250, props.adHeight);
        assertEquals(300, props.adWidth);
        assertEquals(List.of("device-a", "device-b"), List.of(props.testDevices));
        assertEquals(true, props.suppressScroll);
        // The integer 7 given under customTargeting is read back as the string "7".
        assertEquals("7", props.customTargeting.getString("round"));
        assertEquals(52.5, props.location.getLatitude(), 0);
        assertEquals(13.4, props.location.getLongitude(), 0);
        // The accuracy of 10.0 is compared as a float.
        assertEquals(10f, props.location.getAccuracy(), 0);
        assertEquals(2, props.adSizes.length);
        assertEquals(320, props.adSizes[0].getWidth());
        assertEquals(250, props.adSizes[1].getHeight());
        assertEquals(3, props.forceReloadCounter);
        assertEquals(9, props.adIdentifier);
        // Colours lose their '#', and exactly "white" and "black" become hex.
        assertEquals(List.of("ffffff", "FFFFFF", "000000", "Black", "00ff00", "red"), List.of(props.propColorBg,
                props.propColorBgTop, props.propColorBorder, props.propColorText, props.propColorLink, props.propColorUrl));
    }

    @Test
    public void partialDictLeavesTheOtherFieldsAlone() {
        AdProperties props = AdProperties.adPropertiesFromDict(everyKey());
        // The merge returns the same instance it was given, changed in place, not a copy.
        assertSame(props, AdProperties.mergeProperties(props, dict(Map.of("adUnitId", "/2/unit"))));

        assertEquals("/2/unit", props.adUnitId);
        assertEquals(250, props.adHeight);
        assertEquals("ffffff", props.propColorBg);
        // An empty dict leaves adIdentifier at FORCE_RELOAD_COUNT_INITIAL_VAL.
        assertEquals(AdProperties.FORCE_RELOAD_COUNT_INITIAL_VAL, AdProperties.adPropertiesFromDict(dict(Map.of())).adIdentifier);
    }

    @Test
    public void requestCarriesLocationTestDevicesAndExtrasWhereTargetingWins() {
        PublisherAdRequest request = AdProperties.adPropertiesFromDict(everyKey()).buildPublisherAdRequest();

        assertEquals(52.5, request.getLocation().getLatitude(), 0);
        assertEquals(List.of("device-a", "device-b"), request.getTestDevices());
        Bundle extras = request.getNetworkExtras().getExtras();
        // color_bg holds "123456" from customTargeting, not "ffffff" from adBackgroundColor, so
        // the targeting value wins when both set the same key.
        assertEquals("123456", extras.getString("color_bg"));
        assertEquals("FFFFFF", extras.getString("color_bg_top"));
        assertEquals("f1", extras.getString("section"));
        // The eight entries include the three targeting keys, with color_bg counted only once even
        // though both targeting and the colours set it.
        assertEquals(8, extras.size());

        // A dict with no targeting and no colour keys yields a request with no network extras at
        // all, not an empty bundle.
        assertNull(AdProperties.adPropertiesFromDict(dict(Map.of("adUnitId", "/1/unit"))).buildPublisherAdRequest().getNetworkExtras());
    }

    @Test
    public void locationNeedsAllThreeNumbers() {
        KrollDict d = dict(Map.of("location", dict(Map.of("latitude", 52.5, "longitude", 13.4))));
        // Latitude and longitude without accuracy make parsing throw NullPointerException; the
        // location is not skipped.
        assertThrows(NullPointerException.class, () -> AdProperties.adPropertiesFromDict(d));
    }
}
