/*
 * One podcast episode as the app plays it: the story it belongs to, its audio URL, and what the
 * mini player, the media notification and the full player's deep link show of it. The fields are
 * those of PodcastFullDeepLinkData, which the mini player's link carries.
 */
package app.podcast.model

data class PodcastEpisode(
    @JvmField val source: String,
    @JvmField val storyId: Long,
    @JvmField val title: String? = null,
    @JvmField val slug: String? = null,
    @JvmField val thumbUrl: String? = null,
    @JvmField val podcastUrl: String,
    @JvmField val categoryColor: String? = null,
    @JvmField val catDisplayName: String? = null,
    @JvmField val shareUri: String? = null,
    @JvmField val duration: Long? = null,
    @JvmField val subSource: String? = null,
) {
    /** The episode's image, as the mini player and the notification's artwork read it */
    @JvmField val imageUrl: String? = thumbUrl

    /** The notification's second line: the episode's category */
    @JvmField val subtitle: String? = catDisplayName
}
