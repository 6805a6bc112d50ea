/*
 * Binds LinksActivity's three link buttons by ID and sets them to null on unbind. A second unbind
 * throws, because the target reference has already been cleared.
 */
package com.zenlara.bitbot.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlara.bitbot.R;
import com.google.android.material.button.MaterialButton;

public class LinksActivity_ViewBinding implements Unbinder {
    private LinksActivity target;

    @UiThread
    public LinksActivity_ViewBinding(LinksActivity target) {
        // Searches the whole window decor view, which is the usual root for an activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LinksActivity_ViewBinding(LinksActivity target, View source) {
        this.target = target;

        // A missing ID, or a view that is not a MaterialButton, fails at once with an exception
        // naming the quoted field.
        target.btnAdflyLinkLog = Utils.findRequiredViewAsType(source, R.id.link_adfly_log, "field 'btnAdflyLinkLog'", MaterialButton.class);
        target.btnDirectLinkLog = Utils.findRequiredViewAsType(source, R.id.link_direct_log, "field 'btnDirectLinkLog'", MaterialButton.class);
        target.btnFbAutoAccount = Utils.findRequiredViewAsType(source, R.id.fb_auto_account, "field 'btnFbAutoAccount'", MaterialButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LinksActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what lets the null check above catch a repeated unbind.
        this.target = null;

        target.btnAdflyLinkLog = null;
        target.btnDirectLinkLog = null;
        target.btnFbAutoAccount = null;
    }
}
