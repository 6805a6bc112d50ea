// Stand-in for the Yodo1 MAS banner view: an empty view in the ad container; it loads and shows no ad.
package com.yodo1.mas.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Yodo1MasBannerAdView extends View {

    public Yodo1MasBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
        // no ad network here: the banner stays empty
    }

    public void destroy() {
        // nothing was loaded, so nothing is released
    }
}
