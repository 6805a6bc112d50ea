/*
 * Helpers for Google Mobile Ads banners: an anchored adaptive banner size is derived from the
 * current screen width, and a layout container is given that banner's pixel height so the layout
 * keeps room for it. Ad unit ids and test-device ids are held as constants in a nested interface.
 */
package com.zenlara.bitbot.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.zenlara.bitbot.R;
import com.zenlara.bitbot.app.MainApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.common.collect.Lists;

import java.util.List;

public class AdMobUtils {

    private static final String TAG = AdMobUtils.class.getSimpleName();

    public interface Ids {
        /**
         * Read from the application's resources when the interface is first initialised, so those
         * resources must be reachable by then.
         */
        String ADMOB_APP_ID = MainApp.getRes().getString(R.string.admob_app_id);
        List<String> ADMOB_TEST_DEVICES = Lists.newArrayList("YOUR_TEST_DEVICE_ID");

        String AD_BANNER_RELEASE_MAIN_ID = "YOUR_ADMOB_BANNER_MAIN_ID";
        String AD_BANNER_RELEASE_NEWS_ID = "YOUR_ADMOB_BANNER_NEWS_ID";
        String AD_BANNER_RELEASE_FREEBITCOIN_ID = "YOUR_ADMOB_BANNER_FREEBITCOIN_ID";

        String AD_BANNER_TEST_ID = "ca-app-pub-3940256099942544/6300978111";

    }

    public static void initTestDevices() {
    }

    /**
     * Sizes the container to the height of an adaptive banner; no ad view is created.
     */
    public static AdView addAdaptiveBannerAdInContainer(Activity activity, LinearLayoutCompat adContainer, String adId) {
        AppLog.wtf(TAG, "creating adaptive ad");
        final AdSize adSize = AdMobUtils.getAdaptiveAdSize(activity);

        // The container must already have layout params, as it does once inflated inside a parent,
        // and the height is converted to pixels for this activity's density.
        adContainer.getLayoutParams().height = adSize.getHeightInPixels(activity);

        return null;
    }


    public static AdSize getAdaptiveAdSize(Activity activity) {
        // Get the ad size with screen width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // The SDK takes width in density-independent units, so a 1080-pixel-wide screen at density
        // 2.75 gives 392.7, which the cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);

        // The height is picked for the current orientation only, so after a rotation the size has
        // to be computed again.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }


    private static AdRequest buildAdRequestObject() {
        AdRequest.Builder adRequest = new AdRequest.Builder();
        return adRequest.build();
    }

}
