/*
 * Lets the user choose the stream output format, ts or m3u8, from radio buttons built in code. The
 * choice is saved in preferences as OUTPUT_FORMAT.
 */
package com.britetro.nasatv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.britetro.nasatv.utils.PrefUtils;

public class PlayerFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        RadioGroup formats = new RadioGroup(getContext());
        for (String format : new String[]{"ts", "m3u8"}) {
            RadioButton button = new RadioButton(getContext());
            button.setText(format);
            formats.addView(button);
            // Checks the button that matches the saved format. If none matches, as with an unset
            // key, no button starts checked.
            button.setChecked(format.equals(PrefUtils.getString("OUTPUT_FORMAT")));
        }
        // Added after the first checks, so setting them does not write the stored value back. Only
        // a user's choice saves the button's text.
        formats.setOnCheckedChangeListener((group, checkedId) -> PrefUtils.putString("OUTPUT_FORMAT",
                ((RadioButton) group.findViewById(checkedId)).getText().toString()));
        return formats;
    }
}
