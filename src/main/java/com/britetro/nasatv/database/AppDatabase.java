package com.britetro.nasatv.database;

import android.content.Context;

import androidx.room.j;
import androidx.room.k;

import com.britetro.nasatv.database.channels.ChannelDao;
import com.britetro.nasatv.database.episodes.EpisodeDao;
import com.britetro.nasatv.database.favorites.FavoriteDao;
import com.britetro.nasatv.database.history.WatchHistoryDao;
import com.britetro.nasatv.database.movies.MovieDao;
import com.britetro.nasatv.database.progress.ProgressDao;
import com.britetro.nasatv.database.series.SeriesDao;

public abstract class AppDatabase extends k {

    /**
     * Volatile, so a thread that skips the lock still sees a fully built instance.
     */
    private static volatile AppDatabase instance;

    public abstract MovieDao            movieDao();

    public abstract SeriesDao           seriesDao();

    public abstract EpisodeDao          episodeDao();

    public abstract ChannelDao          channelDao();


    public abstract FavoriteDao  favoriteDao();

    public abstract ProgressDao progressDao();

    public abstract WatchHistoryDao watchHistoryDao();




    private static AppDatabase buildDatabase(Context ctx) {
        return (AppDatabase) j.a(ctx, AppDatabase.class, "nasatv_db")
                .a()
                .b();
    }

    /**
     * Only the first call's context is used; later contexts are ignored.
     */
    public static AppDatabase getInstance(Context ctx) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                // Checked again inside the lock because another thread may have built it while
                // this one waited.
                if (instance == null) {
                    instance = buildDatabase(ctx);
                }
            }
        }
        return instance;
    }
}
