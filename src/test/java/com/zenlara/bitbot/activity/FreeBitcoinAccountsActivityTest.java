/*
 * Checks the accounts screen against a local MockWebServer on a fixed port: the dispatcher answers
 * the accounts path with the current accounts response and counts each fetch, and every other path
 * with an empty data array. Each test starts the activity, waits for the fetch to end, then swaps
 * responses, clicks menus or sends broadcasts and checks views, started intents and WorkManager.
 */
package com.zenlara.bitbot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.zenlara.bitbot.R;
import com.zenlara.bitbot.app.MainApp;
import com.zenlara.bitbot.utils.BroadcastUtils;

import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FreeBitcoinAccountsActivityTest {

    /**
     * Two accounts, 111 with auto-bonus active and 222 inactive; the configs carry only active, so
     * product ids come out null.
     */
    static final String ACCOUNTS = "[{\"accountId\":\"111\",\"autoBonusConfig\":{\"active\":true}},"
            + "{\"accountId\":\"222\",\"autoBonusConfig\":{\"active\":false}}]";

    MockWebServer cloud = new MockWebServer();
    /**
     * Read at each dispatch, so assigning a new response before a refresh changes what the next
     * fetch gets.
     */
    MockResponse accounts = new MockResponse().setBody(ACCOUNTS);
    /**
     * One per accounts fetch: start makes it 1 and each refetch adds one.
     */
    AtomicInteger accountFetches = new AtomicInteger();
    ActivityController<FreeBitcoinAccountsActivity> controller;
    FreeBitcoinAccountsActivity activity;

    @Before
    public void setUp() throws Exception {
        // SynchronousExecutor runs work inline on enqueue, so unique-work checks need no waiting.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        cloud.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any path not ending in /accounts/auto gets an empty data array and is not
                // counted.
                if (!request.getPath().endsWith("/accounts/auto")) return new MockResponse().setBody("{\"data\":[]}");
                accountFetches.incrementAndGet();
                return accounts;
            }
        });
        cloud.start(InetAddress.getByName("127.0.0.1"), 8480);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.close();
        cloud.shutdown();
    }

    private void start() throws InterruptedException {
        controller = Robolectric.buildActivity(FreeBitcoinAccountsActivity.class).setup();
        activity = controller.get();
        awaitFetch();
    }

    /** Lets the pending fetch finish and its callback run on the main thread. */
    private void awaitFetch() throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, each idling the main looper so the
        // Retrofit callback can run there.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!activity.swipeRefreshLayout.isRefreshing()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("fetch did not finish");
    }

    private String snackbarText() {
        // Idling first lets a queued snackbar show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Checks the first launch: the app class, the up arrow, the web app button, a sized ad
     * container, a log line with the expected prefix, two rows, the empty view hidden and the
     * keep-awake panel shown.
     */
    @Test
    public void startsFromTheLauncherWithItsViewsBoundAndTheAccountRows() throws Exception {
        start();
        assertTrue(activity.getApplication() instanceof MainApp);
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(View.VISIBLE, activity.btnBitbotWebapp.getVisibility());
        assertTrue(activity.adContainer.getLayoutParams().height > 0);
        assertTrue(ShadowLog.getLogsForTag("FreeBitcoinAccountsActivity").stream().anyMatch(l -> l.msg.startsWith("Yodo1Mas::")));
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertEquals(View.VISIBLE, activity.keepAwakeView.getVisibility());
        // A RecyclerView has no children until measured and laid out, so getChildAt(0) would be
        // null without these two calls.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1000, 1000);
        assertEquals("111", ((TextView) activity.recyclerView.getChildAt(0).findViewById(R.id.account_id)).getText().toString());
    }

    /**
     * Walks three refreshes: a 500 shows the error snackbar and keeps both rows, a dropped
     * connection keeps them silently, and an empty array empties the list, shows the empty view
     * and hides keep-awake.
     */
    @Test
    public void anEmptyListShowsTheEmptyViewAndErrorsKeepTheList() throws Exception {
        start();
        accounts = new MockResponse().setResponseCode(500);
        // The refresh menu item starts a new fetch with the response just assigned.
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        awaitFetch();
        assertEquals("Something went wrong, please try again.", snackbarText());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());

        accounts = new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        awaitFetch();
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());

        accounts = new MockResponse().setBody("[]");
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        awaitFetch();
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.keepAwakeView.getVisibility());
    }

    /**
     * The unique name is FREEBITCOIN_AUTO_BONUS_ID_ plus the account id, so only 111, the active
     * account, has one.
     */
    @Test
    public void onlyActiveAccountsGetTheirPeriodicWorker() throws Exception {
        start();
        WorkManager workManager = WorkManager.getInstance(activity);
        assertEquals(1, workManager.getWorkInfosForUniqueWork("FREEBITCOIN_AUTO_BONUS_ID_111").get().size());
        assertTrue(workManager.getWorkInfosForUniqueWork("FREEBITCOIN_AUTO_BONUS_ID_222").get().isEmpty());
    }

    /**
     * Each click must start exactly one intent, read back in order; the keep-awake button goes
     * through startActivityForResult with request code 2007 and a package URI for this app.
     */
    @Test
    public void menuItemsAndButtonsSendTheirIntents() throws Exception {
        start();
        shadowOf(activity).clickMenuItem(R.id.action_logs);
        assertEquals(LogsActivity.class.getName(), nextStarted().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_help);
        assertEquals("https://docs.sample-app.example", nextStarted().getDataString());

        activity.btnBitbotWebapp.performClick();
        Intent webApp = nextStarted();
        assertEquals(Intent.ACTION_VIEW, webApp.getAction());
        assertEquals("https://web.sample-app.example", webApp.getDataString());
        activity.btnWhitelistSettings.performClick();
        assertEquals("https://links.sample-app.example/bwlist", nextStarted().getDataString());
        activity.btnKeepAwake.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult keepAwake = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2007, keepAwake.requestCode);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, keepAwake.intent.getAction());
        assertEquals("package:com.zenlara.bitbot", keepAwake.intent.getDataString());

        // android.R.id.home is the up arrow, which finishes the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    /**
     * Robolectric starts with the app not whitelisted and a maker outside the list, so the panel
     * first reads DISABLED in red with its button and no whitelist hints.
     */
    @Test
    public void theKeepAwakePanelFollowsTheWhitelistAndTheMaker() throws Exception {
        start();
        assertEquals("DISABLED", activity.keepAwakeStatus.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.red_A700), activity.keepAwakeStatus.getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.btnKeepAwake.getVisibility());
        assertEquals(View.GONE, activity.whitelistContainer.getVisibility());

        shadowOf((PowerManager) activity.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations("com.zenlara.bitbot", true);
        // Given with capitals to exercise the lower-casing in isBatteryOptimizationsConcerned.
        ShadowBuild.setManufacturer("Xiaomi");
        activity.btnKeepAwake.performClick();
        // -1 is Activity.RESULT_OK; delivering it makes the screen read the whitelist and maker
        // again.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, -1, null);
        assertEquals("ENABLED", activity.keepAwakeStatus.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.green_A700), activity.keepAwakeStatus.getCurrentTextColor());
        assertEquals(View.GONE, activity.btnKeepAwake.getVisibility());
        assertEquals(View.GONE, activity.keepAwakeDescription.getVisibility());
        assertEquals(View.VISIBLE, activity.whitelistContainer.getVisibility());
    }

    /**
     * A broadcast without BROADCAST_KEY leaves the list alone; FREEBITCOIN_DATA_CHANGED starts a
     * refetch at once, raising the count to 2; the claim broadcast shows its snackbar once the
     * looper idles and leads to a third fetch.
     */
    @Test
    public void broadcastsFetchAgainAndAnnounceAClaim() throws Exception {
        start();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);
        // sendBroadcastSync delivers before returning, so the check right after sees the
        // receiver's effect.
        broadcasts.sendBroadcastSync(new Intent("BROADCAST_INTENT"));
        assertFalse(activity.swipeRefreshLayout.isRefreshing());
        broadcasts.sendBroadcastSync(new Intent("BROADCAST_INTENT").putExtra("BROADCAST_KEY", BroadcastUtils.Key.FREEBITCOIN_DATA_CHANGED));
        assertTrue(activity.swipeRefreshLayout.isRefreshing());
        awaitFetch();
        assertEquals(2, accountFetches.get());

        // sendBroadcast queues delivery; the idle inside snackbarText delivers it.
        broadcasts.sendBroadcast(new Intent("BROADCAST_INTENT").putExtra("BROADCAST_KEY", BroadcastUtils.Key.FREEBITCOIN_AUTO_ROLL_CLAIMED_SUCCESSFULLY));
        assertEquals("Auto roll claimed successfully.", snackbarText());
        awaitFetch();
        assertEquals(3, accountFetches.get());
    }
}
