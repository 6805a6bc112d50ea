/*
 * Holds the running Application in a static field so helpers without a Context can reach resources
 * and preferences, and initializes Firebase before any of its services are used.
 */
package com.zenlara.bitbot.app;

import android.app.Application;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.google.firebase.FirebaseApp;

/**
 * The application: it keeps itself for the static helpers, starts Firebase, and gives WorkManager
 * its configuration, so WorkManager starts on first use.
 */
public class MainApp extends Application implements Configuration.Provider {

    /**
     * Set in onCreate and never cleared; until then getInstance returns null and getRes throws.
     */
    private static MainApp instance;

    public static MainApp getInstance() {
        return instance;
    }

    public static Resources getRes() {
        return instance.getResources();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseApp.initializeApp(this);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
