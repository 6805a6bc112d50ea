/*
 * Runs one delayed action for an account from its input Data: it reads the account id, action and
 * value, records them in a fresh LogEvent, reports a redeem to the cloud, then appends the entry.
 * scheduleExactAfterSomeDelayInSeconds is how such runs are enqueued, tagged with
 * FREEBITCOIN_AUTO_BONUS so they are listed with the auto-bonus work.
 */
package com.zenlara.bitbot.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zenlara.bitbot.app.MainApp;
import com.zenlara.bitbot.models.FreeBitcoinEventRequest;
import com.zenlara.bitbot.models.FreeBitcoinRollRequest;
import com.zenlara.bitbot.models.LogEvent;
import com.zenlara.bitbot.network.BitBotCloudClientHandler;
import com.zenlara.bitbot.utils.AppLog;

import java.util.concurrent.TimeUnit;

/**
 * Runs one scheduled action of an account: a reward-point redeem is reported to the cloud as an
 * event of the account. Every run appends one entry to the event log.
 */
public class FreeBitcoinActionWorker extends Worker {

    private static final String TAG = FreeBitcoinActionWorker.class.getSimpleName();

    /**
     * Input and log-data keys; the account id key comes from FreeBitcoinAutoBonusWorker so both
     * workers share it.
     */
    public static final String FREEBITCOIN_ACTION = "FREEBITCOIN_ACTION";
    public static final String FREEBITCOIN_ACTION_VALUE = "FREEBITCOIN_ACTION_VALUE";
    public static final String FREEBITCOIN_ACTION_REDEEM_RP = "FREEBITCOIN_ACTION_REDEEM_RP";

    public FreeBitcoinActionWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public Result doWork() {
        Data inputData = getInputData();
        String accountId = inputData.getString(FreeBitcoinAutoBonusWorker.FREEBITCOIN_ACCOUNT_ID);
        String action = inputData.getString(FREEBITCOIN_ACTION);
        String value = inputData.getString(FREEBITCOIN_ACTION_VALUE);

        LogEvent log = LogEvent.builder().build();
        // The log data reuses the input keys, so the event log shows exactly what this run was
        // given.
        log.getData().put(FreeBitcoinAutoBonusWorker.FREEBITCOIN_ACCOUNT_ID, accountId);
        log.getData().put(FREEBITCOIN_ACTION, action);
        log.getData().put(FREEBITCOIN_ACTION_VALUE, value);

        // The constant comes first so a missing action, which reads as null, falls to the unknown
        // branch instead of throwing; its message then reads unknown action null.
        if (FREEBITCOIN_ACTION_REDEEM_RP.equals(action)) {
            AppLog.wtf(TAG, "redeeming " + value + " for account " + accountId);
            BitBotCloudClientHandler.saveEventDetails(accountId, FreeBitcoinEventRequest.builder()
                    .action(action)
                    .value(value)
                    .type(inputData.getString(FreeBitcoinAutoBonusWorker.FREEBITCOIN_ACTION_TYPE))
                    .device(FreeBitcoinRollRequest.buildDeviceQuery())
                    .build());
            // For a value of 5 the message reads redeemed 5.
            log.setMessage("redeemed " + value + ".");
        } else {
            log.setMessage("unknown action " + action + ".");
        }
        LogEvent.appendToLogsInPreferencesByKey("KEY_LOGGER_FREEBITCOIN_EVENT", log);
        // Success in both branches, so WorkManager never retries a run.
        return Result.success();
    }

    // blocks until the work request has been enqueued
    public static void scheduleExactAfterSomeDelayInSeconds(long timeOutSeconds, Data data) {
        AppLog.wtf(TAG, "scheduling action after " + timeOutSeconds);
        // Only the initial delay is set, so a delay of 90 gives a run due no earlier than 90 s
        // after enqueue, as StartExample prints.
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(FreeBitcoinActionWorker.class)
                .setInputData(data)
                .setInitialDelay(timeOutSeconds, TimeUnit.SECONDS)
                .addTag(FreeBitcoinAutoBonusWorker.FREEBITCOIN_AUTO_BONUS)
                .build();
        try {
            WorkManager.getInstance(MainApp.getInstance().getApplicationContext()).enqueue(work).getResult().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
