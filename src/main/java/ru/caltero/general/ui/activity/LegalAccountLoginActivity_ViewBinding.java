/*
 * Binds LegalAccountLoginActivity's six view fields to its layout, routes taps on the add button
 * to onContinueClick, and reverses both in unbind. The one-argument constructor looks the views up
 * in the activity's decor view. The binder holds the activity until unbind, which may run only
 * once; a second call throws IllegalStateException.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.caltero.general.R;

public class LegalAccountLoginActivity_ViewBinding implements Unbinder {
    private LegalAccountLoginActivity target;

    private View addButtonView;

    public LegalAccountLoginActivity_ViewBinding(LegalAccountLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LegalAccountLoginActivity_ViewBinding(final LegalAccountLoginActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, when the id is absent or the view is not of the
        // requested type, so a layout missing any of these views fails here rather than later.
        target.loginEditText = Utils.findRequiredViewAsType(source, R.id.activity_legal_account_login_loginEditText, "field 'loginEditText'", TextInputEditText.class);
        target.loginTextInputLayout = Utils.findRequiredViewAsType(source, R.id.activity_legal_account_login_loginTextInputLayout, "field 'loginTextInputLayout'", TextInputLayout.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.activity_legal_account_login_passwordEditText, "field 'passwordEditText'", TextInputEditText.class);
        target.passwordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.activity_legal_account_login_passwordTextInputLayout, "field 'passwordTextInputLayout'", TextInputLayout.class);
        target.headerTextView = Utils.findRequiredViewAsType(source, R.id.activity_legal_account_login_headerTextView, "field 'headerTextView'", TextView.class);
        target.infoImageView = Utils.findRequiredViewAsType(source, R.id.activity_legal_account_login_infoImageView, "field 'infoImageView'", ImageView.class);
        // The add button has no field in the activity and only its click method is bound, so the
        // view is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.activity_legal_account_login_addButton, "method 'onContinueClick'");
        addButtonView = view;
        // The debounced listener drops further taps until the main thread has run its re-enable
        // step, so a double tap sends one login request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueClick();
            }
        });
    }

    @Override
    public void unbind() {
        LegalAccountLoginActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginEditText = null;
        target.loginTextInputLayout = null;
        target.passwordEditText = null;
        target.passwordTextInputLayout = null;
        target.headerTextView = null;
        target.infoImageView = null;

        // Removing the listener releases the activity reference captured by the anonymous listener
        // on the button.
        addButtonView.setOnClickListener(null);
        addButtonView = null;
    }
}
