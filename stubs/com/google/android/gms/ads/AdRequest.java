/*
 * Stand-in for the ad service's request (not served by any registry here): no ad is ever fetched
 * with it.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
