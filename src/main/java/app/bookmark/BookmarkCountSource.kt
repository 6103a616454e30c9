/*
 * Only holds a BookmarkCountApi, exposed as a public property, and adds no behaviour of its own.
 */
package app.bookmark

internal class BookmarkCountSource(
    val bookmarkCountApi: BookmarkCountApi
)
