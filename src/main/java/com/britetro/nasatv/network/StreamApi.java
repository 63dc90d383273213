/*
 * Declares the stream server calls, all sent as GET requests to player_api.php, where the query
 * map alone decides what the server returns. The three single-object lookups (login, VOD info and
 * series info) return Retrofit Calls to execute or enqueue. The six list fetches return RxJava 2
 * Observables, which work only because RetrofitClient registers the RxJava2 call adapter.
 */
package com.britetro.nasatv.network;

import com.britetro.nasatv.models.CategoryItem;
import com.britetro.nasatv.models.LiveCategory;
import com.britetro.nasatv.models.Series;
import com.britetro.nasatv.models.LiveStream;
import com.britetro.nasatv.models.VodStream;
import com.britetro.nasatv.models.SeriesCategory;
import com.britetro.nasatv.responses.LoginResponse;
import com.britetro.nasatv.responses.SeriesInfoResponse;
import com.britetro.nasatv.responses.VodInfoResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface StreamApi {
    /**
     * Each map entry becomes one query parameter, and Retrofit throws if any key or value is null.
     */
    @GET("player_api.php")
    Call<LoginResponse> fetchLogin(@QueryMap Map<String, String> options);

    @GET("player_api.php")
    Observable<List<LiveCategory>> fetchLiveCategories(@QueryMap Map<String, String> options);

    @GET("player_api.php")
    Observable<List<CategoryItem>> fetchVodCategories(@QueryMap Map<String, String> options);

    @GET("player_api.php")
    Observable<List<SeriesCategory>> fetchSeriesCategories(@QueryMap Map<String, String> options);

    @GET("player_api.php")
    Observable<List<LiveStream>> fetchLiveStreams(@QueryMap Map<String, String> options);

    @GET("player_api.php")
    Observable<List<VodStream>> fetchVodStreams(@QueryMap Map<String, String> options);

    @GET("player_api.php")
    Observable<List<Series>> fetchSeries(@QueryMap Map<String, String> options);

    @GET("player_api.php")
    Call<VodInfoResponse> fetchVodInfo(@QueryMap Map<String, String> options);

    @GET("player_api.php")
    Call<SeriesInfoResponse> fetchSeriesInfo(@QueryMap Map<String, String> options);

}
