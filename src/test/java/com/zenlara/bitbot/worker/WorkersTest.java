/*
 * Runs the Freebitcoin workers under WorkManager's test setup, with the cloud API served by a
 * MockWebServer on the same fixed local port. An auto-bonus run fetches awaiting products and
 * queues one delayed FreeBitcoinActionWorker per product. It fails without an account id and
 * retries when offline. A due action posts an event to the cloud. Periodic auto-bonus work stays
 * unique per account until it is cancelled. Outcomes are also read back from the event log kept in
 * preferences.
 */
package com.zenlara.bitbot.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.zenlara.bitbot.models.LogEvent;
import com.zenlara.bitbot.utils.Tools;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WorkersTest {

    Context context = RuntimeEnvironment.getApplication();
    MockWebServer cloud = new MockWebServer();
    WorkManager workManager;

    @Before
    public void setUp() throws Exception {
        // The synchronous executor runs enqueued work on the calling thread, so its state is
        // settled once enqueue returns. This test initialisation is also what lets the test driver
        // meet initial delays later.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        workManager = WorkManager.getInstance(context);
        cloud.start(InetAddress.getByName("127.0.0.1"), 8480);
    }

    @After
    public void tearDown() throws Exception {
        cloud.shutdown();
    }

    /**
     * Calls doWork directly on the test thread, outside WorkManager, with the SAP action type. A
     * null id leaves the account key out of the input.
     */
    private ListenableWorker.Result runAutoBonus(String accountId) {
        Data.Builder input = new Data.Builder().putString(FreeBitcoinAutoBonusWorker.FREEBITCOIN_ACTION_TYPE, "SAP");
        if (accountId != null) input.putString(FreeBitcoinAutoBonusWorker.FREEBITCOIN_ACCOUNT_ID, accountId);
        return TestWorkerBuilder.from(context, FreeBitcoinAutoBonusWorker.class, Executors.newSingleThreadExecutor())
                .setInputData(input.build()).build().doWork();
    }

    private static List<LogEvent> logs() {
        return LogEvent.getLogsFromPreferencesByKey("KEY_LOGGER_FREEBITCOIN_EVENT");
    }

    @Test
    public void anAutoBonusRunSchedulesOneRedeemPerAwaitingProduct() throws Exception {
        cloud.enqueue(new MockResponse().setBody("{\"id\":\"111\",\"data\":[\"p1\",\"p2\",\"p3\"]}"));
        assertEquals(ListenableWorker.Result.success(), runAutoBonus("111"));
        // The run fetches the awaiting products from the account's rp-settings auto-bonus path.
        assertEquals("/s/freebitcoin/api/accounts/rp-settings/111/auto-bonus", cloud.takeRequest().getPath());

        List<Long> delays = workManager.getWorkInfosByTag(FreeBitcoinActionWorker.class.getName()).get().stream()
                .map(WorkInfo::getInitialDelayMillis).sorted().collect(Collectors.toList());
        // Three products give delays of 10, 40 and 70 seconds: 10 seconds for the first, then 30
        // seconds more for each further product.
        assertEquals(List.of(10_000L, 40_000L, 70_000L), delays);
        assertEquals(1, logs().size());
        assertEquals("success", logs().get(0).getData().get("RESULT"));
        // Only a successful run is shown here to record a last working time for the account.
        assertNotNull(FreeBitcoinAutoBonusWorker.getLastWorkingTimeForAccount("111"));

        // no Google Play services here: the FCM token fetch fails, and that is only logged
        for (int i = 0; i < 300 && ShadowLog.getLogsForTag("FirebaseUtils").isEmpty(); i++) {
            // Idling the main looper lets callbacks posted there run. The loop polls every 10 ms,
            // for at most 300 rounds (about 3 s), until FirebaseUtils logs something.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(ShadowLog.getLogsForTag("FirebaseUtils").get(0).msg.startsWith("FCM token not fetched"));
    }

    @Test
    public void anAutoBonusRunRetriesOfflineAndFailsWithoutAnAccount() {
        // With no account id the run fails.
        assertEquals(ListenableWorker.Result.failure(), runAutoBonus(null));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With an id but no active network, the run asks for a retry. Neither run sends a request
        // or records a last working time.
        assertEquals(ListenableWorker.Result.retry(), runAutoBonus("111"));
        // Each run logs one event, in run order, with its outcome under RESULT.
        assertEquals(List.of("failure", "retry"), logs().stream().map(log -> log.getData().get("RESULT")).collect(Collectors.toList()));
        assertEquals(null, FreeBitcoinAutoBonusWorker.getLastWorkingTimeForAccount("111"));
        assertEquals(0, cloud.getRequestCount());
    }

    @Test
    public void aDueRedeemIsReportedToTheCloudAsAnEventOfTheAccount() throws Exception {
        cloud.enqueue(new MockResponse());
        // The keys are written as literal strings here, so they must equal the worker's constants.
        // The work gets a 10-second initial delay.
        FreeBitcoinActionWorker.scheduleExactAfterSomeDelayInSeconds(10, new Data.Builder()
                .putString("FREEBITCOIN_ACCOUNT_ID", "111")
                .putString("FREEBITCOIN_ACTION_TYPE", "SAP")
                .putString("FREEBITCOIN_ACTION", "FREEBITCOIN_ACTION_REDEEM_RP")
                .putString("FREEBITCOIN_ACTION_VALUE", "p1")
                .build());
        WorkInfo work = workManager.getWorkInfosByTag(FreeBitcoinActionWorker.class.getName()).get().get(0);
        // Nothing is sent while the delay is pending, even with the synchronous executor.
        assertEquals(0, cloud.getRequestCount());

        // Meeting the delay runs the worker at once on the synchronous executor, so it has
        // succeeded by the next line.
        WorkManagerTestInitHelper.getTestDriver(context).setInitialDelayMet(work.getId());
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.getId()).get().getState());
        RecordedRequest event = cloud.takeRequest();
        assertEquals("POST /s/freebitcoin/api/accounts/event/111 HTTP/1.1", event.getRequestLine());
        assertEquals(Tools.sha256("KEY_FOR_APP::com.zenlara.bitbot"), event.getHeader("API-ACCESS-KEY"));
        String body = event.getBody().readUtf8();
        // contains checks are used because the field order is not pinned and the device tail
        // depends on the Robolectric build values.
        assertTrue(body, body.contains("\"action\":\"FREEBITCOIN_ACTION_REDEEM_RP\"") && body.contains("\"value\":\"p1\"")
                && body.contains("\"type\":\"SAP\"") && body.contains("\"device\":\"MOBILE:com.zenlara.bitbot:1.5.6___"));
        // The worker's log entry names the redeemed value.
        assertEquals("redeemed p1.", logs().get(0).getMessage());
    }

    @Test
    public void oneWorkerPerAccountUntilItIsCancelled() throws Exception {
        assertFalse(FreeBitcoinAutoBonusWorker.isWorkerRunningForAccount("111"));
        // The answer is queued so that a run starting at once finds an empty product list.
        cloud.enqueue(new MockResponse().setBody("{\"id\":\"111\",\"data\":[]}"));
        Data first = new Data.Builder().putString(FreeBitcoinAutoBonusWorker.FREEBITCOIN_ACCOUNT_ID, "111").putString("FREEBITCOIN_ACTION_TYPE", "SAP").build();
        FreeBitcoinAutoBonusWorker.schedulePeriodicWorker(first);
        // A second schedule for the same account, even with another action type, adds no work: the
        // unique name FREEBITCOIN_AUTO_BONUS_ID_ plus the id keeps one entry.
        FreeBitcoinAutoBonusWorker.schedulePeriodicWorker(new Data.Builder().putAll(first).putString("FREEBITCOIN_ACTION_TYPE", "MC").build());
        assertEquals(1, workManager.getWorkInfosForUniqueWork("FREEBITCOIN_AUTO_BONUS_ID_111").get().size());
        assertTrue(FreeBitcoinAutoBonusWorker.isWorkerRunningForAccount("111"));

        // Cancelling by account id ends that unique work, so the running check turns false.
        FreeBitcoinAutoBonusWorker.cancelWorkerByAccountId("111");
        assertFalse(FreeBitcoinAutoBonusWorker.isWorkerRunningForAccount("111"));

        FreeBitcoinAutoBonusWorker.scheduleExactAfterSomeDelayInSeconds(30, first);
        // A one-off run carries the same per-account tag. The cancelled periodic entry stays in
        // the history, so finished work is filtered out.
        WorkInfo once = workManager.getWorkInfosByTag("FREEBITCOIN_AUTO_BONUS_ID_111").get().stream()
                .filter(work -> !work.getState().isFinished()).findFirst().get();
        assertEquals(30_000L, once.getInitialDelayMillis());
        assertTrue(FreeBitcoinAutoBonusWorker.isWorkerRunningForAccount("111"));
    }
}
