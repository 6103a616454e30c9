/*
 * Room entity storing, per caller-supplied id, the action, feed and detail URLs, and analytics
 * labels of a prime brand.
 */
package com.valbeto.libraries.migration.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PrimeBrandInfo(

    @PrimaryKey(autoGenerate = false)
    var id: String? = null,
    var action: String? = null,
    var feedUrl: String? = null,
    var detailUrl: String? = null,
    var gaScreen: String? = null,
    var gaEventLabel: String? = null,
    var gaArticle: String? = null
)
