/*
 * Shows the saved account details in one text view, filling the user_info string from preferences.
 * The values are username, status, expiry, creation time, trial flag and message.
 */
package com.britetro.nasatv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.britetro.nasatv.R;
import com.britetro.nasatv.utils.PrefUtils;

public class UserInfoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        TextView userInfo = new TextView(getContext());
        // A key that was never saved shows as empty text, because PrefUtils.getString returns an
        // empty string for missing keys.
        userInfo.setText(getString(R.string.user_info, PrefUtils.getString("username"), PrefUtils.getString("status"),
                PrefUtils.getString("exp_date"), PrefUtils.getString("created_at"), PrefUtils.getString("is_trial"),
                PrefUtils.getString("message")));
        return userInfo;
    }
}
