/*
 * Room DAO that writes SeriesCategory rows, replacing any row with the same id. It is a ViewModel
 * so ViewModelFactory can provide it.
 */
package com.britetro.nasatv.database.livecategory;

import androidx.lifecycle.ViewModel;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.britetro.nasatv.models.SeriesCategory;

import java.util.List;

@Dao
public abstract class LiveCategoryDao extends ViewModel {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<SeriesCategory> items);
}
