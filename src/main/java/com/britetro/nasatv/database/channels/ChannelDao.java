/*
 * Room DAO that writes LiveCategory rows, replacing a row with the same id. Extending ViewModel
 * lets ViewModelFactory return it.
 */
package com.britetro.nasatv.database.channels;

import androidx.lifecycle.ViewModel;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.britetro.nasatv.models.LiveCategory;

import java.util.List;

@Dao
public abstract class ChannelDao extends ViewModel {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<LiveCategory> items);
}
