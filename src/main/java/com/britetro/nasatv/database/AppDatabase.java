/*
 * Defines the app's single Room database over seven entity classes and hands out one shared
 * instance through getInstance, which builds it on first use. Data access goes only through the
 * abstract DAO getters, whose bodies Room generates from this class. Main-thread queries are
 * allowed, so DAO calls can run on the UI thread without Room's check throwing.
 */
package com.britetro.nasatv.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.britetro.nasatv.database.category.CategoryDao;
import com.britetro.nasatv.database.channels.ChannelDao;
import com.britetro.nasatv.database.episodes.EpisodeDao;
import com.britetro.nasatv.database.favorites.FavoriteDao;
import com.britetro.nasatv.database.history.WatchHistoryDao;
import com.britetro.nasatv.database.livecategory.LiveCategoryDao;
import com.britetro.nasatv.database.livestream.LiveStreamDao;
import com.britetro.nasatv.database.movies.MovieDao;
import com.britetro.nasatv.database.progress.ProgressDao;
import com.britetro.nasatv.database.series.SeriesDao;
import com.britetro.nasatv.database.vodstream.VodStreamDao;
import com.britetro.nasatv.models.CategoryItem;
import com.britetro.nasatv.models.FavoriteItem;
import com.britetro.nasatv.models.LiveCategory;
import com.britetro.nasatv.models.LiveStream;
import com.britetro.nasatv.models.Series;
import com.britetro.nasatv.models.SeriesCategory;
import com.britetro.nasatv.models.VodStream;

/**
 * Room compares the stored schema with these entities when it opens the database, so changing an
 * entity means raising the version and supplying a migration.
 */
@Database(entities = {CategoryItem.class, LiveCategory.class, LiveStream.class, VodStream.class, Series.class, SeriesCategory.class, FavoriteItem.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Volatile so that a thread reading a non-null value also sees the fully built database from
    // the double-checked lock below.
    private static volatile AppDatabase instance;

    public abstract MovieDao            movieDao();

    public abstract SeriesDao           seriesDao();

    public abstract EpisodeDao          episodeDao();

    public abstract ChannelDao          channelDao();


    public abstract FavoriteDao  favoriteDao();

    public abstract CategoryDao categoryDao();

    public abstract LiveCategoryDao liveCategoryDao();

    public abstract LiveStreamDao liveStreamDao();

    public abstract VodStreamDao vodStreamDao();

    public abstract ProgressDao progressDao();

    public abstract WatchHistoryDao watchHistoryDao();




    private static AppDatabase buildDatabase(Context ctx) {
        // The file name fixes where the data lives on the device; a different name would open a
        // new, empty database.
        return Room.databaseBuilder(ctx, AppDatabase.class, "nasatv_db")
                .allowMainThreadQueries()
                .build();
    }

    // Only the first call's context builds the database; later calls ignore ctx and return the
    // same object.
    public static AppDatabase getInstance(Context ctx) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = buildDatabase(ctx);
                }
            }
        }
        return instance;
    }
}
