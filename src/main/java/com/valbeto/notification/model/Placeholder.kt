/*
 * Models one placeholder entry with optional key, value and default text plus an integer type,
 * read from JSON under one-letter names.
 */
package com.valbeto.notification.model

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Entity
@Serializable
data class Placeholder(
    @SerialName("k")
    val key: String? = null,
    @SerialName("v")
    val value: String? = null,
    @SerialName("d")
    val defaultValue: String? = null,
    @SerialName("t")
    val type: Int = 0,
) : Parcelable
