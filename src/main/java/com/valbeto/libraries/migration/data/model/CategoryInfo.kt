/*
 * Room entity for a category row keyed by a caller-supplied id, holding its names, color, feed and
 * detail URLs, and tracking fields.
 */
package com.valbeto.libraries.migration.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * parentId holds another row's id as plain text, and no foreign key ties the two rows together.
 */
@Entity
data class CategoryInfo(

    @PrimaryKey(autoGenerate = false)
    var id: String? = null,
    var menuName: String? = null,
    var displayName: String? = null,
    var color: String? = null,
    var parentId: String? = null,
    var feedUrl: String? = null,
    var detailUrl: String? = null,
    var action: String? = null,
    var gaScreen: String? = null,
    var gdprBlock: Int = 0,
    var extraVlues: String? = null,
    var gaEventLabel: String? = null,
    var gaArticle: String? = null,
    var iconHamberger: String? = null,
    var isNew: String? = null
)
