/*
 * Binds the sign-in screen's five view fields (button, email input and its layout, progress bar,
 * message text) to views found by ID, and sets them back to null on unbind. The one-argument
 * constructor searches the activity's window decor view; the two-argument one searches any root
 * given. Unbind works only once, because it clears the target reference it checks.
 */
package com.zenlara.bitbot.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlara.bitbot.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AuthActivity_ViewBinding implements Unbinder {
    private AuthActivity target;

    @UiThread
    public AuthActivity_ViewBinding(AuthActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthActivity_ViewBinding(AuthActivity target, View source) {
        this.target = target;
        // Each lookup throws, naming the quoted field, if the ID is missing from the layout or the
        // view is not of the requested class, so a mismatch fails here at bind time.
        target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'btnSignIn'", AppCompatButton.class);
        target.loginEmailContainer = Utils.findRequiredViewAsType(source, R.id.login_email_container , "field 'loginEmailContainer'", TextInputLayout.class);
        target.loginEmail = Utils.findRequiredViewAsType(source, R.id.login_email_text, "field 'loginEmail'", TextInputEditText.class);
        target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.progress_indicator, "field 'progressIndicator'", LinearProgressIndicator.class);
        target.messageContainer = Utils.findRequiredViewAsType(source, R.id.message_container, "field 'messageContainer'", AppCompatTextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        AuthActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind fails at the check above.
        this.target = null;

        target.btnSignIn = null;
        target.loginEmailContainer = null;
        target.loginEmail = null;
        target.progressIndicator = null;
        target.messageContainer = null;
    }
}
