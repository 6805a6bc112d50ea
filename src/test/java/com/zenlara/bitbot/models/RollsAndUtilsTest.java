/*
 * Checks three small pieces. The first is the device string and fields of Freebitcoin roll
 * requests. The second is the rows a FlexibleAdapter renders for roll errors. The third is the
 * NetworkUtils online check, along with the AdMob app id constant. Each test stands alone and uses
 * the Robolectric application as its Context.
 */
package com.zenlara.bitbot.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlara.bitbot.R;
import com.zenlara.bitbot.utils.AdMobUtils;
import com.zenlara.bitbot.utils.NetworkUtils;
import com.zenlara.bitbot.utils.Tools;
import com.google.common.collect.Lists;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class RollsAndUtilsTest {

    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rollRequestsCarryTheStatsTypeAndDevice() {
        // Manufacturer and model are pinned so the device query is fixed. The expected value shows
        // a MOBILE prefix, the package name and a version, then the manufacturer and model, joined
        // by triple underscores.
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("Phone 1");
        assertEquals("MOBILE:com.zenlara.bitbot:1.5.6___Acme___Phone 1", FreeBitcoinRollRequest.buildDeviceQuery());
        FreeBitcoinRollRequest plain = FreeBitcoinRollRequest.buildWithStats("s");
        assertEquals("s", plain.getStats());
        // buildWithStats leaves the roll type null; only the two-argument builder sets it, while
        // both give the same device.
        assertNull(plain.getType());
        assertEquals(plain.getDevice(), FreeBitcoinRollRequest.buildWithStatsAndRollType("s", "FREE").getDevice());
        assertEquals("FREE", FreeBitcoinRollRequest.buildWithStatsAndRollType("s", "FREE").getType());
    }

    @Test
    public void rollErrorRowsShowTheTimeTitleAndMessage() {
        // UTC makes the ISO instants render as 03:04:05 and 13:14:15 whatever the machine's zone
        // is.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        FreeBitcoinRollError sameIp = FreeBitcoinRollError.builder().id("1").createDate("2026-01-02T03:04:05Z")
                .code(FreeBitcoinRollErrorEnum.ERROR_FREEBITCOIN_RESOLVED_SAME_IP).message("Same IP as another account.").build();
        FreeBitcoinRollError other = FreeBitcoinRollError.builder().id("2").createDate("2026-01-02T13:14:15Z")
                .code(FreeBitcoinRollErrorEnum.ERROR_FREEBITCOIN_GENERIC).build();
        FlexibleAdapter<IFlexible> adapter = new FlexibleAdapter<>(Lists.newArrayList());
        Tools.updateFlexibleAdapterWithList(adapter, Lists.newArrayList(sameIp, other));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Measuring and laying out creates the rows in list order, so child 0 is the same-IP
        // error.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);

        assertEquals("03:04:05 | Same IP error | Same IP as another account.", row(list.getChildAt(0)));
        // A generic code with no message falls back to the title "Error." and the description "No
        // description available.".
        assertEquals("13:14:15 | Error. | No description available.", row(list.getChildAt(1)));
    }

    private static String row(View row) {
        return text(row, R.id.claim_time) + " | " + text(row, R.id.error_title) + " | " + text(row, R.id.error_description);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void networkStateAndAdIds() {
        NetworkUtils network = NetworkUtils.getInstance(context);
        assertTrue(network.isOnline());
        // Clearing the active network turns isOnline false on the same instance, so the state is
        // read at each call, not cached.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(network.isOnline());
        // The hard-coded id must match the admob_app_id string resource.
        assertEquals(context.getString(R.string.admob_app_id), AdMobUtils.Ids.ADMOB_APP_ID);
    }
}
