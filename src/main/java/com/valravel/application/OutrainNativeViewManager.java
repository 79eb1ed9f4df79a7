/*
 * Bridges the native recommendations view to React Native: the framework makes one view per JS
 * element through createViewInstance, calls each ReactProp setter when that prop is set or
 * changes, and uses the exported constants to route the view's events to JS handlers of the same
 * name.
 */
package com.valravel.application;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

/**
 * Creates OutrainNativeView for JS, maps its props to the view's setters and declares the bubbling
 * events that the view sends.
 */
public class OutrainNativeViewManager extends SimpleViewManager<OutrainNativeView> {
    /**
     * Must match the component name JS uses; createViewManager looks the manager up by it, as the
     * tests do.
     */
    public static final String REACT_CLASS = "OutrainNativeView";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected OutrainNativeView createViewInstance(ThemedReactContext reactContext) {
        return new OutrainNativeView(reactContext);
    }

    @ReactProp(name = "share_url")
    public void setShareUrl(OutrainNativeView view, String shareUrl) {
        view.setShare_url(shareUrl);
    }

    @ReactProp(name = "you_may_like")
    public void setYouMayLike(OutrainNativeView view, String youMayLike) {
        view.setYou_may_like(youMayLike);
    }

    @ReactProp(name = "edition")
    public void setEdition(OutrainNativeView view, String edition) {
        view.setEdition(edition);
    }

    @ReactProp(name = "recommended_by")
    public void setRecommendedBy(OutrainNativeView view, String recommendedBy) {
        view.setRecommended_by(recommendedBy);
    }

    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        // Map.of gives an immutable map; each event is registered with itself as the bubbled name,
        // so onSizeChanged sent natively reaches the JS onSizeChanged prop.
        return Map.of(
                "onLoadFailed", bubbled("onLoadFailed"),
                "onNativeLinkClick", bubbled("onNativeLinkClick"),
                "onSizeChanged", bubbled("onSizeChanged"));
    }

    private static Map<String, Object> bubbled(String eventName) {
        return Map.of("phasedRegistrationNames", Map.of("bubbled", eventName));
    }
}
