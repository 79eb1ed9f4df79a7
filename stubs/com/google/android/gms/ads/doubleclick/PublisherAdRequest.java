// Stand-in for Google Mobile Ads' PublisherAdRequest, an ad service's request: keeps what its
// builder was given.
package com.google.android.gms.ads.doubleclick;

import android.location.Location;

import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import java.util.ArrayList;
import java.util.List;

public final class PublisherAdRequest {
    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

    private final Location location;
    private final List<String> testDevices;
    private final AdMobExtras networkExtras;

    private PublisherAdRequest(Builder builder) {
        location = builder.location;
        testDevices = builder.testDevices;
        networkExtras = builder.networkExtras;
    }

    public Location getLocation() {
        return location;
    }

    public List<String> getTestDevices() {
        return testDevices;
    }

    public AdMobExtras getNetworkExtras() {
        return networkExtras;
    }

    public static final class Builder {
        private Location location;
        private final List<String> testDevices = new ArrayList<>();
        private AdMobExtras networkExtras;

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public Builder addNetworkExtras(AdMobExtras extras) {
            // Keeps only the last extras given; the real builder keeps them per extras class, so
            // extras of another class survive.
            networkExtras = extras;
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}
