/*
 * Shows Outbrain recommendations as a native React Native view and reports results to JavaScript
 * as events. The setters for share_url and edition each call runIfCan, which fetches once both are
 * set. The response becomes a header plus one row per recommendation, after which the content
 * height is measured and sent as onSizeChanged. A failed or empty fetch sends onLoadFailed,
 * organic clicks send onNativeLinkClick, and paid clicks, the logo and the disclosure icons open
 * the browser. recommended_by and you_may_like must be set before the response arrives, because
 * only configureHeader reads them.
 */
package com.valravel.application;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.outbrain.OBSDK.Entities.OBRecommendation;
import com.outbrain.OBSDK.Entities.OBRecommendationsResponse;
import com.outbrain.OBSDK.FetchRecommendations.OBRequest;
import com.outbrain.OBSDK.FetchRecommendations.RecommendationsListener;
import com.outbrain.OBSDK.Outbrain;

import java.util.ArrayList;

public class OutrainNativeView extends FrameLayout {
    FrameLayout mLayout;
    private String share_url;
    private String you_may_like;
    private String edition;
    private String recommended_by;

    /**
     * Set before the request goes out, so a later change of share_url or edition, or a failed
     * fetch, never starts a second fetch.
     */
    private Boolean runned = false;

    public OutrainNativeView(@NonNull Context context) {
        super(context);
        this.init(context);
    }

