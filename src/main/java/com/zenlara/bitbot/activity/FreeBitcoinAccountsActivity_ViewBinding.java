/*
 * Binds the eleven view fields that FreeBitcoinAccountsActivity uses (ad container, list, refresh
 * layout, empty view, keep-awake panel, its status and buttons) and sets them to null on unbind.
 * It is built through the activity's ButterKnife.bind call after setContentView. Unbind works once
 * and throws if called again.
 */
package com.zenlara.bitbot.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlara.bitbot.R;
import com.google.android.material.button.MaterialButton;

public class FreeBitcoinAccountsActivity_ViewBinding implements Unbinder {
    private FreeBitcoinAccountsActivity target;

    @UiThread
    public FreeBitcoinAccountsActivity_ViewBinding(FreeBitcoinAccountsActivity target) {
        // Roots the search at the window's decor view, so any view in the inflated content layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreeBitcoinAccountsActivity_ViewBinding(FreeBitcoinAccountsActivity target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the quoted field if the ID is missing from
        // activity_free_bitcoin_accounts or the view has a different class. The IDs here must
        // therefore match that layout.
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", LinearLayoutCompat.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_holder, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
        target.btnBitbotWebapp = Utils.findRequiredViewAsType(source, R.id.btn_bitbot_webapp, "field 'btnBitbotWebapp'", MaterialButton.class);
        // Looked up without a type check, because the field is a plain View that the activity only
        // shows or hides after each fetch.
        target.keepAwakeView = Utils.findRequiredView(source, R.id.keep_awake_view, "field 'keepAwakeView'");
        target.btnKeepAwake = Utils.findRequiredViewAsType(source, R.id.btn_keep_awake, "field 'btnKeepAwake'", MaterialButton.class);
        target.keepAwakeStatus = Utils.findRequiredViewAsType(source, R.id.keep_awake_status, "field 'keepAwakeStatus'", AppCompatTextView.class);
        target.keepAwakeDescription = Utils.findRequiredViewAsType(source, R.id.keep_awake_description, "field 'keepAwakeDescription'", AppCompatTextView.class);
        target.whitelistContainer = Utils.findRequiredViewAsType(source, R.id.whitelist_container, "field 'whitelistContainer'", LinearLayoutCompat.class);
        target.btnWhitelistSettings = Utils.findRequiredViewAsType(source, R.id.btn_whitelist_settings, "field 'btnWhitelistSettings'", MaterialButton.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        FreeBitcoinAccountsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind fails at the check above instead of
        // passing silently.
        this.target = null;

        // Releases every field bound in the constructor, in the same order, so the activity no
        // longer holds references to these views.
        target.adContainer = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.emptyView = null;
        target.btnBitbotWebapp = null;
        target.keepAwakeView = null;
        target.btnKeepAwake = null;
        target.keepAwakeStatus = null;
        target.keepAwakeDescription = null;
        target.whitelistContainer = null;
        target.btnWhitelistSettings = null;

    }
}
