/*
 * Runs one background job per account: it checks connectivity, refreshes the messaging token,
 * fetches the product ids still awaiting a bonus, and schedules one delayed redeem action per id
 * with staggered delays. Each outcome (retry, failure, success) is appended as a log event to
 * preferences, and a success also stores the current time under the account's tag. The static
 * helpers enqueue periodic or one-time requests carrying a shared tag plus a per-account tag.
 * Cancelling, running-state checks and last-run lookups all find their work through that same
 * per-account tag.
 */
package com.zenlara.bitbot.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zenlara.bitbot.app.MainApp;
import com.zenlara.bitbot.models.LogEvent;
import com.zenlara.bitbot.network.BitBotCloudClientHandler;
import com.zenlara.bitbot.utils.AppLog;
import com.zenlara.bitbot.utils.FirebaseUtils;
import com.zenlara.bitbot.utils.NetworkUtils;
import com.zenlara.bitbot.utils.PreferencesUtils;
import com.zenlara.bitbot.utils.Tools;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class FreeBitcoinAutoBonusWorker extends Worker {

    private static final String TAG = FreeBitcoinAutoBonusWorker.class.getSimpleName();

    public FreeBitcoinAutoBonusWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    public static final String FREEBITCOIN_ACCOUNT_ID = "FREEBITCOIN_ACCOUNT_ID";

    /**
     * The action type is copied unchanged into every log entry and into every redeem action
     * scheduled below, and is null when the caller did not supply it.
     */
    public static final String FREEBITCOIN_ACTION_TYPE = "FREEBITCOIN_ACTION_TYPE";
    public static final String FREEBITCOIN_ACTION_TYPE_MANUAL = "MC";
    public static final String FREEBITCOIN_ACTION_TYPE_SERVER_NOTIFICATION = "SN";
    public static final String FREEBITCOIN_ACTION_TYPE_STANDALONE_APP = "SAP";

    private static final String FREEBITCOIN_AUTO_BONUS_ID = "FREEBITCOIN_AUTO_BONUS_ID";
    private static final String FREEBITCOIN_AUTO_BONUS_WORKER_LOG = "FREEBITCOIN_AUTO_BONUS_WORKER_LOG";
    public static final String FREEBITCOIN_AUTO_BONUS = "FREEBITCOIN_AUTO_BONUS";

    @Override
    public Result doWork() {
        AppLog.wtf(TAG, "Is Running");

        Data inputData = getInputData();

        LogEvent log = LogEvent.builder().build();
        // Zero on the first attempt, rising by one each time a retry of this request runs.
        log.getData().put("ATTEMPT", String.valueOf(getRunAttemptCount()));
        log.getData().put(FREEBITCOIN_ACTION_TYPE, inputData.getString(FreeBitcoinAutoBonusWorker.FREEBITCOIN_ACTION_TYPE));

        if (!NetworkUtils.getInstance(getApplicationContext()).isOnline()) {
            AppLog.wtf(TAG, "Network wasn't reached, retrying after some time.");
            log.getData().put("NETWORK", "Network wasn't reached, retrying after some time.");
            log.getData().put("RESULT", "retry");
            log.setMessage("Network wasn't reached, retrying after some time.");
            LogEvent.appendToLogsInPreferencesByKey("KEY_LOGGER_FREEBITCOIN_EVENT", log);
            // WorkManager reruns the job after the backoff set on the request, which is 2 minutes
            // linear for the periodic request and 1 minute linear for the one-time request.
            return Result.retry();
        }
        log.getData().put("NETWORK", "Network is fine.");

        FirebaseUtils.fetchAndSaveFCMToken();

        String accountId = inputData.getString(FREEBITCOIN_ACCOUNT_ID);

        if (Strings.isNullOrEmpty(accountId)) {
            AppLog.wtf(TAG, "accountId isNullOrEmpty:: " + accountId);
            log.getData().put(FREEBITCOIN_ACCOUNT_ID, "accountId not found.");
            log.getData().put("RESULT", "failure");
            log.setMessage("accountId not found.");
            LogEvent.appendToLogsInPreferencesByKey("KEY_LOGGER_FREEBITCOIN_EVENT", log);
            // No retry is asked for, because running again cannot supply a missing account id.
            return Result.failure();
        }
        log.getData().put(FREEBITCOIN_ACCOUNT_ID, accountId);

        // The call's result is used at once, so it must finish before the loop below. Its list
        // decides how many redeem actions are queued.
        List<String> productIds = BitBotCloudClientHandler.getAutoBonusAwaitingProducts(accountId).getData();

        // first redeem after 10 seconds, then one every 30 seconds
        int interval = 10;

        AppLog.wtf(TAG, "productIds :: " + productIds);

        for (int i = 0; i < productIds.size(); i++) {
            FreeBitcoinActionWorker.scheduleExactAfterSomeDelayInSeconds(interval,
                    new Data.Builder()
                            .putString(FREEBITCOIN_ACCOUNT_ID, accountId)
                            .putString(FREEBITCOIN_ACTION_TYPE, inputData.getString(FreeBitcoinAutoBonusWorker.FREEBITCOIN_ACTION_TYPE))
                            .putString(FreeBitcoinActionWorker.FREEBITCOIN_ACTION, FreeBitcoinActionWorker.FREEBITCOIN_ACTION_REDEEM_RP)
                            .putString(FreeBitcoinActionWorker.FREEBITCOIN_ACTION_VALUE, productIds.get(i))
                            .build()
            );
            // Delays grow by 30 seconds per product, so three ids are scheduled at 10, 40 and 70
            // seconds.
            interval += 30;
        }

        AppLog.wtf(TAG, "completing job.");
        log.getData().put("ACTION", "completed action.");
        log.getData().put("RESULT", "success");
        log.setMessage("completed action.");
        LogEvent.appendToLogsInPreferencesByKey("KEY_LOGGER_FREEBITCOIN_EVENT", log);
        // Written only on the success path, and read back by getLastWorkingTimeForAccount under
        // the same group and key.
        PreferencesUtils.saveToPreferencesGroupByKey(FREEBITCOIN_AUTO_BONUS_WORKER_LOG, buildUniqueTag(accountId), DateTime.now().toString());

        return Result.success();
    }

    public static void schedulePeriodicWorker(Data data) {
        AppLog.wtf(TAG, "scheduling periodic.");
        // A missing account id becomes an empty string, so the tag is the prefix followed by an
        // underscore alone. Account "42" gives FREEBITCOIN_AUTO_BONUS_ID_42.
        String uniqueTag = buildUniqueTag(Tools.getStringWithDefault(data.getString(FREEBITCOIN_ACCOUNT_ID), ""));

        // Repeats every 2 hours with a 15-minute flex window, so each run falls within the last 15
        // minutes of its period. With linear backoff, retries wait 2, 4, 6 minutes and so on.
        PeriodicWorkRequest periodicWork = new PeriodicWorkRequest.Builder(FreeBitcoinAutoBonusWorker.class, 2, TimeUnit.HOURS, 15, TimeUnit.MINUTES)
                .setInputData(data)
                .addTag(FreeBitcoinAutoBonusWorker.FREEBITCOIN_AUTO_BONUS)
                .addTag(uniqueTag)
                .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        2,
                        TimeUnit.MINUTES)
                .build();
        // With KEEP, an unfinished periodic job under this name stays as it is and this request,
        // including its new input data, is dropped. The caller must cancel first to change the
        // data.
        WorkManager.getInstance(MainApp.getInstance().getApplicationContext()).enqueueUniquePeriodicWork(uniqueTag, ExistingPeriodicWorkPolicy.KEEP, periodicWork);
    }


    // blocks until the work request has been enqueued
    public static void scheduleExactAfterSomeDelayInSeconds(long timeOutSeconds, Data data) {
        OneTimeWorkRequest work = buildExactAfterSomeDelayInSeconds(timeOutSeconds, data);

        try {
            // An enqueue failure is only printed, so the caller is never told whether the work was
            // queued.
            WorkManager.getInstance(MainApp.getInstance().getApplicationContext()).enqueue(work).getResult().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static OneTimeWorkRequest buildExactAfterSomeDelayInSeconds(long timeOutSeconds, Data data) {
        AppLog.wtf(TAG, "scheduling after " + timeOutSeconds);
        String uniqueTag = buildUniqueTag(Tools.getStringWithDefault(data.getString(FREEBITCOIN_ACCOUNT_ID), ""));

        // This is a one-time request for this same worker class, tagged like the periodic one, so
        // cancelling and running-state checks by account also cover it.
        OneTimeWorkRequest.Builder reqBuild = new OneTimeWorkRequest.Builder(FreeBitcoinAutoBonusWorker.class)
                .setInputData(data)
                .setInitialDelay(timeOutSeconds, TimeUnit.SECONDS)
                .addTag(FreeBitcoinAutoBonusWorker.FREEBITCOIN_AUTO_BONUS)
                .addTag(uniqueTag)
                .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        1,
                        TimeUnit.MINUTES);

        return reqBuild.build();
    }


    private static String buildUniqueTag(String accountId) {
        // The same string serves as the work tag, the unique periodic work name and the
        // preferences key, which ties scheduling, cancelling and last-run lookups to one account.
        return FREEBITCOIN_AUTO_BONUS_ID + "_" + accountId;
    }

    public static void cancelWorkerByAccountId(String accountId) {
        AppLog.wtf(TAG, "canceling for account " + accountId);

        try {
            // Removes every request carrying the account's tag, periodic and one-time alike, and
            // blocks until WorkManager has applied the cancellation.
            WorkManager.getInstance(MainApp.getInstance().getApplicationContext()).cancelAllWorkByTag(buildUniqueTag(accountId)).getResult().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static boolean isWorkerRunningForAccount(String accountId) {
        boolean isWorkerRunning = false;

        AppLog.wtf(TAG, "checking if running for account " + accountId);


        try {
            ListenableFuture<List<WorkInfo>> listenableFuture = WorkManager.getInstance(MainApp.getInstance().getApplicationContext()).getWorkInfosByTag(buildUniqueTag(accountId));
            List<WorkInfo> workInfoList = listenableFuture.get();
            AppLog.wtf(TAG, "workInfoList :: " + new Gson().toJson(workInfoList));
            isWorkerRunning = false;
            for (WorkInfo workInfo : workInfoList) {
                WorkInfo.State state = workInfo.getState();
                // Enqueued, running and blocked work counts as running, while succeeded, failed
                // and cancelled work does not. An empty list or a thrown exception leaves the
                // result false.
                if (!state.isFinished()) {
                    isWorkerRunning = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppLog.wtf(TAG, "isWorkerRunning :: " + isWorkerRunning);

        return isWorkerRunning;
    }

    public static String getLastWorkingTimeForAccount(String accountId) {
        AppLog.wtf(TAG, "getting LastWorkingTime for account " + accountId);
        // Returns null until a run for this account has reached the success path.
        String lastWorkingTime = PreferencesUtils.getFromPreferencesGroupByKey(FREEBITCOIN_AUTO_BONUS_WORKER_LOG, buildUniqueTag(accountId), null);
        AppLog.wtf(TAG, "lastWorkingTime ::  " + lastWorkingTime);
        return lastWorkingTime;
    }

}
