/*
 * Room DAO that writes VodStream rows, replacing a row with the same id. Extending ViewModel lets
 * ViewModelFactory return it.
 */
package com.britetro.nasatv.database.vodstream;

import androidx.lifecycle.ViewModel;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.britetro.nasatv.models.VodStream;

import java.util.List;

@Dao
public abstract class VodStreamDao extends ViewModel {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<VodStream> items);
}
