/*
 * Room entity and Gson model for one category. The panel's category_id, category_name and
 * parent_id fill id, name and parentId, while locked and position are set on the device through
 * their setters.
 */
package com.britetro.nasatv.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class CategoryItem {
    /**
     * The string key must not be null. CategoryDao's REPLACE insert overwrites any row with the
     * same id.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("category_id")
    public String id;
    @SerializedName("category_name")
    public String name;
    @SerializedName("parent_id")
    public int parentId;
    public boolean locked;
    public int position;

    public CategoryItem(@NonNull String id, String name, int parentId, boolean locked, int position) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.locked = locked;
        this.position = position;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
