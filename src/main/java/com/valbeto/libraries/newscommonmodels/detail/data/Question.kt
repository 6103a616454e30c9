/*
 * Serializable question identified by qid, carrying its text and an integer value.
 */
package com.valbeto.libraries.newscommonmodels.detail.data

import kotlinx.serialization.Serializable

/**
 * value becomes -1 when the JSON omits it.
 */
@Serializable
data class Question(
    val qid: String,
    val question: String,
    val value: Int = -1
)
