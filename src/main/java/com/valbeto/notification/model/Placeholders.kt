/*
 * Carries a single default name, read from the JSON key "#name#", stored in Room column
 * ph_default_name, and empty when absent.
 */
package com.valbeto.notification.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Entity
@Serializable
data class Placeholders(
    @ColumnInfo(name = "ph_default_name")
    @SerialName("#name#")
    val defaultName: String = "",
) : Parcelable
