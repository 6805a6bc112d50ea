/*
 * Turns one FreeBitcoinAccount into a list row: the adapter asks for the layout, has
 * createViewHolder bind the text views, then calls bindViewHolder to fill them from the account.
 * Items count as equal when their accounts share an id.
 */
package com.zenlara.bitbot.flexibleitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlara.bitbot.R;
import com.zenlara.bitbot.models.FreeBitcoinAccount;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

/**
 * List row for one account: its id, and whether its auto-bonus is active.
 */
public class FlexibleFreeBitcoinAccountItem extends AbstractFlexibleItem<FlexibleFreeBitcoinAccountItem.MyViewHolder> {

    private FreeBitcoinAccount freeBitcoinAccount;

    public FlexibleFreeBitcoinAccountItem(FreeBitcoinAccount freeBitcoinAccount) {
        this.freeBitcoinAccount = freeBitcoinAccount;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_flexible_freebitcoin_account;
    }

    @Override
    public boolean equals(Object object) {
        // Compares only account ids, so the same account with a changed auto-bonus flag still
        // matches its earlier item.
        if (object instanceof FlexibleFreeBitcoinAccountItem) {
            FlexibleFreeBitcoinAccountItem inItem = (FlexibleFreeBitcoinAccountItem) object;
            return freeBitcoinAccount.getAccountId().equals(inItem.freeBitcoinAccount.getAccountId());
        }
        return false;
    }

    @Override
    public MyViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> flexibleAdapter) {
        return new MyViewHolder(view, flexibleAdapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> flexibleAdapter, MyViewHolder myViewHolder, int i, List<Object> list) {
        myViewHolder.accountId.setText(freeBitcoinAccount.getAccountId());
        // Needs a non-null auto-bonus config on every account; the payload list is not read, so
        // every bind rewrites both texts.
        myViewHolder.autoBonusStatus.setText(freeBitcoinAccount.getAutoBonusConfig().isActive() ? "Auto-bonus: active" : "Auto-bonus: inactive");
    }

    class MyViewHolder extends FlexibleViewHolder {

        /**
         * Left package-private so the binding class in the same package can assign these fields.
         */
        @BindView(R.id.account_id)
        AppCompatTextView accountId;

        @BindView(R.id.auto_bonus_status)
        AppCompatTextView autoBonusStatus;

        private MyViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // Fills accountId and autoBonusStatus from this row's view, once for each new holder.
            ButterKnife.bind(this, view);
        }
    }
}