    public OutrainNativeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public OutrainNativeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.init(context);
    }


    private void init(Context context) {
        mLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.sample_outrain_native_view, this);


    }

    // Fetches recommendations once, as soon as both share_url and edition are set.
    void runIfCan(){
        if (this.runned) return;
        if (this.share_url == null) return;
        if (this.edition == null) return;

        this.runned = true;

        // The partner ID comes from string resources, and the request pairs it with the page URL
        // held in share_url.
        String partnerID = this.getResources().getString(R.string.outbrain_id);

        OBRequest request = new OBRequest(this.share_url, partnerID);

        Outbrain.fetchRecommendations(request, new RecommendationsListener() {

            // If no error occurred during the fetching of recommendations, this callback returns
            // the result as an OBRecommendationsResponse object.
            @Override
            public void onOutbrainRecommendationsSuccess(OBRecommendationsResponse response) {

                // An empty list is treated as a failure, so JavaScript gets onLoadFailed instead
                // of a header with no rows under it.
                if(response.getAll().size() == 0) {
                    sendFailed();
                    return;
                }


                showRecommendations(response.getAll(), request);

            }

            @Override
            public void onOutbrainRecommendationsFailure(Exception error) {

                sendFailed();

            }
        });

    }

    void sendFailed() {
        sendBubble("onLoadFailed", Arguments.createMap());
    }

    void sendClick(String url) {
        // Null or empty URLs produce no event.
        if (url == null) return;
        if (url.isEmpty()) return;

        WritableMap map = Arguments.createMap();
        map.putString("url", url);
        sendBubble("onNativeLinkClick", map);
    }

    void sendBubble(String name, WritableMap map) {
        // The cast requires this view to be created with a ReactContext. The event goes to the
        // JavaScript component whose tag equals getId().
        ReactContext reactContext = (ReactContext)getContext();
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(getId(), name, map);
    }

    void configureHeader(OBRequest request) {
        OutbrainHeaderView outbrainHeader = mLayout.findViewById(R.id.header);
        outbrainHeader.setRecommended_by(this.recommended_by);
        outbrainHeader.setYou_may_like(you_may_like);
        View outbrain_logo = outbrainHeader.mLayout.findViewById(R.id.outrain_logo);
        outbrain_logo.setOnClickListener((View view) -> openInBrowser(Outbrain.getOutbrainAboutURL()));
    }

    int deviceWidth() {
        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        return size.x;
    }

    OutrainElement createElement(Boolean isLeft) {

        OutrainElement view = new OutrainElement(this.getContext());
        // Density is truncated to an int. At density 2.75 the factor is 2, so on a 1080-pixel-wide
        // display the width is 1080 - 16*2*2 = 1016 pixels.
        int dp_to_pixel = (int)this.getResources().getDisplayMetrics().density;

        int margin = 16;
        int layout_width = deviceWidth() - margin*2*dp_to_pixel;
        int layout_height = LayoutParams.WRAP_CONTENT;

        int vertical_margin = 10;
        FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(layout_width, layout_height);
        parms.setMargins(0, vertical_margin*dp_to_pixel, 0, 0);
        view.mLayout.setLayoutParams(parms);


        return view;

    }

    void configureElement(OutrainElement element, OBRecommendation recommendation) {

        // The URL is resolved at click time. Paid recommendations open in the browser and organic
        // ones go to JavaScript as onNativeLinkClick. A null URL does nothing.
        element.setOnClickListener((View view) -> {
            String click_url = Outbrain.getUrl(recommendation);

            if (click_url == null) return;

            if(recommendation.isPaid()) {
                openInBrowser(click_url);
            } else {
                this.sendClick(click_url);
            }

        });


        element.configure(recommendation);


        Outbrain.configureViewabilityPerListingFor(element.mLayout, recommendation);

        // The disclosure icon gets a click handler only for paid listings whose disclosure icon
        // the SDK says should be shown.
        if(recommendation.isPaid() && recommendation.shouldDisplayDisclosureIcon()) {
            element.mLayout.findViewById(R.id.outbrain_rec_disclosure_image_view).setOnClickListener((View view) -> openInBrowser(recommendation.getDisclosure().getClickUrl()));
        }
    }

    void openInBrowser(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        this.getContext().startActivity(browserIntent);
    }

    void showRecommendations(ArrayList<OBRecommendation> recommendations, OBRequest request) {

        configureHeader(request);

        LinearLayout scrollLayout = mLayout.findViewById(R.id.scrollLayout);



        // Each recommendation gets its own horizontal LinearLayout row in scrollLayout. The row's
        // top margin of 16 is in raw pixels and is not scaled by density.
        for (int i = 0; i < recommendations.size(); i++) {

            OutrainElement element = createElement(i % 2 == 0);

            LinearLayout listViewLayout = new LinearLayout(getContext());
            scrollLayout.addView(listViewLayout);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 16, 0, 0);
            listViewLayout.setLayoutParams(params);
            listViewLayout.setOrientation(LinearLayout.HORIZONTAL);
            listViewLayout.addView(element);

            configureElement(element, recommendations.get(i));
        }


        WritableMap map = Arguments.createMap();
        // The height is measured only after every row has been added, so the reported value
        // includes them all. It is sent as a string in dp.
        map.putString("height", "" + calculateSize(this.mLayout));
        sendBubble("onSizeChanged", map);


    }


    int calculateSize(FrameLayout view) {
        // The width is fixed at 10000 pixels and the height is left unspecified, so the measured
        // height is the content's natural height. It is then converted to dp and rounded: 1301
        // pixels at density 2.0 gives (int)(650.5 + 0.5) = 651.
        view.measure(MeasureSpec.makeMeasureSpec(10000,
                MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED));


        return (int) (view.getMeasuredHeight()  / this.getContext().getResources().getDisplayMetrics().density + 0.5F);
    }


    public String getShare_url() {
        return share_url;
    }

    /**
     * Whichever of share_url and edition is set second starts the fetch.
     */
    public void setShare_url(String share_url) {
        this.share_url = share_url;
        this.runIfCan();
    }

    public String getYou_may_like() {
        return you_may_like;
    }

    public void setYou_may_like(String you_may_like) {
        this.you_may_like = you_may_like;
    }

    public String edition() {
        return edition;
    }

    public void setEdition(String edition) {
        this.edition = edition;
        this.runIfCan();
    }

    public String getRecommended_by() {
        return recommended_by;
    }

    public void setRecommended_by(String recommended_by) {
        this.recommended_by = recommended_by;
    }
}
