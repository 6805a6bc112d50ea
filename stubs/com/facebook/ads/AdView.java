// Stand-in for the Facebook Audience Network banner: the app only releases it; it shows no ad.
package com.facebook.ads;

public class AdView {

    public void destroy() {
    }
}
