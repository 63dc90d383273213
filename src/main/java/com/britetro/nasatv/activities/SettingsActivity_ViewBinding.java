/*
 * Binds SettingsActivity's navigation view by id and clears it on unbind; a second unbind throws
 * IllegalStateException because the activity reference is already null.
 */
package com.britetro.nasatv.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.britetro.nasatv.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity settingsActivity;

    public SettingsActivity_ViewBinding(SettingsActivity settingsActivity, View view) {
        this.settingsActivity = settingsActivity;
        // Throws if settings_navigation is missing from the layout or is not a NavigationView.
        settingsActivity.settingsNavigation = Utils.findRequiredViewAsType(view, R.id.settings_navigation, "field 'settingsNavigation'", NavigationView.class);
    }

    @Override
    public void unbind() {
        SettingsActivity settingsActivity = this.settingsActivity;
        if (settingsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.settingsActivity = null;
        settingsActivity.settingsNavigation = null;
    }
}
