// Stand-in for the ads SDK's ad request and its builder; testDevices holds the test-device ids.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public final class AdRequest {
    public final Set<String> testDevices = new HashSet<>();

    public static final class Builder {
        // The request being built.
        private final AdRequest request = new AdRequest();

        public Builder addTestDevice(String deviceId) {
            request.testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
