/*
 * Holds an author's numeric id and text, compared by value.
 */
package com.valbeto.libraries.newscommonmodels.models

data class Author(val id: Long, val text: String)
