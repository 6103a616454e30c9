package com.valbeto.libraries.migration.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

//Entity table may have type column
@Entity
data class FCMTopicInfo(
    @PrimaryKey()
    @ColumnInfo(name = "topic")
    var topic: String,

    @ColumnInfo(name = "DisplayName")
    var DisplayName: String,

    @ColumnInfo(name = "isSubscribe",defaultValue = "true")
    var isSubscribe: Boolean,

    @ColumnInfo(name = "type")
    var type: Int
)
