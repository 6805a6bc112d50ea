/*
 * Runs the cloud API calls synchronously and turns failures into fallback values instead of
 * exceptions. Each method builds its Call from the shared client, executes it on the calling
 * thread and returns the parsed body. Because execute blocks, callers must stay off the Android
 * main thread.
 */
package com.zenlara.bitbot.network;

import com.zenlara.bitbot.models.DataWrapper;
import com.zenlara.bitbot.models.FreeBitcoinAccount;
import com.zenlara.bitbot.models.FreeBitcoinEventRequest;
import com.zenlara.bitbot.utils.AppLog;
import com.zenlara.bitbot.utils.Tools;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class BitBotCloudClientHandler {

    private static final String TAG = BitBotCloudClientHandler.class.getSimpleName();

    /**
     * This method is package-private because the client interface uses it to fill its header
     * constant. The result is a SHA-256 of a fixed text, so it is the same on every run.
     */
    static String generateAccessKeyValue() {
        return Tools.sha256(String.format(Locale.ENGLISH, "KEY_FOR_APP::%s", "com.zenlara.bitbot"));
    }


    public static FreeBitcoinAccount getAutoAccount(String microWalletID) {
        Call<FreeBitcoinAccount> call = BitBotCloudClient.instance.getAutoAccount(microWalletID, BitBotCloudClient.API_ACCESS_KEY_VALUE);
        // call.request() builds the request without sending it, which lets the URL be logged
        // before execute.
        AppLog.wtf(TAG, "url ::" + call.request().url());
        try {
            Response<FreeBitcoinAccount> response = call.execute();
            // Retrofit gives a null body for a non-2xx status, so callers get null both for an
            // error status and for a thrown network or parsing exception.
            return response.body();
        } catch (Exception ex) {
            AppLog.wtf(TAG, "cached exception in getAutoAccount.");
            ex.printStackTrace();
            return null;
        }
    }

    public static FreeBitcoinAccount getAutoAccountReadyForAutoRoll(String microWalletID) {
        Call<FreeBitcoinAccount> call = BitBotCloudClient.instance.getAutoAccountReadyForAutoRoll(microWalletID, BitBotCloudClient.API_ACCESS_KEY_VALUE);
        AppLog.wtf(TAG, "url ::" + call.request().url());
        try {
            Response<FreeBitcoinAccount> response = call.execute();
            return response.body();
        } catch (Exception ex) {
            AppLog.wtf(TAG, "cached exception in getAutoAccount.");
            ex.printStackTrace();
            return null;
        }
    }

    public static DataWrapper<String, List<String>> getAutoBonusAwaitingProducts(String microWalletID) {
        Call<DataWrapper<String, List<String>>> call = BitBotCloudClient.instance.getAutoBonusAwaitingProducts(microWalletID);
        AppLog.wtf(TAG, "url ::" + call.request().url());
        try {
            Response<DataWrapper<String, List<String>>> response = call.execute();
            return response.body();
        } catch (Exception ex) {
            AppLog.wtf(TAG, "cached exception in getAutoAccount.");
            ex.printStackTrace();
            // On failure, this method returns a wrapper holding the requested id and an empty
            // list, where the two account lookups return null. A caller can therefore iterate the
            // result without a null check.
            return DataWrapper.<String, List<String>>builder()
                .id(microWalletID)
                .data(Lists.newArrayList())
                .build();
        }
    }


    public static void saveEventDetails(String microWalletID, FreeBitcoinEventRequest event) {
        Call<Void> call = BitBotCloudClient.instance.saveEventDetails(microWalletID, BitBotCloudClient.API_ACCESS_KEY_VALUE, event);
        try {
            // The response status is not inspected; only an exception thrown by execute reaches
            // the log.
            call.execute();
        } catch (Exception ex) {
            AppLog.wtf(TAG, "cached exception in redeemRPProduct.");
            ex.printStackTrace();
        }
    }
}
