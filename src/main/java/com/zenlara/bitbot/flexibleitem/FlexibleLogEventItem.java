/*
 * Turns one LogEvent into a list row with its time, message and data map; rows compare equal when
 * their LogEvents are equal, and each bind rewrites all three texts from the event.
 */
package com.zenlara.bitbot.flexibleitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlara.bitbot.R;
import com.zenlara.bitbot.models.LogEvent;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import org.joda.time.DateTime;

/**
 * List row for one event log entry: when it was made, its message and its details.
 */
public class FlexibleLogEventItem extends AbstractFlexibleItem<FlexibleLogEventItem.MyViewHolder> {

    private LogEvent logEvent;

    public FlexibleLogEventItem(LogEvent logEvent) {
        this.logEvent = logEvent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_flexible_log_event;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof FlexibleLogEventItem) {
            // LogEvent equality comes from Lombok's @Data over data, message and createDate, so
            // two entries with the same text, details and timestamp match.
            return logEvent.equals(((FlexibleLogEventItem) object).logEvent);
        }
        return false;
    }

    @Override
    public MyViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> flexibleAdapter) {
        return new MyViewHolder(view, flexibleAdapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> flexibleAdapter, MyViewHolder myViewHolder, int i, List<Object> list) {
        // createDate holds the ISO text of a Joda DateTime; parsing keeps its offset, and the
        // pattern drops the milliseconds and zone, so the shown time is in the offset it was
        // written with.
        myViewHolder.logTime.setText(DateTime.parse(logEvent.getCreateDate()).toString("yyyy-MM-dd HH:mm:ss"));
        myViewHolder.logMessage.setText(logEvent.getMessage());
        // Shown as the map's own toString, in braces with key=value pairs in no set order.
        myViewHolder.logData.setText(logEvent.getData().toString());
    }

    class MyViewHolder extends FlexibleViewHolder {

        @BindView(R.id.log_time)
        AppCompatTextView logTime;

        @BindView(R.id.log_message)
        AppCompatTextView logMessage;

        @BindView(R.id.log_data)
        AppCompatTextView logData;

        private MyViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
