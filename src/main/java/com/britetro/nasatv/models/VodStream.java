/*
 * Room entity for an on-demand stream, keyed by the panel's stream_id, with its name.
 */
package com.britetro.nasatv.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class VodStream {
    @PrimaryKey
    @SerializedName("stream_id")
    public int id;
    public String name;
}
