/*
 * Binds the series details screen's views by id into SeriesDetailsActivity fields and sends item
 * clicks on the episodes and seasons lists to the activity. A click reaches onEpisodeItemClick or
 * onSeasonItemClick with the adapter view and the position. unbind undoes everything the
 * constructor set, and it can run only once. The two list views are also kept in this object so
 * unbind can detach their listeners after the activity's fields are nulled.
 */
package com.britetro.nasatv.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetro.nasatv.R;

public class SeriesDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    private SeriesDetailsActivity seriesActivity;
    /**
     * Kept separately from the activity field so unbind can still reach the list after setting
     * episodesListView to null.
     */
    private View episodesView;
    private View seasonsView;

    public SeriesDetailsActivity_ViewBinding(SeriesDetailsActivity seriesActivity, View view) {
        this.seriesActivity = seriesActivity;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        seriesActivity.mMovieName = Utils.findRequiredViewAsType(view, R.id.md_movie_name, "field 'mMovieName'", TextView.class);
        seriesActivity.mMovieImage = Utils.findRequiredViewAsType(view, R.id.iv_poster, "field 'mMovieImage'", ImageView.class);
        seriesActivity.mMovieRating = Utils.findRequiredViewAsType(view, R.id.md_movie_rating, "field 'mMovieRating'", RatingBar.class);
        seriesActivity.mMovieBackground = Utils.findRequiredViewAsType(view, R.id.background_image, "field 'mMovieBackground'", ImageView.class);
        seriesActivity.mMovieYear = Utils.findRequiredViewAsType(view, R.id.md_movie_year, "field 'mMovieYear'", TextView.class);
        seriesActivity.mMovieGenre = Utils.findRequiredViewAsType(view, R.id.md_movie_genre, "field 'mMovieGenre'", TextView.class);
        seriesActivity.mMovieDirector = Utils.findRequiredViewAsType(view, R.id.md_movie_director, "field 'mMovieDirector'", TextView.class);
        seriesActivity.mMovieCast = Utils.findRequiredViewAsType(view, R.id.md_movie_cast, "field 'mMovieCast'", TextView.class);
        seriesActivity.mMoviePlot = Utils.findRequiredViewAsType(view, R.id.md_movie_plot, "field 'mMoviePlot'", TextView.class);
        seriesActivity.loadingBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'loadingBar'", ConstraintLayout.class);
        // Looked up as a plain View because it serves both a field and a listener, and the
        // description names both so a failure points at each.
        View episodesList = Utils.findRequiredView(view, R.id.episodes_list, "field 'episodesListView' and method 'onEpisodeItemClick'");
        seriesActivity.episodesListView = Utils.castView(episodesList, R.id.episodes_list, "field 'episodesListView'", ListView.class);
        episodesView = episodesList;
        ((AdapterView) episodesList).setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                // Only the adapter view and position are passed on; the clicked row view and row
                // id are dropped.
                seriesActivity.onEpisodeItemClick(adapterView, position);
            }
        });
        // Same pattern as the episodes list: one lookup feeds the field, the kept reference and
        // the click listener.
        View seasonsList = Utils.findRequiredView(view, R.id.seasons_list, "field 'seasonsListView' and method 'onSeasonItemClick'");
        seriesActivity.seasonsListView = Utils.castView(seasonsList, R.id.seasons_list, "field 'seasonsListView'", ListView.class);
        seasonsView = seasonsList;
        ((AdapterView) seasonsList).setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                seriesActivity.onSeasonItemClick(adapterView, position);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after the binding's own
        // reference is nulled.
        SeriesDetailsActivity seriesActivity = this.seriesActivity;
        if (seriesActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.seriesActivity = null;
        seriesActivity.mMovieName = null;
        seriesActivity.mMovieImage = null;
        seriesActivity.mMovieRating = null;
        seriesActivity.mMovieBackground = null;
        seriesActivity.mMovieYear = null;
        seriesActivity.mMovieGenre = null;
        seriesActivity.mMovieDirector = null;
        seriesActivity.mMovieCast = null;
        seriesActivity.mMoviePlot = null;
        seriesActivity.loadingBar = null;
        seriesActivity.episodesListView = null;
        seriesActivity.seasonsListView = null;
        ((AdapterView) this.episodesView).setOnItemClickListener(null);
        this.episodesView = null;
        ((AdapterView) this.seasonsView).setOnItemClickListener(null);
        this.seasonsView = null;
    }
}
