/*
 * Gson model read by SeriesDetailsActivity. Info fills the header views, and Season and Episode
 * fill the two lists through their toString. The episodes map links the two lists by season number
 * text.
 */
package com.britetro.nasatv.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * A series from get_series_info: its info, its seasons and its episodes by season number.
 */
public class SeriesInfoResponse {
    public Info info;
    public List<Season> seasons;
    /**
     * Keys are season numbers as text, matching Season.seasonNumber. For example, "2" maps to that
     * season's episodes.
     */
    public Map<String, List<Episode>> episodes;

    public static class Info {
        public String name;
        public String cover;
        @SerializedName("backdrop_path")
        public List<String> backdropPath;
        /**
         * The five-point rating goes straight to the RatingBar.
         */
        @SerializedName("rating_5based")
        public float rating;
        public String releaseDate;
        public String genre;
        public String director;
        public String cast;
        public String plot;
    }

    public static class Season {
        @SerializedName("season_number")
        public String seasonNumber;
        public String name;

        @Override
        public String toString() {
            return name;
        }
    }

    public static class Episode {
        public String id;
        public String title;
        /**
         * Becomes the file extension at the end of the episode's stream URL.
         */
        @SerializedName("container_extension")
        public String containerExtension;

        @Override
        public String toString() {
            return title;
        }
    }
}
