/*
 * Room entity and Gson model for a category keyed by the panel's integer category_id. The favorite
 * and position values are kept on the device.
 */
package com.britetro.nasatv.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class LiveCategory {
    @PrimaryKey
    @SerializedName("category_id")
    public int id;
    @SerializedName("category_name")
    public String name;
    public boolean favorite;
    public int position;

    /**
     * Returns the int key boxed as an Integer.
     */
    public Integer getId() {
        return id;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
