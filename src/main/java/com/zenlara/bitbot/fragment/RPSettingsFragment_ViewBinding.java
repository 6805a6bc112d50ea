/*
 * Fills the reward-points settings fragment's view fields from an inflated layout, and nulls them
 * again on unbind. Each of the four bonus kinds gets a dropdown, an indicator image and a redeem
 * button. Alongside these are the balance text, a recycler list, the lottery text and switch, the
 * auto-bonus switch with its save button, and a timer text. The constructor must run after the
 * layout exists, and unbind may run only once, because it clears the target reference first and
 * throws on any repeat.
 */
package com.zenlara.bitbot.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlara.bitbot.R;
import com.google.android.material.button.MaterialButton;

public class RPSettingsFragment_ViewBinding implements Unbinder {
    private RPSettingsFragment target;

    /**
     * The source here is the fragment's own inflated root rather than an activity window, so
     * lookups only see views of this layout. Each lookup throws if its id is absent or the view
     * has another type, which stops binding part way through.
     */
    public RPSettingsFragment_ViewBinding(RPSettingsFragment target, View source) {
        this.target = target;
        target.starterLoader = Utils.findRequiredViewAsType(source, R.id.starter_loader, "field 'starterLoader'", LinearLayoutCompat.class);
        // The four dropdowns follow the same bonus order used for the indicators and buttons
        // below: free BTC, fun, wof, then lottery.
        target.dropdownFreeBTCBonus = Utils.findRequiredViewAsType(source, R.id.dropdown_free_btc_bonus, "field 'dropdownFreeBTCBonus'", AutoCompleteTextView.class);
        target.dropdownFunBonus = Utils.findRequiredViewAsType(source, R.id.dropdown_fun_bonus, "field 'dropdownFunBonus'", AutoCompleteTextView.class);
        target.dropdownWofBonus = Utils.findRequiredViewAsType(source, R.id.dropdown_wof_bonus, "field 'dropdownWofBonus'", AutoCompleteTextView.class);
        target.dropdownLotteryBonus = Utils.findRequiredViewAsType(source, R.id.dropdown_lottery_bonus, "field 'dropdownLotteryBonus'", AutoCompleteTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_holder, "field 'recyclerView'", RecyclerView.class);
        target.indicatorLottery = Utils.findRequiredViewAsType(source, R.id.indicator_lottery, "field 'indicatorLottery'", AppCompatTextView.class);
        // The lottery text and its disable switch use their own ids, separate from the lottery
        // bonus dropdown, indicator and button.
        target.switcherRPSettingsDisableLottery = Utils.findRequiredViewAsType(source, R.id.rp_settings_disable_lottery, "field 'switcherRPSettingsDisableLottery'", SwitchCompat.class);
        target.indicatorFreeBTCBonus = Utils.findRequiredViewAsType(source, R.id.indicator_free_btc_bonus, "field 'indicatorFreeBTCBonus'", AppCompatImageView.class);
        target.indicatorFunBonus = Utils.findRequiredViewAsType(source, R.id.indicator_fun_bonus, "field 'indicatorFunBonus'", AppCompatImageView.class);
        target.indicatorWofBonus = Utils.findRequiredViewAsType(source, R.id.indicator_wof_bonus, "field 'indicatorWofBonus'", AppCompatImageView.class);
        target.indicatorLotteryBonus = Utils.findRequiredViewAsType(source, R.id.indicator_lottery_bonus, "field 'indicatorLotteryBonus'", AppCompatImageView.class);
        target.rpBalance = Utils.findRequiredViewAsType(source, R.id.rp_balance, "field 'rpBalance'", AppCompatTextView.class);
        target.btnRedeemFreeBTCBonus = Utils.findRequiredViewAsType(source, R.id.btn_redeem_free_btc_bonus, "field 'btnRedeemFreeBTCBonus'", MaterialButton.class);
        target.btnRedeemFunBonus = Utils.findRequiredViewAsType(source, R.id.btn_redeem_fun_bonus, "field 'btnRedeemFunBonus'", MaterialButton.class);
        target.btnRedeemWofBonus = Utils.findRequiredViewAsType(source, R.id.btn_redeem_wof_bonus, "field 'btnRedeemWofBonus'", MaterialButton.class);
        target.btnRedeemLotteryBonus = Utils.findRequiredViewAsType(source, R.id.btn_redeem_lottery_bonus, "field 'btnRedeemLotteryBonus'", MaterialButton.class);
        // The auto-bonus switch and its save button are bound as a pair. Nothing here saves a
        // setting; the fields only make the views reachable from the fragment.
        target.switcherRPSettingsAutoBonus = Utils.findRequiredViewAsType(source, R.id.rp_settings_auto_bonus, "field 'switcherRPSettingsAutoBonus'", SwitchCompat.class);
        target.btnSaveAutoBonusSetting = Utils.findRequiredViewAsType(source, R.id.btn_save_auto_bonus_setting, "field 'btnSaveAutoBonusSetting'", MaterialButton.class);
        target.lastAutoBonusTimerText = Utils.findRequiredViewAsType(source, R.id.last_auto_bonus_timer, "field 'lastAutoBonusTimerText'", AppCompatTextView.class);
    }

    public void unbind() {
        RPSettingsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target before clearing the fields is what makes a second unbind throw
        // instead of touching the fragment again.
        this.target = null;
        // Every field set in the constructor is nulled here. A field added there must also be
        // cleared here, or the fragment keeps a reference to that view after its layout is gone.
        target.starterLoader = null;
        target.dropdownFreeBTCBonus = null;
        target.dropdownFunBonus = null;
        target.dropdownWofBonus = null;
        target.dropdownLotteryBonus = null;
        target.recyclerView = null;
        target.indicatorLottery = null;
        target.switcherRPSettingsDisableLottery = null;
        target.indicatorFreeBTCBonus = null;
        target.indicatorFunBonus = null;
        target.indicatorWofBonus = null;
        target.indicatorLotteryBonus = null;
        target.rpBalance = null;
        target.btnRedeemFreeBTCBonus = null;
        target.btnRedeemFunBonus = null;
        target.btnRedeemWofBonus = null;
        target.btnRedeemLotteryBonus = null;
        target.switcherRPSettingsAutoBonus = null;
        target.btnSaveAutoBonusSetting = null;
        target.lastAutoBonusTimerText = null;
    }
}
