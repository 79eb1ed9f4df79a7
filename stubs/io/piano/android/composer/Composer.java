// Stand-in for the Piano SDK's Composer: the one composer of the application, made by init.
package io.piano.android.composer;

import android.content.Context;

public class Composer {
    private static Composer instance;

    private final String aid;

    private Composer(String aid) {
        this.aid = aid;
    }

    public static void init(Context context, String aid, Endpoint endpoint) {
        instance = new Composer(aid);
    }

    public static Composer getInstance() {
        return instance;
    }

    public String getAid() {
        return aid;
    }

    public static class Endpoint {
        public Endpoint(String composerHost, String apiHost) {
        }
    }
}
