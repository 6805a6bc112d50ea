/*
 * Binds the seventeen text views of the synchronization fragment. They cover both balances, the
 * 2FA, wof, reward-points and lottery lines, the next-roll timer, a timer and a key text for each
 * of four bonuses, and the last-sync time. Binding happens in the constructor against the given
 * root view, and unbind clears every field and the target exactly once.
 */
package com.zenlara.bitbot.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlara.bitbot.R;

public class SynchronizationFragment_ViewBinding implements Unbinder {
    private SynchronizationFragment target;

    /**
     * Fields are assigned in order, so if one lookup throws, the earlier fields stay set and the
     * later ones stay unset.
     */
    public SynchronizationFragment_ViewBinding(SynchronizationFragment target, View source) {
        this.target = target;
        target.balanceBTC = Utils.findRequiredViewAsType(source, R.id.synchronizer_balance_btc, "field 'balanceBTC'", AppCompatTextView.class);
        target.balanceFUN = Utils.findRequiredViewAsType(source, R.id.synchronizer_balance_fun, "field 'balanceFUN'", AppCompatTextView.class);
        target.synchronizer2FA = Utils.findRequiredViewAsType(source, R.id.synchronizer_2fa, "field 'synchronizer2FA'", AppCompatTextView.class);
        target.wof = Utils.findRequiredViewAsType(source, R.id.synchronizer_wof, "field 'wof'", AppCompatTextView.class);
        target.rewardPoints = Utils.findRequiredViewAsType(source, R.id.synchronizer_reward_points, "field 'rewardPoints'", AppCompatTextView.class);
        target.lotteryStatus = Utils.findRequiredViewAsType(source, R.id.synchronizer_lottery_status, "field 'lotteryStatus'", AppCompatTextView.class);
        target.lotteryTickets = Utils.findRequiredViewAsType(source, R.id.synchronizer_lottery_tickets, "field 'lotteryTickets'", AppCompatTextView.class);
        target.nextRoll = Utils.findRequiredViewAsType(source, R.id.synchronizer_next_roll_timer, "field 'nextRoll'", AppCompatTextView.class);
        // Each bonus has a timer text followed by its key text, in the order wof, free, fun,
        // lottery, and unbind clears them in the same pairs.
        target.nextWofBonus = Utils.findRequiredViewAsType(source, R.id.synchronizer_wof_bonus_timer, "field 'nextWofBonus'", AppCompatTextView.class);
        target.wofBonusKey = Utils.findRequiredViewAsType(source, R.id.synchronizer_wof_bonus_key, "field 'wofBonusKey'", AppCompatTextView.class);
        target.nextFreeBonus = Utils.findRequiredViewAsType(source, R.id.synchronizer_free_bonus_timer, "field 'nextFreeBonus'", AppCompatTextView.class);
        target.freeBonusKey = Utils.findRequiredViewAsType(source, R.id.synchronizer_free_bonus_key, "field 'freeBonusKey'", AppCompatTextView.class);
        target.nextFunBonus = Utils.findRequiredViewAsType(source, R.id.synchronizer_fun_bonus_timer, "field 'nextFunBonus'", AppCompatTextView.class);
        target.funBonusKey = Utils.findRequiredViewAsType(source, R.id.synchronizer_fun_bonus_key, "field 'funBonusKey'", AppCompatTextView.class);
        target.nextLotteryBonus = Utils.findRequiredViewAsType(source, R.id.synchronizer_lottery_bonus_timer, "field 'nextLotteryBonus'", AppCompatTextView.class);
        target.lotteryBonusKey = Utils.findRequiredViewAsType(source, R.id.synchronizer_lottery_bonus_key, "field 'lotteryBonusKey'", AppCompatTextView.class);
        target.lastSync = Utils.findRequiredViewAsType(source, R.id.synchronizer_last_sync, "field 'lastSync'", AppCompatTextView.class);
    }

    public void unbind() {
        // A local copy of the target lets the check and the clearing act on the same reference,
        // even though the field itself is nulled first.
        SynchronizationFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target here turns any later unbind call into an IllegalStateException.
        this.target = null;
        // Releasing the views lets them be collected once the layout is destroyed, even if the
        // fragment object itself lives on.
        target.balanceBTC = null;
        target.balanceFUN = null;
        target.synchronizer2FA = null;
        target.wof = null;
        target.rewardPoints = null;
        target.lotteryStatus = null;
        target.lotteryTickets = null;
        target.nextRoll = null;
        target.nextWofBonus = null;
        target.wofBonusKey = null;
        target.nextFreeBonus = null;
        target.freeBonusKey = null;
        target.nextFunBonus = null;
        target.funBonusKey = null;
        target.nextLotteryBonus = null;
        target.lotteryBonusKey = null;
        target.lastSync = null;
    }
}
