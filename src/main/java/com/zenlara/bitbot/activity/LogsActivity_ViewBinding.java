/*
 * Binds LogsActivity's log list, empty-state view and ad container, and sets all three to null on
 * unbind. Unbind may be called only once.
 */
package com.zenlara.bitbot.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlara.bitbot.R;

public class LogsActivity_ViewBinding implements Unbinder {
    private LogsActivity target;

    @UiThread
    public LogsActivity_ViewBinding(LogsActivity target) {
        // Passes the window's decor view to the two-argument constructor as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogsActivity_ViewBinding(LogsActivity target, View source) {
        this.target = target;

        // Each lookup requires the ID to exist in the layout and the view to be of the given
        // class. Otherwise it throws with the quoted field name.
        target.recyclerViewLogsList = Utils.findRequiredViewAsType(source, R.id.logs_holder, "field 'recyclerViewLogsList'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", LinearLayoutCompat.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LogsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once the target is cleared, any further unbind throws at the check above.
        this.target = null;

        target.recyclerViewLogsList = null;
        target.emptyView = null;
        target.adContainer = null;
    }
}
