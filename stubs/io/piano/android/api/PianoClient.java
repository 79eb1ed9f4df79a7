// Stand-in for the Piano SDK's PianoClient: the client of one Piano endpoint.
package io.piano.android.api;

public class PianoClient {
    public PianoClient(String endpoint) {
    }
}
