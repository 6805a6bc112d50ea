/*
 * Shows the stored event log as a list: onCreate binds the views, attaches the adapter, links the
 * empty view, fills the list once from preferences and adds a banner.
 */
package com.zenlara.bitbot.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlara.bitbot.R;
import com.zenlara.bitbot.models.LogEvent;
import com.zenlara.bitbot.utils.AdMobUtils;
import com.zenlara.bitbot.utils.Tools;
import com.google.common.collect.Lists;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.helpers.EmptyViewHelper;
import eu.davidea.flexibleadapter.items.IFlexible;

/**
 * Lists the event log entries that the workers keep under KEY_LOGGER_FREEBITCOIN_EVENT.
 */
public class LogsActivity extends AppCompatActivity {

    @BindView(R.id.logs_holder) RecyclerView recyclerViewLogsList;
    @BindView(R.id.empty_view) RelativeLayout emptyView;
    @BindView(R.id.ad_container) LinearLayoutCompat adContainer;

    /**
     * Starts empty and stays the one adapter for the screen; the rows are replaced through
     * updateDataSet, not by swapping adapters.
     */
    FlexibleAdapter<IFlexible> flexibleAdapter = new FlexibleAdapter<IFlexible>(Lists.newArrayList());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logs);
        // Must follow setContentView, since the bound views are looked up in the inflated layout.
        ButterKnife.bind(this);
        recyclerViewLogsList.setAdapter(flexibleAdapter);

        EmptyViewHelper.create(flexibleAdapter, emptyView);
        // Read once here, oldest entry first; entries appended while the screen is open show only
        // after it is recreated.
        Tools.updateFlexibleAdapterWithList(flexibleAdapter, LogEvent.getLogsFromPreferencesByKey("KEY_LOGGER_FREEBITCOIN_EVENT"));

        AdMobUtils.addAdaptiveBannerAdInContainer(this, adContainer, AdMobUtils.Ids.AD_BANNER_RELEASE_FREEBITCOIN_ID);
    }
}
