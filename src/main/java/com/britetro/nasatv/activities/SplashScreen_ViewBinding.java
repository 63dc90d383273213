/*
 * Binds SplashScreen's view fields to the views of its layout and sends clicks on the activate
 * button, username box and password box to the screen's methods. The constructor fills the fields
 * from the given root view and keeps the three clickable views. unbind uses those kept views to
 * detach the listeners, after clearing every field. unbind may run only once per binding.
 */
package com.britetro.nasatv.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetro.nasatv.R;

public class SplashScreen_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. The check at the top of unbind uses this to reject a second call.
     */
    private SplashScreen splashScreen;
    /**
     * Kept apart from the screen's own fields because unbind clears those fields before it removes
     * the listeners.
     */
    private View activateView;
    private View usernameView;
    private View passwordView;

    public SplashScreen_ViewBinding(SplashScreen splashScreen, View view) {
        this.splashScreen = splashScreen;
        // Each required lookup fails if the id is missing from the layout or the view has another
        // type. The quoted text names the field in that error.
        splashScreen.act_layout = Utils.findRequiredViewAsType(view, R.id.act_layout, "field 'act_layout'", ConstraintLayout.class);
        splashScreen.mLoading = Utils.findRequiredViewAsType(view, R.id.loading, "field 'mLoading'", ProgressBar.class);
        splashScreen.messageTxtView = Utils.findRequiredViewAsType(view, R.id.message, "field 'messageTxtView'", TextView.class);
        splashScreen.showPassword = Utils.findRequiredViewAsType(view, R.id.show_password, "field 'showPassword'", CheckBox.class);
        // The view is looked up once and used for both the field and the listener, so both refer
        // to the same object.
        View activateButton = Utils.findRequiredView(view, R.id.activate_button, "field 'activateButton' and method 'startActivate'");
        splashScreen.activateButton = Utils.castView(activateButton, R.id.activate_button, "field 'activateButton'", Button.class);
        activateView = activateButton;
        activateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                splashScreen.startActivate();
            }
        });
        View usernameBox = Utils.findRequiredView(view, R.id.username, "field 'usernameEditBox' and method 'onUsernameClicked'");
        splashScreen.usernameEditBox = Utils.castView(usernameBox, R.id.username, "field 'usernameEditBox'", EditText.class);
        usernameView = usernameBox;
        usernameBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                splashScreen.onUsernameClicked(clicked);
            }
        });
        View passwordBox = Utils.findRequiredView(view, R.id.password, "field 'passwordEditBox' and method 'onPasswordClicked'");
        splashScreen.passwordEditBox = Utils.castView(passwordBox, R.id.password, "field 'passwordEditBox'", EditText.class);
        passwordView = passwordBox;
        passwordBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                splashScreen.onPasswordClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied into a local before the field is cleared, so the rest of the method can still
        // reach the screen.
        SplashScreen splashScreen = this.splashScreen;
        if (splashScreen == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.splashScreen = null;
        splashScreen.act_layout = null;
        splashScreen.mLoading = null;
        splashScreen.messageTxtView = null;
        splashScreen.showPassword = null;
        splashScreen.activateButton = null;
        splashScreen.usernameEditBox = null;
        splashScreen.passwordEditBox = null;
        // Each listener is an inner class holding the screen. Removing it ends the view's
        // reference to the screen.
        this.activateView.setOnClickListener(null);
        this.activateView = null;
        this.usernameView.setOnClickListener(null);
        this.usernameView = null;
        this.passwordView.setOnClickListener(null);
        this.passwordView = null;
    }
}
