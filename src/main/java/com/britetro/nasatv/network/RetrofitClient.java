/*
 * Keeps one process-wide Retrofit instance for the stream server, built lazily by getRetrofit and
 * rebuilt at once by setBaseUrl. Both paths configure the shared OkHttp builder with 60-second
 * timeouts and the logging interceptor. Both also use a Gson that parses strings through
 * StringTypeAdapter and tolerates malformed JSON.
 */
package com.britetro.nasatv.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.britetro.nasatv.activities.SplashScreen;
import com.britetro.nasatv.utils.StringTypeAdapter;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Retrofit retrofit;
    /**
     * Read once when the class is first initialized; later URL changes reach requests only through
     * setBaseUrl.
     */
    public static String  baseUrl = SplashScreen.getValue();
    private static OkHttpClient.Builder client = new OkHttpClient.Builder();
    private static HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE); // request URLs carry the password

    /**
     * Returns the cached instance once it is built, so assigning baseUrl directly after the first
     * call has no effect.
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            client.addInterceptor(logging);
            client.connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS);
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(String.class, new StringTypeAdapter())
                    .setLenient()
                    .serializeNulls()
                    .create();

            // Retrofit rejects a base URL that does not end with a slash, because endpoint paths
            // such as player_api.php are resolved relative to it.
            retrofit = new Retrofit.Builder()
                    .client(client.build())
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    // Switch to a new base URL and rebuild the Retrofit instance
    public static void setBaseUrl(String url) {
        baseUrl = url;
        client.addInterceptor(logging);
        client.connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(String.class, new StringTypeAdapter())
                .setLenient()
                .serializeNulls()
                .create();
        // Replaces the cached instance, so later getRetrofit calls use url; API proxies already
        // made from the old instance keep sending requests to the old base URL.
        retrofit = new Retrofit.Builder()
                .client(client.build())
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
