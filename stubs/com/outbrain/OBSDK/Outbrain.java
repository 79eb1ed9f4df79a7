// Stand-in for the Outbrain recommendation service's SDK. It refuses an empty partner key, and it
// answers a fetch asynchronously on the main thread: with a failure while no key is registered,
// else with the recommendations that a caller has given it for the request's URL (none by default).
package com.outbrain.OBSDK;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.outbrain.OBSDK.Entities.OBRecommendation;
import com.outbrain.OBSDK.Entities.OBRecommendationsResponse;
import com.outbrain.OBSDK.FetchRecommendations.OBRequest;
import com.outbrain.OBSDK.FetchRecommendations.RecommendationsListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Outbrain {
    private static final Map<String, List<OBRecommendation>> recommendationsByUrl = new HashMap<>();
    private static String partnerKey;

    public static void register(Context context, String partnerKey) throws OutbrainException {
        Outbrain.partnerKey = null;
        if (partnerKey == null || partnerKey.isEmpty()) {
            throw new OutbrainException("Partner key must not be empty");
        }
        Outbrain.partnerKey = partnerKey;
    }

    public static void setRecommendations(String url, List<OBRecommendation> recommendations) {
        recommendationsByUrl.put(url, recommendations);
    }

    public static void fetchRecommendations(OBRequest request, RecommendationsListener listener) {
        boolean registered = partnerKey != null;
        ArrayList<OBRecommendation> recommendations =
                new ArrayList<>(recommendationsByUrl.getOrDefault(request.getUrl(), new ArrayList<>()));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (registered) {
                listener.onOutbrainRecommendationsSuccess(new OBRecommendationsResponse(recommendations));
            } else {
                listener.onOutbrainRecommendationsFailure(new OutbrainException("Outbrain is not registered"));
            }
        });
    }

    public static String getUrl(OBRecommendation recommendation) {
        return recommendation.getClickUrl();
    }

    public static String getOutbrainAboutURL() {
        return "https://www.outbrain.com/what-is/";
    }

    public static void configureViewabilityPerListingFor(View view, OBRecommendation recommendation) {
    }
}
