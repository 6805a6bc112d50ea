/*
 * Shows one failed free-roll record as a row in a FlexibleAdapter list. The adapter inflates the
 * layout named by getLayoutRes, gets a holder from createViewHolder whose fields ButterKnife
 * fills, and then calls bindViewHolder to write the claim time, a title chosen from the error
 * code, and the message. Two items are equal when their records share an id.
 */
package com.zenlara.bitbot.flexibleitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlara.bitbot.R;
import com.zenlara.bitbot.models.FreeBitcoinRollError;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class FlexibleFreeBitcoinRollErrorItem extends AbstractFlexibleItem<FlexibleFreeBitcoinRollErrorItem.MyViewHolder> implements View.OnClickListener {

    private FreeBitcoinRollError freeBitcoinRoll;

    public FlexibleFreeBitcoinRollErrorItem(FreeBitcoinRollError freeBitcoinRoll) {
        this.freeBitcoinRoll = freeBitcoinRoll;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_flexible_freebitcoin_roll_error;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof FlexibleFreeBitcoinRollErrorItem) {
            FlexibleFreeBitcoinRollErrorItem inItem = (FlexibleFreeBitcoinRollErrorItem) object;
            // Compares only record ids, so two items for the same record match even if other
            // fields differ; a null id on this item's record throws NullPointerException.
            return freeBitcoinRoll.getId().equals(inItem.freeBitcoinRoll.getId());
        }
        return false;
    }

    @Override
    public MyViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> flexibleAdapter) {
        return new MyViewHolder(view, flexibleAdapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> flexibleAdapter, MyViewHolder myViewHolder, int i, List<Object> list) {
        // Joda parses createDate as an ISO date-time, and %tT formats its milliseconds as a
        // 24-hour HH:MM:SS time in the JVM default zone. For example, two and a half hours after
        // midnight prints as 02:30:00.
        myViewHolder.claimTime.setText(String.format(Locale.ENGLISH, "%tT", DateTime.parse(freeBitcoinRoll.getCreateDate()).getMillis()));

        String errorTitle;

        // Switching on the enum throws NullPointerException if the record has no code; every code
        // other than the same-IP one gets the generic title.
        switch (freeBitcoinRoll.getCode()) {
            case ERROR_FREEBITCOIN_RESOLVED_SAME_IP:
                errorTitle = "Same IP error";
                break;
            default:
                errorTitle = "Error.";
                break;
        }

        myViewHolder.errorTitle.setText(errorTitle);
        // A missing message falls back to fixed text, so the row never shows an empty description.
        myViewHolder.errorDescription.setText(freeBitcoinRoll.getMessage() != null ? freeBitcoinRoll.getMessage() : "No description available.");
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    class MyViewHolder extends FlexibleViewHolder {

        @BindView(R.id.claim_time)
        AppCompatTextView claimTime;

        @BindView(R.id.error_title)
        AppCompatTextView errorTitle;

        @BindView(R.id.error_description)
        AppCompatTextView errorDescription;

        /**
         * ButterKnife.bind fills the three fields through the generated binding; it must run
         * before bindViewHolder reads them.
         */
        private MyViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
