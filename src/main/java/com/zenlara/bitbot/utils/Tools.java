/*
 * Static helpers for screens, adapter rows, null defaults and SHA-256 hex.
 */
package com.zenlara.bitbot.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.zenlara.bitbot.R;
import com.zenlara.bitbot.flexibleitem.FlexibleAdapterMapper;
import com.google.android.material.snackbar.Snackbar;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class Tools {

    public static void redirectToActivity(Activity activity, Class<?> activityClass, boolean finish, Bundle extras) {
        Intent intent = new Intent(activity, activityClass);
        // Null extras are skipped; finish, when asked, runs after startActivity so the new screen
        // is already requested.
        if (extras != null) intent.putExtras(extras);
        activity.startActivity(intent);
        if (finish) activity.finish();
    }

    public static void openURLInPreferredNavigator(Activity activity, String url) {
        // Leaves the choice of app to the system; startActivity throws if nothing handles the URL.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void showErrorSnackBar(View view) {
        Snackbar.make(view, R.string.message_error_something_went_wrong, Snackbar.LENGTH_LONG).show();
    }

    public static void updateFlexibleAdapterWithList(FlexibleAdapter<IFlexible> adapter, List<? extends FlexibleAdapterMapper> list) {
        List<IFlexible> items = new ArrayList<>();
        for (FlexibleAdapterMapper mapper : list) {
            items.add(mapper.mapToFlexibleItem());
        }
        // updateDataSet replaces the whole list with the mapped rows in the same order; an empty
        // list empties the adapter, which is what lets the logs screen show its empty view.
        adapter.updateDataSet(items);
    }

    public static String getStringWithDefault(String value, String defaultValue) {
        return value != null ? value : defaultValue;
    }

    /**
     * Lower-case hex of the SHA-256 of the UTF-8 text.
     */
    public static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x on a byte pads to two digits and prints a negative byte unsigned, so -1
                // gives ff and the 32 digest bytes give 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Also reached when text is null, since getBytes then throws inside the try.
            throw new IllegalStateException(e);
        }
    }
}
