// Stand-in for AdMob's AdRequest: carries nothing, as no request leaves the device here.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
