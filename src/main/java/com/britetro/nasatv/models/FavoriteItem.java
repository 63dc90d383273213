/*
 * Room entity holding a catalog item's favorite, locked and position state. The key is itemId plus
 * type, so one item id can have a separate row for each type.
 */
package com.britetro.nasatv.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(primaryKeys = {"itemId", "type"})
public class FavoriteItem {
    @NonNull
    public String itemId = "";
    public int type;
    public boolean favorite;
    public boolean locked;
    public int position;

    @NonNull
    public String getItemId() {
        return itemId;
    }

    public int getType() {
        return type;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getPosition() {
        return position;
    }
}
