/*
 * Room entity storing one banner configuration row per id, with every field kept as nullable text
 * except the isAdded flag.
 */
package com.valbeto.libraries.migration.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The caller must set id itself, since the key is not generated.
 */
@Entity
data class BannerInfo(
    @PrimaryKey(autoGenerate = false)
    var id: String? = null,

    var addedOnMenu: String? = null,
    var enableImgBanner: String? = null,
    var bannerUrl: String? = null,
    var catPos: String? = null,

    var catHomePos: String? = null,
    var actionName: String? = null,
    var actionType: String? = null,
    var actionValue: String? = null,
    var gaScreen: String? = null,
    var gdprBlock: String? = null,
    var isAdded: Boolean = false,
)
