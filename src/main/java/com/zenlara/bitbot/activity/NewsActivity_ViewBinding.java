/*
 * Binds NewsActivity's single news RecyclerView and releases it on unbind, which throws if called
 * a second time.
 */
package com.zenlara.bitbot.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlara.bitbot.R;

public class NewsActivity_ViewBinding implements Unbinder {
    private NewsActivity target;

    @UiThread
    public NewsActivity_ViewBinding(NewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsActivity_ViewBinding(NewsActivity target, View source) {
        this.target = target;

        // Throws with the quoted field name if news_holder is missing from the layout or is not a
        // RecyclerView.
        target.recyclerViewNewsList = Utils.findRequiredViewAsType(source, R.id.news_holder, "field 'recyclerViewNewsList'", RecyclerView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        NewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target here is what lets the null check catch a repeated unbind.
        this.target = null;

        target.recyclerViewNewsList = null;

    }
}
