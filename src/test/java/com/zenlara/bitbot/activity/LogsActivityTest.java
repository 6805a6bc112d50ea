/*
 * Checks that LogsActivity shows its empty view when no event is stored. With one event stored
 * under the Freebitcoin event key, it checks that the list shows that event's message and its data
 * map instead.
 */
package com.zenlara.bitbot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zenlara.bitbot.R;
import com.zenlara.bitbot.models.LogEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogsActivityTest {

    @Test
    public void listsTheEventLogOrShowsItsEmptyView() {
        LogsActivity empty = Robolectric.setupActivity(LogsActivity.class);
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
        // The ad container gets a positive height even though no ad is ever loaded into it.
        assertTrue(empty.adContainer.getLayoutParams().height > 0);

        LogEvent log = LogEvent.builder().message("completed action.").build();
        log.getData().put("RESULT", "success");
        LogEvent.appendToLogsInPreferencesByKey("KEY_LOGGER_FREEBITCOIN_EVENT", log);
        // The second activity is created after the append, so it reads the stored event when it
        // starts.
        LogsActivity logs = Robolectric.setupActivity(LogsActivity.class);
        assertEquals(View.GONE, logs.emptyView.getVisibility());
        // Without a measure and layout pass the RecyclerView creates no child rows, and
        // getChildAt(0) would give null.
        logs.recyclerViewLogsList.measure(0, 0);
        logs.recyclerViewLogsList.layout(0, 0, 1000, 1000);
        View row = logs.recyclerViewLogsList.getChildAt(0);
        assertEquals("completed action.", ((TextView) row.findViewById(R.id.log_message)).getText().toString());
        // The data map is shown in its toString form, key=value inside braces.
        assertEquals("{RESULT=success}", ((TextView) row.findViewById(R.id.log_data)).getText().toString());
    }
}
