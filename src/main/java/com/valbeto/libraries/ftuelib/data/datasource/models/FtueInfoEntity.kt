/*
 * One ftue_info table row keyed by id; screen and session fall back to defaults when omitted.
 */
package com.valbeto.libraries.ftuelib.data.datasource.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Serializable
@Entity(tableName = "ftue_info")
internal data class FtueInfoEntity(
  @PrimaryKey @JvmField val id: Int,
  @JvmField val screen: String? = "",
  @JvmField val session: Int? = -1,
)
