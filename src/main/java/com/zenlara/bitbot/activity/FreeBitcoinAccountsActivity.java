/*
 * Shows the user's auto-claim accounts from the backend in a list, schedules a periodic bonus
 * worker for each account whose auto-bonus config is active, and lets the user exempt the app from
 * battery optimization. onCreate binds the views, builds the local broadcast receiver, starts the
 * first fetch and draws the keep-awake panel. The receiver is registered only between onResume and
 * onPause, and it fetches again when a data-changed or successful-roll broadcast arrives. Every
 * fetch, whether from startup, the menu or a broadcast, replaces the list, toggles the empty and
 * keep-awake views and schedules workers again.
 */
package com.zenlara.bitbot.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Data;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlara.bitbot.R;
import com.zenlara.bitbot.models.FreeBitcoinAccount;
import com.zenlara.bitbot.network.BitBotCloudClient;
import com.zenlara.bitbot.network.RetrofitClient;
import com.zenlara.bitbot.utils.AdMobUtils;
import com.zenlara.bitbot.utils.AppLog;
import com.zenlara.bitbot.utils.BroadcastUtils;
import com.zenlara.bitbot.utils.CustomTabs;
import com.zenlara.bitbot.utils.PermissionUtils;
import com.zenlara.bitbot.utils.Tools;
import com.zenlara.bitbot.worker.FreeBitcoinAutoBonusWorker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.banner.Yodo1MasBannerAdView;
import com.yodo1.mas.error.Yodo1MasError;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.helpers.EmptyViewHelper;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FreeBitcoinAccountsActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "FreeBitcoinAccountsActivity";

    @BindView(R.id.ad_container) LinearLayoutCompat adContainer;
    @BindView(R.id.recycler_holder) RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_view) RelativeLayout emptyView;
    @BindView(R.id.btn_bitbot_webapp) MaterialButton btnBitbotWebapp;
    @BindView(R.id.keep_awake_view) View keepAwakeView;
    @BindView(R.id.btn_keep_awake) MaterialButton btnKeepAwake;
    @BindView(R.id.keep_awake_status) AppCompatTextView keepAwakeStatus;
    @BindView(R.id.keep_awake_description) AppCompatTextView keepAwakeDescription;
    @BindView(R.id.whitelist_container) LinearLayoutCompat whitelistContainer;
    @BindView(R.id.btn_whitelist_settings) MaterialButton btnWhitelistSettings;

    /**
     * Replaced in full by each successful fetch, so the empty list here only exists until the
     * first response arrives.
     */
    List<FreeBitcoinAccount> freeBitcoinAccounts = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * Starts with an empty backing list. Each fetch pushes the new accounts into it through
     * Tools.updateFlexibleAdapterWithList.
     */
    FlexibleAdapter<IFlexible> flexibleAdapter = new FlexibleAdapter<IFlexible>(Lists.newArrayList());
    /**
     * Built by createBroadcaster in onCreate, which always runs before onResume, so registration
     * never receives a null receiver.
     */
    BroadcastReceiver broadcastReceiver;

    /**
     * Set only on API 19 and above. It stays null on older devices and after onDestroy, which is
     * why onDestroy checks it.
     */
    Yodo1MasBannerAdView bannerAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_bitcoin_accounts);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout. Every listener and adapter call below needs these fields.
        ButterKnife.bind(this);
        initToolbar();
        btnBitbotWebapp.setOnClickListener(this);
        btnKeepAwake.setOnClickListener(this);
        btnWhitelistSettings.setOnClickListener(this);
        AppLog.wtf(TAG, "isDozeModeWhiteListed: " + PermissionUtils.isDozeModeWhiteListed(this));
        recyclerView.setAdapter(flexibleAdapter);
        // Links emptyView to the adapter's item count, in addition to the explicit toggling after
        // each fetch.
        EmptyViewHelper.create(flexibleAdapter, emptyView);

        // The receiver must exist before onResume registers it. The fetch turns the refresh
        // spinner on at once.
        createBroadcaster();
        getFreeBitcoinAccounts();
        handleKeepAwakeUI();

        // The ad container height and the banner are set up only on KitKat (API 19) and above.
        // Below that, bannerAdView stays null.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // Sizes the container to the adaptive banner height, so the layout reserves that space
            // before the ad loads.
            findViewById(R.id.ad_container).getLayoutParams().height = AdMobUtils.getAdaptiveAdSize(this).getHeightInPixels(this);
            // The init callbacks only log. The banner load below starts right away instead of
            // waiting for init to succeed.
            Yodo1Mas.getInstance().init(this, "YOUR_YODO1_APP_KEY", new Yodo1Mas.InitListener() {
                @Override
                public void onMasInitSuccessful() {
                    AppLog.wtf(TAG, "Yodo1Mas:: onMasInitSuccessful");
                }

                @Override
                public void onMasInitFailed(@NonNull Yodo1MasError error) {
                    AppLog.wtf(TAG, "Yodo1Mas:: onMasInitFailed");
                }
            });
            bannerAdView = findViewById(R.id.yodo1_mas_banner);
            bannerAdView.loadAd();
        }
    }

    /**
     * Makes the layout's toolbar the action bar and shows the up arrow. Pressing it sends
     * android.R.id.home, which finishes the activity in onOptionsItemSelected.
     */
    private void initToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // force show icons in menu item
        if(menu instanceof MenuBuilder) {
            // The cast is guarded because only the appcompat MenuBuilder offers optional icon
            // visibility; other menu types skip it.
            MenuBuilder menuBuilder = (MenuBuilder) menu;
            menuBuilder.setOptionalIconsVisible(true);
        }
        getMenuInflater().inflate(R.menu.menu_freebitcoin_accounts, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Handled items still fall through to the super call below, whose result is returned.
        // Refresh runs the same fetch that onCreate starts.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            case R.id.action_refresh:
                getFreeBitcoinAccounts();
                break;
            case R.id.action_logs:
                Tools.redirectToActivity(FreeBitcoinAccountsActivity.this, LogsActivity.class, false, null);
                break;
            case R.id.action_help:
                CustomTabs.openTabIntent(FreeBitcoinAccountsActivity.this, "https://docs.sample-app.example");
                break;
            default:
                break;
        }
        AppLog.wtf(TAG, "MenuItem::::selected ");
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listens on the app-local broadcast manager for action "BROADCAST_INTENT", only while the
        // activity is in the foreground. Broadcasts sent while it is paused are not delivered to
        // this receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("BROADCAST_INTENT"));
        AppLog.wtf(TAG, "onResume()");
    }

    @Override
    protected void onPause() {
        // Unregisters before super.onPause, which balances the registration made in each onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onPause();
        AppLog.wtf(TAG, "onPause()");
    }

    @Override
    public void onDestroy() {
        // Releases the banner and drops the reference. The null check covers devices below API 19,
        // where no banner was created.
        if (bannerAdView != null) {
            bannerAdView.destroy();
            bannerAdView = null;
        }
        super.onDestroy();
        AppLog.wtf(TAG, "onDestroy()");
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View view) {
        // Only the three buttons given this listener in onCreate send clicks here.
        switch (view.getId()) {
            case R.id.btn_bitbot_webapp:
                AppLog.wtf(TAG, "Redirect To BitBot Web App");
                Tools.openURLInPreferredNavigator(FreeBitcoinAccountsActivity.this, "https://web.sample-app.example");
                break;
            case R.id.btn_keep_awake:
                AppLog.wtf(TAG, "request Doze Mode WhiteList");
                // When a result comes back with PermissionUtils.REQUEST_CODE_DOZE_MODE_WHITELIST,
                // onActivityResult redraws the keep-awake panel.
                PermissionUtils.requestDozeModeWhiteList(FreeBitcoinAccountsActivity.this);
                break;
            case R.id.btn_whitelist_settings:
                AppLog.wtf(TAG, "redirect to WhiteList settings");
                CustomTabs.openTabIntent(FreeBitcoinAccountsActivity.this, "https://links.sample-app.example/bwlist");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.wtf(TAG, "onActivityResult");
        AppLog.wtf(TAG, "requestCode:" + requestCode);
        AppLog.wtf(TAG, "resultCode:" + resultCode);
        // result of the battery optimization whitelist request
        if(requestCode == PermissionUtils.REQUEST_CODE_DOZE_MODE_WHITELIST){
            handleKeepAwakeUI();
        }
    }

    /**
     * Reads the whitelist state fresh on every call, so calling it again after any change is
     * enough to update the panel.
     */
    private void handleKeepAwakeUI(){
        boolean isDozeModeWhiteListed = PermissionUtils.isDozeModeWhiteListed(this);
        AppLog.wtf(this.getClass().getSimpleName(), "isDozeModeWhiteListed : " + isDozeModeWhiteListed);
        // If whitelisted, the status shows ENABLED in green and the request button and description
        // are hidden. Otherwise it shows DISABLED in red with both visible.
        keepAwakeStatus.setText(isDozeModeWhiteListed ? "ENABLED" : "DISABLED");
        keepAwakeStatus.setTextColor(ContextCompat.getColor(this, isDozeModeWhiteListed ? R.color.green_A700 : R.color.red_A700));
        btnKeepAwake.setVisibility(isDozeModeWhiteListed ? View.GONE : View.VISIBLE);
        keepAwakeDescription.setVisibility(isDozeModeWhiteListed ? View.GONE : View.VISIBLE);
        // Depends only on isBatteryOptimizationsConcerned, not on whether the app is already
        // whitelisted.
        whitelistContainer.setVisibility(PermissionUtils.isBatteryOptimizationsConcerned() ? View.VISIBLE : View.GONE);
    }

    private void createBroadcaster(){
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The key is an enum of type BroadcastUtils.Key, read as a serializable extra
                // under "BROADCAST_KEY". A broadcast without it is logged and then ignored.
                BroadcastUtils.Key broadcastKey = (BroadcastUtils.Key) intent.getSerializableExtra("BROADCAST_KEY");
                AppLog.wtf(TAG, "Received broadcast with Key:: " + broadcastKey);

                if(broadcastKey == null) return;

                // A data-changed key just fetches again. A successful auto roll first shows a long
                // snackbar, then fetches. Any other key does nothing.
                switch (broadcastKey){
                    case FREEBITCOIN_DATA_CHANGED:
                        getFreeBitcoinAccounts();
                        break;
                    case FREEBITCOIN_AUTO_ROLL_CLAIMED_SUCCESSFULLY:
                        Snackbar.make(FreeBitcoinAccountsActivity.this.recyclerView, R.string.message_freebitcoin_auto_roll_successful_claim, Snackbar.LENGTH_LONG).show();
                        getFreeBitcoinAccounts();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * The spinner is turned on before the request is queued and turned off on every path: a
     * successful response, an error response, or a failure. Retrofit runs these callbacks on the
     * Android main thread by default, so they update views directly.
     */
    private void getFreeBitcoinAccounts(){
        swipeRefreshLayout.setRefreshing(true);
        // Creates a new client from the shared Retrofit instance on every call.
        BitBotCloudClient client = RetrofitClient.getBitBotAPIInstance().create(BitBotCloudClient.class);
        Call<List<FreeBitcoinAccount>> call = client.getAutoAccounts();
        call.enqueue(new Callback<List<FreeBitcoinAccount>>() {
            @Override
            public void onResponse(Call<List<FreeBitcoinAccount>> call, Response<List<FreeBitcoinAccount>> response) {
                // Only a 2xx response gets here, and its body replaces the list. For example,
                // three accounts hide emptyView and show the keep-awake panel; zero accounts show
                // emptyView and hide the panel.
                if(response.isSuccessful()){
                    freeBitcoinAccounts = response.body();
                    AppLog.wtf(TAG, "freebitcoin accounts:  " + freeBitcoinAccounts);
                    emptyView.setVisibility(freeBitcoinAccounts.size() > 0 ? View.GONE : View.VISIBLE);
                    keepAwakeView.setVisibility(freeBitcoinAccounts.size() > 0 ? View.VISIBLE : View.GONE);
                    Tools.updateFlexibleAdapterWithList(flexibleAdapter, freeBitcoinAccounts);
                    // Runs on every successful fetch, so repeated refreshes pass the same active
                    // accounts to schedulePeriodicWorker again. That method decides how a repeat
                    // is handled.
                    startAutoBonusWorkersForAccounts(freeBitcoinAccounts);
                }else{
                    // A non-2xx response leaves the previous list and adapter contents in place
                    // and only shows the error snackbar.
                    AppLog.wtf(TAG, "Something went wrong when getting freebitcoin accounts.");
                    Tools.showErrorSnackBar(FreeBitcoinAccountsActivity.this.recyclerView);
                }
                swipeRefreshLayout.setRefreshing(false);
            }
            @Override
            public void onFailure(Call<List<FreeBitcoinAccount>> call, Throwable t) {
                // A network or conversion failure gets the same handling as an error response: a
                // log line, the error snackbar, and the spinner turned off.
                AppLog.wtf(TAG, "Something went wrong when getting freebitcoin accounts:: " + t.getMessage());
                Tools.showErrorSnackBar(FreeBitcoinAccountsActivity.this.recyclerView);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Gives each active account's ID and the standalone-app action type to the worker as input
     * data. Inactive accounts get nothing scheduled, and no existing work is cancelled here.
     */
    private void startAutoBonusWorkersForAccounts(List<FreeBitcoinAccount> freeBitcoinAccounts){
        for (FreeBitcoinAccount freeBitcoinAccount : freeBitcoinAccounts) {
            if (freeBitcoinAccount.getAutoBonusConfig().isActive()) {
                AppLog.wtf(TAG, "startAutoBonusWorkersForAccounts:: accountId:: " + freeBitcoinAccount.getAccountId());
                Data inputData = new Data.Builder()
                        .putString(FreeBitcoinAutoBonusWorker.FREEBITCOIN_ACCOUNT_ID, freeBitcoinAccount.getAccountId())
                        .putString(FreeBitcoinAutoBonusWorker.FREEBITCOIN_ACTION_TYPE, FreeBitcoinAutoBonusWorker.FREEBITCOIN_ACTION_TYPE_STANDALONE_APP)
                        .build();
                FreeBitcoinAutoBonusWorker.schedulePeriodicWorker(inputData);
            }
        }
    }
}
