/*
 * Holds the source of a bookmark request and returns its generated serializer and a dbapp URI
 * template.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
class BookmarkDeeplinkData(val source: String) : TypedSerializerKey<BookmarkDeeplinkData>() {
    override fun getSerializer(): KSerializer<BookmarkDeeplinkData> {
        return serializer()
    }

    override fun getTypeName(): String {
        // {source} is the template's only placeholder, matching the single constructor property.
        return "dbapp://bookmark/?source={source}"
    }
}
