// Stand-in for the Outbrain SDK's OBRecommendation: one recommended article.
package com.outbrain.OBSDK.Entities;

public class OBRecommendation {
    private final String content;
    private final String sourceName;
    private final String clickUrl;
    private final boolean paid;
    private final OBDisclosure disclosure;

    public OBRecommendation(String content, String sourceName, String clickUrl, boolean paid, OBDisclosure disclosure) {
        this.content = content;
        this.sourceName = sourceName;
        this.clickUrl = clickUrl;
        this.paid = paid;
        this.disclosure = disclosure;
    }

    public String getContent() {
        return content;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean shouldDisplayDisclosureIcon() {
        return disclosure != null;
    }

    public OBDisclosure getDisclosure() {
        return disclosure;
    }
}
