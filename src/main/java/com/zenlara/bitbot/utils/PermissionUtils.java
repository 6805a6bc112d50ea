/*
 * Reports whether battery optimizations are waived for this app, opens the system prompt that
 * waives them, and tells whether the device's maker is one listed as needing a separate whitelist.
 */
package com.zenlara.bitbot.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PermissionUtils {

    /**
     * The activity's result handling has to check this same code, 2007, to know the prompt
     * returned.
     */
    public static final int REQUEST_CODE_DOZE_MODE_WHITELIST = 2007;

    /**
     * Makers whose own battery savers stop background work unless the app is whitelisted there too.
     */
    private static final List<String> BATTERY_OPTIMIZATIONS_MANUFACTURERS = Arrays.asList(
            "xiaomi", "huawei", "honor", "oppo", "vivo", "oneplus", "samsung", "meizu", "asus", "nokia", "lenovo");

    /**
     * Before Marshmallow there is no Doze, so the app counts as whitelisted.
     */
    public static boolean isDozeModeWhiteListed(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        // isIgnoringBatteryOptimizations exists only from Marshmallow on, hence the version check
        // above.
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static void requestDozeModeWhiteList(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_CODE_DOZE_MODE_WHITELIST);
    }

    public static boolean isBatteryOptimizationsConcerned() {
        // Locale.ENGLISH keeps the lower-casing stable on any device locale, so a maker reported
        // with capitals still matches its lower-case entry.
        return BATTERY_OPTIMIZATIONS_MANUFACTURERS.contains(Build.MANUFACTURER.toLowerCase(Locale.ENGLISH));
    }
}
