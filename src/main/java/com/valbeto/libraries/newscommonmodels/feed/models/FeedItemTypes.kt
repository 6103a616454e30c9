/*
 * Lists the known feed item kinds, each holding the wire string from FeedItemTypesKt that
 * FeedComponentSerializerFactory matches against; UNKNOWN's key has no serializer there.
 */
package com.valbeto.libraries.newscommonmodels.feed.models

enum class FeedItemTypes(val key: String) {
    UNKNOWN(UNKNOWN_FEED_ITEM),
    STORY(STORY_FEED_ITEM_TYPE),
    VIDEO_LIST(VIDEO_LIST_STORY_FEED_ITEM_TYPE),
    SECTION_HEADER(SECTION_HEADER_FEED_ITEM_TYPE),
    GENERIC_CARD(GENERIC_CARD_FEED_ITEM_TYPE),
    DIVIDER(DIVIDER_TYPE),
    SERIES(SERIES_TYPE),
    VIDEO_IMAGE_GALLERY(VIDEO_IMAGE_GALLERY_TYPE),
    IMAGE_STORY_GALLERY(IMAGE_STORY_GALLERY_TYPE),
    WEB_STORY(WEB_STORY_FEED_ITEM_TYPE)
}
