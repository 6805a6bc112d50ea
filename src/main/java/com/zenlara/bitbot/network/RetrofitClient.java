/*
 * Shares one Retrofit across callers and decodes bodies with Gson.
 */
package com.zenlara.bitbot.network;

import androidx.core.content.ContextCompat;

import com.zenlara.bitbot.R;
import com.zenlara.bitbot.app.MainApp;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the BitBot cloud, built on first use from the bitbot_cloud_base_url setting.
 * Callbacks run on the main thread, as the screens that enqueue calls need.
 */
public class RetrofitClient {

    private static Retrofit bitBotAPIInstance;

    /**
     * synchronized so two first callers cannot build two instances; the base URL is read only on
     * that first call, so it needs MainApp.onCreate to have run and later resource changes are not
     * seen.
     */
    public static synchronized Retrofit getBitBotAPIInstance() {
        if (bitBotAPIInstance == null) {
            bitBotAPIInstance = new Retrofit.Builder()
                    .baseUrl(MainApp.getRes().getString(R.string.bitbot_cloud_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(ContextCompat.getMainExecutor(MainApp.getInstance()))
                    .build();
        }
        return bitBotAPIInstance;
    }
}
