/*
 * Room DAO that watches FavoriteItem rows of one type. setType stores the type, and the
 * no-argument getFavorites queries with it. Call setType first, or type 0 is used.
 */
package com.britetro.nasatv.database.favorites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.room.Dao;
import androidx.room.Query;

import com.britetro.nasatv.models.FavoriteItem;

import java.util.List;

@Dao
public abstract class FavoriteDao extends ViewModel {
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public LiveData<List<FavoriteItem>> getFavorites() {
        return getFavorites(type);
    }

    @Query("SELECT * FROM FavoriteItem WHERE type = :type")
    protected abstract LiveData<List<FavoriteItem>> getFavorites(int type);
}
