/*
 * The locally saved stories (the bookmark feed's table), which an unbookmark clears its story from.
 */
package local

import app.bookmark.data.BookmarkDao

class BookmarkLocalDataSource(val bookmarkDao: BookmarkDao)
