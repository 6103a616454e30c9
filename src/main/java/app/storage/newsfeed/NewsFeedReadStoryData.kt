/*
 * Read state of one story with an optional last-modified timestamp.
 */
package app.storage.newsfeed

data class NewsFeedReadStoryData(
    val storyId: Long,
    val hadRead: Boolean,
    val lastModifiedTimestamp: Long?
)
