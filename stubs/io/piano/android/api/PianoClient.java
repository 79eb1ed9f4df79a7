// Stand-in for the Piano SDK's PianoClient: the client of one Piano endpoint.
package io.piano.android.api;

public class PianoClient {
    private final String endpoint;

    public PianoClient(String endpoint) {
        this.endpoint = endpoint;
    }
}
