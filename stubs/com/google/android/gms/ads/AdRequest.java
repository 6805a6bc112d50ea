// Stand-in for the Google Mobile Ads request; nothing sends it, since no ad is shown here.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
