/*
 * Tests the Outbrain view end to end: each test starts MainActivity, takes the OutrainNativeView
 * manager from the React instance and seeds the Outbrain SDK with two recommendations for one
 * article, organic first, then paid with a disclosure. Views are made through the manager with tag
 * 42, the main looper is idled so posted work runs, and the JS events are read back from the
 * ReactNativeJS log in sending order.
 */
package com.valravel.application;

import static de.dalnoto.TitaniumStart.logcat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.outbrain.OBSDK.Entities.OBDisclosure;
import com.outbrain.OBSDK.Entities.OBRecommendation;
import com.outbrain.OBSDK.Outbrain;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OutrainNativeViewTest {
    private static final String ARTICLE = "https://www.example.de/article-1";
    private MainActivity activity;
    private ViewManager<OutrainNativeView> manager;

    @Before
    @SuppressWarnings("unchecked")
    public void startMainActivity() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        manager = ((MainApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager()
                .createViewManager("OutrainNativeView");
        // The failure test relies on a URL not seeded here getting an empty answer.
        Outbrain.setRecommendations(ARTICLE, List.of(
                new OBRecommendation("Organic title", "Example news", "https://www.example.de/organic", false, null),
                new OBRecommendation("Paid title", "Sponsor", "https://sponsor.example/ad", true,
                        new OBDisclosure("https://sponsor.example/disclosure"))));
    }

    private OutrainNativeView createView(Map<String, Object> props) {
        // Wraps the running React context with this activity, so browser intents the view starts
        // are seen by the activity's shadow.
        ThemedReactContext context = new ThemedReactContext(
                (ReactApplicationContext) ((MainApplication) activity.getApplication()).getReactNativeHost()
                        .getReactInstanceManager().getCurrentReactContext(), activity);
        // Tag 42 comes first in every logged event; props are applied as when JS mounts the
        // element.
        return manager.createView(42, context, props);
    }

    private static List<String> events() {
        // Each entry is one event sent to JS, as [tag, name, payload] once the prefix is removed.
        return logcat("ReactNativeJS").stream()
                .map(msg -> msg.replace("RCTEventEmitter.receiveEvent ", "")).collect(Collectors.toList());
    }

    private ViewGroup row(OutrainNativeView view, int index) {
        // Rows are the children of scrollLayout in recommendation order; the tests click a row's
        // first child.
        return (ViewGroup) ((ViewGroup) view.findViewById(R.id.scrollLayout)).getChildAt(index);
    }

    @Test
    public void showsOneRowPerRecommendationOnceBothPropsAreSet() {
        OutrainNativeView view = createView(Map.of("share_url", ARTICLE, "you_may_like", "Das könnte Sie interessieren",
                "recommended_by", "Empfohlen von"));
        shadowOf(Looper.getMainLooper()).idle();
        // share_url alone is not enough: without edition no fetch runs, so there are no rows yet.
        assertEquals(0, ((ViewGroup) view.findViewById(R.id.scrollLayout)).getChildCount());

        manager.updateProperties(view, Map.of("edition", "de"));
        shadowOf(Looper.getMainLooper()).idle();

        // Setting edition completes the needed props, and one row is added per recommendation.
        assertEquals(2, ((ViewGroup) view.findViewById(R.id.scrollLayout)).getChildCount());
        assertEquals("Organic title", ((TextView) row(view, 0).findViewById(R.id.elementtitle)).getText().toString());
        assertEquals("Example news", ((TextView) row(view, 0).findViewById(R.id.elementsubtitle)).getText().toString());
        assertEquals("Das könnte Sie interessieren", ((TextView) view.findViewById(R.id.you_may_like)).getText().toString());
        assertEquals("Empfohlen von", ((TextView) view.findViewById(R.id.recommended_by)).getText().toString());
        String sizeEvent = events().get(0);
        // The first event reports the view's new height, which must be above zero once rows are
        // in.
        assertTrue(sizeEvent, sizeEvent.startsWith("[42, onSizeChanged, {height=") && !sizeEvent.contains("height=0}"));

        row(view, 0).getChildAt(0).performClick();
        // An organic row's click goes to JS with its URL instead of opening a browser.
        assertEquals("[42, onNativeLinkClick, {url=https://www.example.de/organic}]", events().get(1));
    }

    @Test
    public void paidRowDisclosureAndLogoOpenTheBrowser() {
        OutrainNativeView view = createView(Map.of("share_url", ARTICLE, "edition", "de"));
        shadowOf(Looper.getMainLooper()).idle();
        View organicDisclosure = row(view, 0).findViewById(R.id.outbrain_rec_disclosure_image_view);
        View paidDisclosure = row(view, 1).findViewById(R.id.outbrain_rec_disclosure_image_view);
        // The disclosure shows only on the paid row that asks for it.
        assertEquals(View.GONE, organicDisclosure.getVisibility());
        assertEquals(View.VISIBLE, paidDisclosure.getVisibility());

        row(view, 1).getChildAt(0).performClick();
        paidDisclosure.performClick();
        view.findViewById(R.id.outrain_logo).performClick();

        // The latest started activity comes first.
        for (String url : List.of(Outbrain.getOutbrainAboutURL(), "https://sponsor.example/disclosure", "https://sponsor.example/ad")) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse(url), intent.getData());
        }
        // Opening a browser sends nothing to JS, so the one logged event comes from loading the
        // rows.
        assertEquals(1, events().size());
    }

    @Test
    public void emptyAnswerOrFailureSendsLoadFailedAndPropsDoNotFetchAgain() throws Exception {
        OutrainNativeView view = createView(Map.of("share_url", "https://www.example.de/no-recommendations", "edition", "de"));
        shadowOf(Looper.getMainLooper()).idle();
        manager.updateProperties(view, Map.of("share_url", ARTICLE, "edition", "en"));
        shadowOf(Looper.getMainLooper()).idle();
        // The empty answer sends one onLoadFailed with an empty payload, and changing share_url
        // and edition afterwards sends nothing more, so props do not start a second fetch.
        assertEquals(List.of("[42, onLoadFailed, {}]"), events());
        assertEquals(0, ((ViewGroup) view.findViewById(R.id.scrollLayout)).getChildCount());

        try {
            Outbrain.register(activity, "");
        } catch (Exception expected) {
            // Registration is refused, so the next fetch fails.
        }
        // A fresh view for the seeded article now fails too, adding a second onLoadFailed with the
        // same tag.
        createView(Map.of("share_url", ARTICLE, "edition", "de"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("[42, onLoadFailed, {}]", "[42, onLoadFailed, {}]"), events());
    }
}
