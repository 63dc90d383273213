package com.britetro.nasatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.britetro.nasatv.activities.SettingsActivity;
import com.britetro.nasatv.activities.SplashScreen;
import com.britetro.nasatv.fragment.PlayerFragment;
import com.britetro.nasatv.fragment.UserSettingsFragment;
import com.britetro.nasatv.utils.PrefUtils;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Tests the settings area. SettingsActivity's navigation menu places a fragment in
 * fragment_container. User info shows what activation saved, the player and user-settings
 * fragments write their choices to PrefUtils, and a boot broadcast starts SplashScreen only when
 * runOnStartUp is true.
 */
public class SettingsTest extends PanelTest {

    /**
     * Each call builds a new SettingsActivity; the main looper is idled so the fragment
     * transaction commits, otherwise findFragmentById would find nothing.
     */
    private static Fragment openSettings(int menuItem) {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        ((NavigationView) settings.findViewById(R.id.settings_navigation)).getMenu().performIdentifierAction(menuItem, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void userInfoShowsWhatActivationSaved() {
        activateWithSeries();
        // The expected text follows addAccount's fields: a null exp_date shows as "Forever" and
        // is_trial "0" shows as "no".
        assertEquals("Username: ann\nStatus: Active\nExpires: Forever\nCreated: 2023/11/15\nTrial: no\nMessage: Welcome",
                ((TextView) openSettings(R.id.menu_user_info).getView()).getText().toString());
    }

    @Test
    public void playerAndUserSettingsSaveTheirChoices() {
        // SplashScreen is launched, with no account activated, before PrefUtils is used.
        startSplash(0);
        // Seeding m3u8 means the fragment must open with that format's button checked.
        PrefUtils.putString("OUTPUT_FORMAT", "m3u8");
        Fragment player = openSettings(R.id.menu_player);
        assertTrue(player instanceof PlayerFragment);
        RadioGroup formats = (RadioGroup) player.getView();
        assertEquals("m3u8", ((TextView) formats.findViewById(formats.getCheckedRadioButtonId())).getText().toString());
        // Clicking the first radio button saves "ts", so the test depends on ts being listed
        // first.
        formats.getChildAt(0).performClick();
        assertEquals("ts", PrefUtils.getString("OUTPUT_FORMAT"));

        Fragment userSettings = openSettings(R.id.menu_user_settings);
        assertTrue(userSettings instanceof UserSettingsFragment);
        // A click on the fragment's root view itself must turn runOnStartUp on.
        userSettings.getView().performClick();
        assertTrue(PrefUtils.preferences.getBoolean("runOnStartUp", false));
    }

    @Test
    public void bootOpensSplashScreenOnlyWhenRunOnStartUpIsSet() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // With the preference unset, the boot broadcast must start nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The flag is written with commit so it is stored before the second broadcast; the test
        // relies on the boot receiver reading the "user_info" preferences.
        app.getSharedPreferences("user_info", 0).edit().putBoolean("runOnStartUp", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SplashScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
