/*
 * Base class for the Robolectric tests. Before each test it clears the AppDatabase singleton and
 * starts two StubPanel servers on the ports of the two URLs SplashScreen reports. After each test
 * it stops them. Helpers seed an account, take SplashScreen through the permission result and the
 * activation form, and poll until background network and database work shows up.
 */
package com.britetro.nasatv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.britetro.nasatv.activities.SplashScreen;
import com.britetro.nasatv.database.AppDatabase;
import com.britetro.nasatv.stubs.StubPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** Starts the two stand-in panels, empty, for each test, and drives SplashScreen as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class PanelTest {
    /**
     * panel1 listens at SplashScreen.getValue(), the server these tests seed and activate against;
     * panel2 listens at getValue2() and stays empty here.
     */
    protected StubPanel panel1;
    protected StubPanel panel2;

    @Before
    public void startPanels() throws Exception {
        // The static field is looked up by name, so renaming it in AppDatabase makes every test
        // fail here.
        Field database = AppDatabase.class.getDeclaredField("instance"); // a new database for each test
        database.setAccessible(true);
        database.set(null, null);
        // Each panel binds the port taken from its URL; stopPanels must run after every test, or
        // the next bind fails because the port is still taken.
        panel1 = new StubPanel(SplashScreen.getValue());
        panel2 = new StubPanel(SplashScreen.getValue2());
    }

    @After
    public void stopPanels() {
        panel1.stop();
        panel2.stop();
    }

    protected static String json(String text) {
        // Lets tests write JSON with single quotes, e.g. {'a':1} becomes {"a":1}; every apostrophe
        // is converted, including any inside values.
        return text.replace('\'', '"');
    }

    protected static void addAccount(StubPanel panel, String status) {
        // The fields are passed without braces because addAccount wraps them with auth, username
        // and password into one object.
        panel.addAccount("ann", "pw", json("'status':'" + status + "','exp_date':null,'created_at':'1700049600',"
                + "'is_trial':'0','allowed_output_formats':['m3u8','ts'],'message':'Welcome'"));
    }

    protected static SplashScreen startSplash(int permissionResult) {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        // The activity started for the permission step is consumed here, so later
        // getNextStartedActivity calls see only what the app starts afterwards.
        shadowOf(splash).getNextStartedActivity(); // the permission request
        // A result of 0 is PackageManager.PERMISSION_GRANTED, so startSplash(0) simulates the user
        // granting INTERNET.
        splash.onRequestPermissionsResult(1, new String[]{"android.permission.INTERNET"}, new int[]{permissionResult});
        return splash;
    }

    protected static SplashScreen activate() {
        SplashScreen splash = startSplash(0);
        ((EditText) splash.findViewById(R.id.username)).setText("ann");
        ((EditText) splash.findViewById(R.id.password)).setText("pw");
        splash.findViewById(R.id.activate_button).performClick();
        return splash;
    }

    protected Intent activateWithSeries() {
        addAccount(panel1, "Active");
        panel1.add("get_series", json("{'series_id':31,'name':'Cosmos'}"));
        SplashScreen splash = activate();
        // Activation finishes in the background, so this waits until SplashScreen starts an
        // activity and then hands that intent to the caller to launch.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Runs the main looper, and lets network and database threads work, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds, each advancing the main looper 100 ms and sleeping 20 ms of real
        // time, so a condition that never holds fails after about 10 real seconds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            LockSupport.parkNanos(20_000_000);
        }
        assertTrue(condition.getAsBoolean());
    }
}
