/*
 * A serializable question record with an id, text and content type.
 */
package com.valbeto.libraries.contentfeedback.data.datasource.remote

import kotlinx.serialization.Serializable

@Serializable
data class QuestionDTO(val qid: String, val question: String, val contentType: String)
