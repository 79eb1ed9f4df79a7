// Stand-in for the Outbrain SDK's OBRequest: recommendations for an article URL in a widget.
package com.outbrain.OBSDK.FetchRecommendations;

public class OBRequest {
    private final String url;

    public OBRequest(String url, String widgetId) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
