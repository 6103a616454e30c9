/*
 * The English name of a category as the series deep link carries it (catEngName): the feed's
 * English category name as it stands, or none.
 */
package com.valbeto.libraries.newscommonmodels.feed

fun String?.toCategoryEngName(): String? = this?.trim()
