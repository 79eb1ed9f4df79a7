// Stand-in for the Outbrain SDK's OBRecommendationsResponse: the answer to a fetch.
package com.outbrain.OBSDK.Entities;

import java.util.ArrayList;

public class OBRecommendationsResponse {
    private final ArrayList<OBRecommendation> recommendations;

    public OBRecommendationsResponse(ArrayList<OBRecommendation> recommendations) {
        this.recommendations = recommendations;
    }

    public ArrayList<OBRecommendation> getAll() {
        return recommendations;
    }
}
