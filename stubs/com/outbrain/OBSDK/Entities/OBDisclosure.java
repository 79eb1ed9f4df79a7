// Stand-in for the Outbrain SDK's OBDisclosure: where a paid recommendation's disclosure leads.
package com.outbrain.OBSDK.Entities;

public class OBDisclosure {
    private final String clickUrl;

    public OBDisclosure(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
