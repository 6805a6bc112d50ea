// Stand-in for the Google Mobile Ads banner size: an anchored adaptive banner is the given width and
// a height that grows with it, from 50 dp to 90 dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private final int heightInDp;

    private AdSize(int heightInDp) {
        this.heightInDp = heightInDp;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthInDp) {
        // The height here depends on the width alone (400 dp gives 62); the SDK also weighs the
        // screen height.
        return new AdSize(Math.max(50, Math.min(90, widthInDp * 50 / 320)));
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightInDp * context.getResources().getDisplayMetrics().density);
    }
}
