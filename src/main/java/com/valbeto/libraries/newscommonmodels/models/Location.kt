/*
 * Holds a location's numeric id and text, compared by value.
 */
package com.valbeto.libraries.newscommonmodels.models

data class Location(val id: Long, val text: String)
