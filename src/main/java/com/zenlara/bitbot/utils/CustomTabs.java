/*
 * Opens a URL in a Custom Tab with default styling, launched from the given activity.
 */
package com.zenlara.bitbot.utils;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

public class CustomTabs {

    public static void openTabIntent(Activity activity, String url) {
        new CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url));
    }
}
