/*
 * Injected pair of remote and local bookmark sources, internal so that this module's operations
 * reach them directly.
 */
package app.bookmark3

import app.bookmark2.BookmarkBinder
import javax.inject.Inject
import local.BookmarkLocalDataSource

class BookmarkRepository @Inject constructor(
    internal val remote: BookmarkBinder,
    internal val local: BookmarkLocalDataSource
)
