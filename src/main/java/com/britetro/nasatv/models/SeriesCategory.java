/*
 * Room entity for a series category, keyed by the panel's category_id and named by category_name.
 */
package com.britetro.nasatv.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class SeriesCategory {
    @PrimaryKey
    @SerializedName("category_id")
    public int id;
    @SerializedName("category_name")
    public String name;
}
