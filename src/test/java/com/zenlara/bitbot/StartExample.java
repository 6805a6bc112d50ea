/*
 * Drives the app end to end under Robolectric: it resolves the launcher from the launch intent,
 * waits for the accounts screen to stop refreshing, prints its rows and panel states, and renders
 * the window to a PNG. It then marks the action requests' delays met, waits for them to finish and
 * prints the event log.
 */
package com.zenlara.bitbot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.zenlara.bitbot.models.LogEvent;
import com.zenlara.bitbot.network.BitBotCloudClientHandler;
import com.zenlara.bitbot.worker.FreeBitcoinActionWorker;
import com.zenlara.bitbot.worker.FreeBitcoinAutoBonusWorker;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app in its host, Robolectric, against the cloud stand-in (python3 stubs/bitbot-cloud.py):
 * starts the launcher activity as Android would, prints what the screen shows and writes a PNG of it,
 * then lets the time pass for the auto-bonus work that the screen scheduled and prints what it did.
 * Not part of the test run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // PRESERVE_EXECUTORS keeps WorkManager's real background threads, so work finishes
        // asynchronously and the steps below poll for it.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Taking the class from the launch intent keeps the example on whatever activity the
        // manifest names as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create and resume and makes the window visible.
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup()) {
            Activity activity = controller.get();
            SwipeRefreshLayout spinner = activity.findViewById(R.id.swipeRefreshLayout);
            // The refresh spinner stays on while the first account fetch is pending, so its going
            // off marks the list as filled.
            await(() -> !spinner.isRefreshing());
            RecyclerView rows = activity.findViewById(R.id.recycler_holder);
            System.out.println("== " + launcher.getSimpleName());
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                System.out.println("row: " + text(row, R.id.account_id) + " | " + text(row, R.id.auto_bonus_status));
            }
            System.out.println("empty view shown: " + (activity.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE));
            System.out.println("keep awake: " + text(activity.getWindow().getDecorView(), R.id.keep_awake_status));
            // text returns null when the view is absent, so null here means no snackbar is
            // showing.
            System.out.println("snackbar: " + text(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text));

            View decor = activity.getWindow().getDecorView();
            // With the w360dp-h640dp-xhdpi qualifiers and xhdpi's factor of 2, the decor is about
            // 720 by 1280 pixels; NATIVE graphics makes draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/screenshots/accounts.png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        }

        // The periodic auto-bonus run goes off when it is scheduled; then its redeem actions come due.
        WorkManager workManager = WorkManager.getInstance(app);
        // WorkManager tags each request with its worker's class name, which is how action requests
        // are told apart below.
        String actionTag = FreeBitcoinActionWorker.class.getName();
        // Waits for the first entry under the key the action worker also writes to.
        await(() -> LogEvent.getLogsFromPreferencesByKey("KEY_LOGGER_FREEBITCOIN_EVENT").size() > 0);
        System.out.println("== auto-bonus work");
        for (WorkInfo work : workManager.getWorkInfosByTag(FreeBitcoinAutoBonusWorker.FREEBITCOIN_AUTO_BONUS).get()) {
            // Integer division truncates, so an initial delay of 90500 ms prints as 90 s.
            System.out.println(work.getTags() + " " + work.getState() + ", due after " + work.getInitialDelayMillis() / 1000 + " s");
            if (work.getTags().contains(actionTag)) {
                // Action requests wait on their initial delay even under the test driver; marking
                // it met lets them run now.
                WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(work.getId());
            }
        }
        // allMatch is true on an empty list, so with no action requests this wait ends at once.
        await(() -> workManager.getWorkInfosByTag(actionTag).get().stream().allMatch(work -> work.getState().isFinished()));
        System.out.println("== event log");
        for (LogEvent log : LogEvent.getLogsFromPreferencesByKey("KEY_LOGGER_FREEBITCOIN_EVENT")) {
            System.out.println(log.getCreateDate() + " " + log.getMessage() + " " + log.getData());
        }
        System.out.println("== awaiting products now: " + BitBotCloudClientHandler.getAutoBonusAwaitingProducts("1001"));
    }

    private static void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Up to 1000 rounds of idling the main looper and sleeping 10 ms, about ten seconds; after
        // that it returns quietly, so the printout shows whatever state was reached.
        for (int i = 0; i < 1000 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
