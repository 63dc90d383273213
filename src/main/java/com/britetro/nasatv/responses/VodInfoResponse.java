/*
 * Gson model that keeps both objects as loose maps of key to value, with no fixed schema. Under
 * Gson's default handling, a nested number arrives as a Double.
 */
package com.britetro.nasatv.responses;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * A film's details from get_vod_info: the panel's info and movie_data objects.
 */
public class VodInfoResponse {
    private Map<String, Object> info;
    @SerializedName("movie_data")
    private Map<String, Object> movieData;

    public Map<String, Object> getInfo() {
        return info;
    }

    public Map<String, Object> getMovieData() {
        return movieData;
    }
}
