// Stand-in for Google Mobile Ads (not served by any registry here): an ad request; nothing is requested anywhere.
package com.google.android.gms.ads;

public class AdRequest {

    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
