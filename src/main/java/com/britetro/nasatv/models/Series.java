/*
 * Room entity for a series keyed by series_id. toString returns the name, which the list adapters
 * show.
 */
package com.britetro.nasatv.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class Series {
    @PrimaryKey
    @SerializedName("series_id")
    public int id;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
