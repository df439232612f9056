// Stand-in for Google's ad service, which no registry here serves: no ad network is reached.
package com.google.android.gms.ads;

/** An ad request; with no ad network there is nothing in it to send. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        /**
         * The device id is ignored here; Google's builder records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
