/*
 * Tests the series flow against the stub panel. Activation stores the panel's series list,
 * MainActivity shows it and starts SeriesDetailsActivity with the chosen series_id, and the
 * details screen loads get_series_info and builds a playback URL for the episode picked. StreamApi
 * is also called directly for VOD info. Each test seeds panel1 before the activity or call that
 * queries it, because the stub answers only from what has been added by request time.
 */
package com.britetro.nasatv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.britetro.nasatv.activities.MainActivity;
import com.britetro.nasatv.activities.SeriesDetailsActivity;
import com.britetro.nasatv.activities.SettingsActivity;
import com.britetro.nasatv.activities.SplashScreen;
import com.britetro.nasatv.network.RetrofitClient;
import com.britetro.nasatv.network.StreamApi;
import com.britetro.nasatv.responses.VodInfoResponse;
import com.britetro.nasatv.utils.RequestParams;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.io.IOException;
import java.util.Map;

public class DetailsTest extends PanelTest {

    /**
     * Reads the text of the TextView with this id under the given root; an id that is absent or
     * not a TextView throws instead of returning text.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void mainListsStoredSeriesAndOpensTheirDetailsAndSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, activateWithSeries()).setup().get();
        // The list is taken as the first child of the content frame, so the test relies on
        // MainActivity making a ListView its whole content.
        ListView series = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Cosmos", series.getItemAtPosition(0).toString());
        // Position 0 is the "Cosmos" entry seeded with series_id 31 in activateWithSeries, which
        // is why the extra below must be 31.
        shadowOf(series).performItemClick(0);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(SeriesDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(31, details.getIntExtra("series_id", 0));
        // A RoboMenuItem with no id set is enough for MainActivity to start SettingsActivity.
        main.onOptionsItemSelected(new RoboMenuItem());
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailsShowTheSeriesAndPlayAnEpisode() {
        activateWithSeries();
        // The info is keyed by id 31, the series_id extra the details screen is started with.
        // Season 2 holds two episodes, and only episode 202 has a container extension.
        panel1.addInfo("get_series_info", "31", json("{'info':{'name':'Cosmos','rating_5based':4.5,'releaseDate':'1980',"
                + "'genre':'Science','director':'Malone','cast':'Sagan','plot':'Space'},'seasons':[{'season_number':1,"
                + "'name':'S1'},{'season_number':2,'name':'S2'}],'episodes':{'1':[{'id':'101','title':'A'}],"
                + "'2':[{'id':'201','title':'B'},{'id':'202','title':'C','container_extension':'mp4'}]}}"));
        SeriesDetailsActivity details = Robolectric.buildActivity(SeriesDetailsActivity.class,
                new Intent().putExtra("series_id", 31)).setup().get();
        View screen = details.getWindow().getDecorView();
        // Details load in the background, so the test waits for the name before checking the other
        // fields; by then the progress bar must be gone.
        waitFor(() -> text(screen, R.id.md_movie_name).equals("Cosmos"));
        assertEquals(View.GONE, details.findViewById(R.id.progressBar).getVisibility());
        assertEquals("1980 Science Malone Sagan Space", String.join(" ", text(screen, R.id.md_movie_year),
                text(screen, R.id.md_movie_genre), text(screen, R.id.md_movie_director),
                text(screen, R.id.md_movie_cast), text(screen, R.id.md_movie_plot)));
        assertEquals(4.5f, ((RatingBar) details.findViewById(R.id.md_movie_rating)).getRating(), 0f);
        ListView episodes = details.findViewById(R.id.episodes_list);
        // Index 1 is the season with season_number 2, so the episode list must be refilled with
        // that season's two entries.
        shadowOf((ListView) details.findViewById(R.id.seasons_list)).performItemClick(1);
        assertEquals(2, episodes.getCount());
        // Index 1 is episode 202 with extension mp4, so the expected URL is the first server base,
        // then "series/", the username, the password and "202.mp4".
        shadowOf(episodes).performItemClick(1);
        Intent player = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        assertEquals(SplashScreen.getValue() + "series/ann/pw/202.mp4", player.getDataString());
    }

    @Test
    public void fetchVodInfoReturnsTheFilmsInfo() throws IOException {
        // Activation runs first because the stub panel returns info only for a username and
        // password it holds; otherwise film.getInfo() would have no "name".
        activateWithSeries();
        panel1.addInfo("get_vod_info", "21", json("{'info':{'name':'Apollo 11'},'movie_data':{'container_extension':'mp4'}}"));
        Map<String, String> params = RequestParams.forAction("get_vod_info");
        // "vod_id" is the key the stub reads for get_vod_info, and 21 matches the id registered
        // above.
        params.put("vod_id", "21");
        VodInfoResponse film = RetrofitClient.getRetrofit().create(StreamApi.class).fetchVodInfo(params).execute().body();
        assertEquals("Apollo 11", film.getInfo().get("name"));
        assertEquals("mp4", film.getMovieData().get("container_extension"));
    }
}
