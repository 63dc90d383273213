/*
 * Room DAO that writes CategoryItem rows, replacing any row with the same id. It extends ViewModel
 * so ViewModelFactory can return it.
 */
package com.britetro.nasatv.database.category;

import androidx.lifecycle.ViewModel;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.britetro.nasatv.models.CategoryItem;

import java.util.List;

@Dao
public abstract class CategoryDao extends ViewModel {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<CategoryItem> items);
}
