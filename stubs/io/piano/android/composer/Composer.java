// Stand-in for the Piano SDK's Composer: the one composer of the application, made by init.
package io.piano.android.composer;

import android.content.Context;

public class Composer {
    private static Composer instance;

    private final String aid;
    private final Endpoint endpoint;

    private Composer(String aid, Endpoint endpoint) {
        this.aid = aid;
        this.endpoint = endpoint;
    }

    public static void init(Context context, String aid, Endpoint endpoint) {
        instance = new Composer(aid, endpoint);
    }

    public static Composer getInstance() {
        return instance;
    }

    public String getAid() {
        return aid;
    }

    public static class Endpoint {
        private final String composerHost;
        private final String apiHost;

        public Endpoint(String composerHost, String apiHost) {
            this.composerHost = composerHost;
            this.apiHost = apiHost;
        }
    }
}
