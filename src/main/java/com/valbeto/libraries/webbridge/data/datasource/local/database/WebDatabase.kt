/*
 * Room database holding web key-value pairs in a single table at schema version 2, without an
 * exported schema; the volatile instance field lets threads share one database object.
 */
package com.valbeto.libraries.webbridge.data.datasource.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.valbeto.library.web.data.datasource.local.database.model.WebKeyValuePair
import app.alrolin.WebKeyValueDao

@Database(
    entities = [
        WebKeyValuePair::class
    ],
    version = 2,
    exportSchema = false
)
abstract class WebDatabase : RoomDatabase() {

    abstract fun keyValuePairDao():WebKeyValueDao

    companion object {

        @Volatile
        @JvmField
        var instance:WebDatabase?=null

    }
}
