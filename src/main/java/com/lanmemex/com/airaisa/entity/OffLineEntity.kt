/*
 * Room entity for the offline_data table, pairing a flight key with a JSON string.
 */
package com.lanmemex.com.airaisa.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "offline_data")
data class OffLineEntity(
    @PrimaryKey(autoGenerate = true)
    var primarykey: Int?=null,

    @ColumnInfo(name="flight_pk")
    val flightPk: Int? = null,

    @ColumnInfo(name="post_jsonString")
    var postEntity:String? = null

)
