/*
 * Offers one checkbox that turns starting the app after boot on or off. The choice is stored as
 * runOnStartUp, which BootReceiver reads.
 */
package com.britetro.nasatv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.britetro.nasatv.R;
import com.britetro.nasatv.utils.PrefUtils;

public class UserSettingsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        CheckBox runOnStartUp = new CheckBox(getContext());
        runOnStartUp.setText(R.string.run_on_startup);
        // Unchecked unless the flag was saved as true, matching BootReceiver's default of false.
        runOnStartUp.setChecked(PrefUtils.preferences.getBoolean("runOnStartUp", false));
        runOnStartUp.setOnCheckedChangeListener((button, isChecked) -> PrefUtils.putBoolean("runOnStartUp", isChecked));
        return runOnStartUp;
    }
}
