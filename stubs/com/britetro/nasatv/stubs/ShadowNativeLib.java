/*
 * Stand-in for native-lib, which is not rebuilt here: a Robolectric shadow of SplashScreen's
 * getValue() and getValue2() that answers the two server addresses from the settings
 * nasatv.server1 and nasatv.server2, which point at the stand-in panel on this machine. It extends
 * ShadowActivity, since it is SplashScreen's shadow.
 */
package com.britetro.nasatv.stubs;

import com.britetro.nasatv.activities.SplashScreen;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(SplashScreen.class)
public class ShadowNativeLib extends ShadowActivity {
    @Implementation
    protected static String getValue() {
        return System.getProperty("nasatv.server1", "http://127.0.0.1:18081/");
    }

    @Implementation
    protected static String getValue2() {
        return System.getProperty("nasatv.server2", "http://127.0.0.1:18082/");
    }
}
