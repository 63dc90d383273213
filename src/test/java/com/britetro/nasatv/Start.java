/*
 * Launches SplashScreen with the permission granted, against empty panels, and prints its title
 * and then each visible TextView by walking the view tree depth first.
 */
package com.britetro.nasatv;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.britetro.nasatv.activities.SplashScreen;

import org.junit.Test;

/** The start (not a test): SplashScreen against the stand-in panel, holding no account, printing what it shows. */
public class Start extends PanelTest {

    private static void print(View view) {
        // Skipping a view that is not visible also skips every child under it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead, so input boxes still show what they ask for.
            System.out.println(view.getClass().getSimpleName() + ": " + (text.length() > 0 ? text.getText() : text.getHint()));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void start() {
        SplashScreen splash = startSplash(0);
        System.out.println(splash.getTitle());
        print(splash.findViewById(android.R.id.content));
    }
}
