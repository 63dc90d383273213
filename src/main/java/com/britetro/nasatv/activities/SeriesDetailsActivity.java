/*
 * Shows one series fetched through the panel's get_series_info action and lets the user pick a
 * season, then an episode to play. onCreate binds the views, then fetchSeriesInfo sends the stored
 * credentials with the series_id extra. Its callback fills the screen through showSeries, which
 * keeps the response in seriesInfo. A season click reads that saved response's episodes. An
 * episode click builds a stream URL and hands it to any app that plays video.
 */
package com.britetro.nasatv.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.britetro.nasatv.R;
import com.britetro.nasatv.network.RetrofitClient;
import com.britetro.nasatv.network.StreamApi;
import com.britetro.nasatv.responses.SeriesInfoResponse;
import com.britetro.nasatv.utils.PrefUtils;
import com.britetro.nasatv.utils.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesDetailsActivity extends BaseActivity {
    TextView mMovieName;
    ImageView mMovieImage;
    RatingBar mMovieRating;
    ImageView mMovieBackground;
    TextView mMovieYear;
    TextView mMovieGenre;
    TextView mMovieDirector;
    TextView mMovieCast;
    TextView mMoviePlot;
    ConstraintLayout loadingBar;
    ListView episodesListView;
    ListView seasonsListView;

    /**
     * Set only when a response with info arrives. The season handler reads its episodes map, so
     * until then it is null.
     */
    private SeriesInfoResponse seriesInfo;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_series_details);
        // Binding must come before fetchSeriesInfo, which shows loadingBar straight away.
        ButterKnife.bind(this);
        fetchSeriesInfo();
    }

    private void fetchSeriesInfo() {
        loadingBar.setVisibility(View.VISIBLE);
        Map<String, String> params = RequestParams.forAction("get_series_info");
        // A missing extra sends series_id 0.
        params.put("series_id", String.valueOf(getIntent().getIntExtra("series_id", 0)));
        RetrofitClient.getRetrofit().create(StreamApi.class).fetchSeriesInfo(params).enqueue(new Callback<SeriesInfoResponse>() {
            @Override
            public void onResponse(Call<SeriesInfoResponse> call, Response<SeriesInfoResponse> response) {
                loadingBar.setVisibility(View.GONE);
                // A body that is null or lacks info leaves the fields empty; only the loading bar
                // is hidden.
                if (response.body() != null && response.body().info != null) {
                    showSeries(response.body());
                }
            }

            @Override
            public void onFailure(Call<SeriesInfoResponse> call, Throwable throwable) {
                loadingBar.setVisibility(View.GONE);
            }
        });
    }

    private void showSeries(SeriesInfoResponse series) {
        seriesInfo = series;
        SeriesInfoResponse.Info info = series.info;
        mMovieName.setText(info.name);
        mMovieRating.setRating(info.rating);
        mMovieYear.setText(info.releaseDate);
        mMovieGenre.setText(info.genre);
        mMovieDirector.setText(info.director);
        mMovieCast.setText(info.cast);
        mMoviePlot.setText(info.plot);
        loadImage(info.cover, mMovieImage);
        // Only the first backdrop is used. A null or empty list passes null, which loadImage
        // skips.
        loadImage(info.backdropPath == null || info.backdropPath.isEmpty() ? null : info.backdropPath.get(0), mMovieBackground);
        seasonsListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, series.seasons));
    }

    private static void loadImage(String url, ImageView view) {
        // A null or empty URL makes no request, so the view keeps whatever it already shows.
        if (!TextUtils.isEmpty(url)) {
            Picasso.get().load(url).into(view);
        }
    }

    void onSeasonItemClick(AdapterView<?> adapterView, int position) {
        SeriesInfoResponse.Season season = (SeriesInfoResponse.Season) adapterView.getItemAtPosition(position);
        // The season's number text is the key into the episodes map. For example, season "1" shows
        // episodes.get("1").
        episodesListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                seriesInfo.episodes.get(season.seasonNumber)));
    }

    void onEpisodeItemClick(AdapterView<?> adapterView, int position) {
        SeriesInfoResponse.Episode episode = (SeriesInfoResponse.Episode) adapterView.getItemAtPosition(position);
        // Builds baseUrl, then series/, the saved username and password separated by slashes, then
        // the episode id, a dot and its extension. For example, episode 7 in mkv ends in 7.mkv.
        String url = RetrofitClient.baseUrl + "series/" + PrefUtils.getString("username") + "/"
                + PrefUtils.getString("password") + "/" + episode.id + "." + episode.containerExtension;
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*"));
    }
}
