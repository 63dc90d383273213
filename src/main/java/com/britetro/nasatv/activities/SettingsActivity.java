/*
 * Settings screen that shows one fragment at a time in fragment_container, switched from the
 * navigation menu and starting on user info. Views are bound before the menu listener is attached,
 * because the listener is set on the bound NavigationView.
 */
package com.britetro.nasatv.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.britetro.nasatv.R;
import com.britetro.nasatv.fragment.PlayerFragment;
import com.britetro.nasatv.fragment.UserInfoFragment;
import com.britetro.nasatv.fragment.UserSettingsFragment;

import dagger.android.AndroidInjection;

public class SettingsActivity extends BaseActivity {
    @BindView(R.id.settings_navigation)
    NavigationView settingsNavigation;

    /**
     * Maps menu_player to PlayerFragment, menu_user_info to UserInfoFragment and
     * menu_user_settings to UserSettingsFragment; any other id yields null, so false is returned
     * and the item is not shown as selected.
     */
    private boolean selectMenuItem(MenuItem menuItem) {
        return showFragment(menuItem.getItemId() != R.id.menu_player ? menuItem.getItemId() != R.id.menu_user_info ? menuItem.getItemId() != R.id.menu_user_settings ? null : new UserSettingsFragment() : new UserInfoFragment() : new PlayerFragment());
    }

    private boolean showFragment(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        // replace drops the fragment already in the container, and with no back stack entry Back
        // leaves the activity rather than restoring it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        // Runs on every creation, so after recreation the user info fragment replaces whatever
        // fragment was restored.
        showFragment(new UserInfoFragment());
        this.settingsNavigation.setNavigationItemSelectedListener(menuItem -> selectMenuItem(menuItem));
    }
}
