/*
 * Saves the messaging token under KEY_FCM_TOKEN in the default preferences group;
 * FirebaseMessaging needs FirebaseApp initialized, which MainApp.onCreate does.
 */
package com.zenlara.bitbot.utils;

import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseUtils {

    private static final String TAG = FirebaseUtils.class.getSimpleName();
    public static final String KEY_FCM_TOKEN = "KEY_FCM_TOKEN";

    /**
     * Asks Firebase for this install's messaging token and keeps it in preferences; a failure is
     * only logged.
     */
    public static void fetchAndSaveFCMToken() {
        // Returns at once; the token is saved later, when the task completes and its listener runs
        // on the main thread.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                PreferencesUtils.saveToPreferencesGroupByKey(PreferencesUtils.PREFERENCES_GROUP_DEFAULT, KEY_FCM_TOKEN, task.getResult());
            } else {
                AppLog.wtf(TAG, "FCM token not fetched:: " + task.getException());
            }
        });
    }
}
