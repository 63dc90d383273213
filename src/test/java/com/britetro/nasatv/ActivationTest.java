/*
 * Robolectric tests of account activation on the splash screen, run against the panels panel1 and
 * panel2 inherited from PanelTest. Each test seeds accounts and catalog replies, starts or
 * activates the screen, and waits for the asynchronous result. It then checks either that
 * MainActivity opens or that the form shows a message, reading the user_info preferences and Room
 * tables directly. Other tests cover fallback to the second server, a broken catalog, what the
 * HTTP client logs, an empty password, saved credentials, a refused start and the show-password
 * box.
 */
package com.britetro.nasatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.britetro.nasatv.activities.MainActivity;
import com.britetro.nasatv.activities.SplashScreen;
import com.britetro.nasatv.database.AppDatabase;
import com.britetro.nasatv.network.RetrofitClient;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

public class ActivationTest extends PanelTest {
    /**
     * The logging test attaches a handler to the logger named after OkHttpClient and inspects
     * every message it receives.
     */
    private static final Logger OK_HTTP = Logger.getLogger(OkHttpClient.class.getName());

    private static String pref(String key) {
        // Reads the same user_info preferences the app writes, giving empty text for a missing
        // key.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0).getString(key, "");
    }

    private static SupportSQLiteDatabase database() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
    }

    private static String rows(String sql) {
        StringBuilder rows = new StringBuilder();
        // The cursor is closed even if reading a column throws.
        try (Cursor cursor = database().query(sql)) {
            while (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Joins every column of every row with spaces, so rows run together. For
                    // example, two id and name rows give "11 NASA TV 12 Media".
                    rows.append(cursor.getString(i)).append(' ');
                }
            }
        }
        return rows.toString().trim();
    }

    private static void assertOpensMain(SplashScreen splash) {
        // Activation finishes asynchronously, so the test polls until a started activity is
        // recorded. peek leaves it in place for getNextStartedActivity to read.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static void assertShowsForm(SplashScreen splash, int message) {
        // The form becomes visible again when activation ends without success. Only after that is
        // the message text compared.
        waitFor(() -> splash.findViewById(R.id.act_layout).getVisibility() == View.VISIBLE);
        assertEquals(splash.getString(message), ((TextView) splash.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void activeAccountIsSavedAndItsCatalogStoredThenMainOpens() {
        addAccount(panel1, "Active");
        panel1.add("get_live_categories", json("{'category_id':'1','category_name':'News'}"), json("{'category_id':'2','category_name':'Sport'}"));
        // Comedy's category_id is a JSON number rather than text. The CategoryItem check below
        // expects it stored as 6 like the text ids.
        panel1.add("get_vod_categories", json("{'category_id':'5','category_name':'Drama'}"), json("{'category_id':6,'category_name':'Comedy'}"));
        panel1.add("get_series_categories", json("{'category_id':'8','category_name':'Space'}"), json("{'category_id':'9','category_name':'Moon'}"));
        panel1.add("get_live_streams", json("{'stream_id':11,'name':'NASA TV'}"), json("{'stream_id':12,'name':'Media'}"));
        panel1.add("get_vod_streams", json("{'stream_id':21,'name':'Apollo 11'}"), json("{'stream_id':22,'name':'Apollo 13'}"));
        panel1.add("get_series", json("{'series_id':31,'name':'Cosmos'}"), json("{'series_id':32,'name':'Apollo'}"));
        String favorite = "INSERT INTO FavoriteItem (itemId, type, favorite, locked, position) VALUES (?, ?, ?, ?, ?)";
        // Rows seeded before activation: item 2 of type 1 is a favorite at position 4, and item 6
        // of type 2 is locked at position 3. The checks below expect these values merged into
        // Sport and Comedy.
        database().execSQL(favorite, new Object[]{"2", 1, 1, 0, 4});
        database().execSQL(favorite, new Object[]{"6", 2, 0, 1, 3});

        assertOpensMain(activate());
        // The preferences checked, in order: server, status, username, password, output format,
        // expiry, creation date, trial flag and message.
        assertEquals("SERVER1 Active ann pw m3u8 Forever 2023/11/15 no Welcome", String.join(" ", pref("USED_SERVER"),
                pref("status"), pref("username"), pref("password"), pref("OUTPUT_FORMAT"), pref("exp_date"),
                pref("created_at"), pref("is_trial"), pref("message")));
        assertEquals("11 NASA TV 12 Media", rows("SELECT id, name FROM LiveStream ORDER BY id"));
        assertEquals("21 Apollo 11 22 Apollo 13", rows("SELECT id, name FROM VodStream ORDER BY id"));
        // Series sort by name, so Apollo (32) comes before Cosmos (31).
        assertEquals("32 Apollo 31 Cosmos", rows("SELECT id, name FROM Series ORDER BY name"));
        assertEquals("8 Space 9 Moon", rows("SELECT id, name FROM SeriesCategory ORDER BY id"));
        assertEquals("1 News 0 0 2 Sport 1 4", rows("SELECT id, name, favorite, position FROM LiveCategory ORDER BY id"));
        // Besides the vod categories, a row with id -1 named Favorite is expected. The CAST orders
        // the text ids as numbers, so -1 comes first.
        assertEquals("-1 Favorite 0 0 5 Drama 0 0 6 Comedy 1 3",
                rows("SELECT id, name, locked, position FROM CategoryItem ORDER BY CAST(id AS INTEGER)"));
    }

    @Test
    public void refusedStatusShowsItsMessageAndTheForm() {
        addAccount(panel1, "Disabled");
        // A Disabled account keeps the user on the form with the activate_disabled message.
        assertShowsForm(activate(), R.string.activate_disabled);
    }

    @Test
    public void serverOneDownActivatesOnServerTwo() {
        // With the first panel stopped, activation must fall back to the second panel and record
        // SERVER2 as the used server.
        panel1.stop();
        addAccount(panel2, "Active");
        assertOpensMain(activate());
        assertEquals("SERVER2", pref("USED_SERVER"));
    }

    @Test
    public void unknownAccountThenNoServerShowTheirMessages() {
        SplashScreen splash = activate();
        assertShowsForm(splash, R.string.account_notexist);
        panel1.stop();
        panel2.stop();
        // A second attempt with both panels down must show the not_online toast and keep the form
        // visible.
        splash.findViewById(R.id.activate_button).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(splash.getString(R.string.not_online), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.act_layout).getVisibility());
    }

    @Test
    public void failedCatalogShowsTheForm() {
        addAccount(panel1, "Active");
        // Login succeeds but the series list fails, so the catalog step must bring the form back
        // with the not_online toast.
        panel1.add("get_series", "{"); // a list that doesn't parse
        SplashScreen splash = activate();
        waitFor(() -> splash.findViewById(R.id.act_layout).getVisibility() == View.VISIBLE);
        assertEquals(splash.getString(R.string.not_online), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharedClientLogsNoPassword() {
        StringBuilder logged = new StringBuilder();
        OK_HTTP.addHandler(new StreamHandler() {
            @Override
            public void publish(LogRecord record) {
                logged.append(record.getMessage());
            }
        });
        activateWithSeries();
        // The shared client's read timeout must be 60000 ms, which is one minute.
        assertEquals(60000, ((OkHttpClient) RetrofitClient.getRetrofit().callFactory()).readTimeoutMillis());
        // indexOf returns -1 only when the password pw appears in no logged message.
        assertEquals(-1, logged.indexOf("pw"));
    }

    @Test
    public void emptyPasswordSendsNothing() {
        SplashScreen splash = startSplash(0);
        ((EditText) splash.findViewById(R.id.username)).setText("ann");
        splash.findViewById(R.id.activate_button).performClick();
        // With the password empty, the form stays visible and nothing is saved, so the stored
        // username is still empty.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.act_layout).getVisibility());
        assertEquals("", pref("username"));
    }

    @Test
    public void savedCredentialsFillTheFormAndActivateButNoneShowsIt() {
        // With no saved credentials, the form shows at once.
        assertEquals(View.VISIBLE, startSplash(0).findViewById(R.id.act_layout).getVisibility());
        addAccount(panel1, "Active");
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0).edit()
                .putString("username", "ann").putString("password", "pw").commit();
        SplashScreen splash = startSplash(0);
        assertEquals("ann", ((EditText) splash.findViewById(R.id.username)).getText().toString());
        // With saved credentials, the form is filled and activation starts by itself, showing the
        // loading bar before MainActivity opens.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.loading).getVisibility());
        assertOpensMain(splash);
    }

    @Test
    public void refusedPermissionClosesTheScreen() {
        // Per the test's name, this start refuses the permission, and the screen must then be
        // finishing.
        assertTrue(startSplash(-1).isFinishing());
    }

    @Test
    public void showPasswordShowsAndHidesThePassword() {
        SplashScreen splash = startSplash(0);
        EditText password = splash.findViewById(R.id.password);
        splash.findViewById(R.id.show_password).performClick();
        // The first click removes the password transformation so the text shows, and the second
        // click restores it.
        assertTrue(!(password.getTransformationMethod() instanceof PasswordTransformationMethod));
        splash.findViewById(R.id.show_password).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
