/*
 * Maps an edition response's short JSON keys to readable Kotlin properties with
 * kotlinx.serialization. Page entries decode into EditionInfo, and the optional subscription block
 * decodes into EpaperEditionStatusDTO.
 */
package com.valbeto.epaper.epaperedition.data.remotedatasource

import com.valbeto.epaper.epaperedition.data.model.EditionInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload that lacks any key still decodes: numbers become 0,
 * strings become empty, pages become an empty list and the subscription block becomes null.
 */
@Serializable
data class EditionApiResponse(
    @SerialName("stat")      val stat: String               = "",
    @SerialName("statCode")  val statCode: Int              = 0,
    @SerialName("dispMsg")   val displayMsg: String         = "",
    @SerialName("edDate")    val editionDate: String        = "",
    @SerialName("dispDate")  val displayDate: String        = "",
    @SerialName("edName")    val editionName: String        = "",
    @SerialName("edCode")    val editionCode: Int           = 0,
    @SerialName("pgs")       val editionList: List<EditionInfo> = emptyList(),
    @SerialName("ss")        val subscriptionStatus: EpaperEditionStatusDTO? = null,
)
