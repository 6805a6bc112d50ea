/*
 * Binds MainActivity's two buttons, btnGithub and btnSignIn, and sets them to null on unbind.
 * Unbinding twice throws.
 */
package com.zenlara.bitbot.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlara.bitbot.R;
import com.google.android.material.button.MaterialButton;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Roots the lookup at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.btnGithub = Utils.findRequiredViewAsType(source, R.id.btn_github, "field 'btnGithub'", AppCompatButton.class);
        // The same ID is requested here as a MaterialButton. Each lookup checks the class only
        // against its own activity's layout.
        target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'btnSignIn'", MaterialButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target lets the null check above reject a second unbind.
        this.target = null;

        target.btnGithub = null;
        target.btnSignIn = null;

    }
}
