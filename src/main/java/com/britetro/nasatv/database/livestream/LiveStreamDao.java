/*
 * Room DAO that writes LiveStream rows, replacing a row with the same id. Extending ViewModel lets
 * ViewModelFactory return it.
 */
package com.britetro.nasatv.database.livestream;

import androidx.lifecycle.ViewModel;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.britetro.nasatv.models.LiveStream;

import java.util.List;

@Dao
public abstract class LiveStreamDao extends ViewModel {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<LiveStream> items);
}
