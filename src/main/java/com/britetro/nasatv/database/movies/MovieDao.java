/*
 * Room DAO that declares no queries. It is a ViewModel so ViewModelFactory can supply it.
 */
package com.britetro.nasatv.database.movies;

import androidx.lifecycle.ViewModel;
import androidx.room.Dao;

@Dao
public abstract class MovieDao extends ViewModel {
}
