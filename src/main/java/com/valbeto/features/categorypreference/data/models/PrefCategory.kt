/*
 * Holds one category the user can pick, serializable, with a mutable selected flag that starts
 * false.
 */
package com.valbeto.features.categorypreference.data.models

import kotlinx.serialization.Serializable

@Serializable
data class PrefCategory(val id: Long,
                   val nameEn: String,
                   val displayName : String,
                   val imageUrl: String,
                        var selected : Boolean = false
                        )
