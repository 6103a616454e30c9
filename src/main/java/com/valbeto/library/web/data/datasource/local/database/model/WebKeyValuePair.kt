/*
 * One stored key and its value for the web bridge, a row of the WebKeyValuePair table of
 * WebDatabase. A pair stored under an existing key replaces it.
 */
package com.valbeto.library.web.data.datasource.local.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class WebKeyValuePair(
    @PrimaryKey @JvmField val key: String,
    @JvmField val value: String,
)
