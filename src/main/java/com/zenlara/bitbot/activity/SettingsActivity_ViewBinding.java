/*
 * Connects the three notification switches of the settings screen to the activity's fields, and
 * later clears them. The constructor fills each field from the layout, and unbind may be called
 * only once, because a second call finds the target already cleared and throws.
 */
package com.zenlara.bitbot.activity;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlara.bitbot.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // Views are looked up under the window's decor view, so the activity's content view has to
        // be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;
        target.notification = Utils.findRequiredViewAsType(source, R.id.settings_notification, "field 'notification'", SwitchCompat.class);
        target.notificationVibrate = Utils.findRequiredViewAsType(source, R.id.settings_notification_vibrate, "field 'notificationVibrate'", SwitchCompat.class);
        target.notificationSound = Utils.findRequiredViewAsType(source, R.id.settings_notification_sound, "field 'notificationSound'", SwitchCompat.class);
    }

    public void unbind() {
        SettingsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.notification = null;
        target.notificationVibrate = null;
        target.notificationSound = null;
    }
}
