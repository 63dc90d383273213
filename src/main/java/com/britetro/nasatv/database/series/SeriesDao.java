/*
 * Room DAO for Series rows. insertAll replaces rows with the same id, and getAll returns every
 * series sorted by name, synchronously.
 */
package com.britetro.nasatv.database.series;

import androidx.lifecycle.ViewModel;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.britetro.nasatv.models.Series;

import java.util.List;

@Dao
public abstract class SeriesDao extends ViewModel {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<Series> items);

    @Query("SELECT * FROM Series ORDER BY name")
    public abstract List<Series> getAll();
}
