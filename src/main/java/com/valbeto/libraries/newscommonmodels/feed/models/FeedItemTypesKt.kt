/*
 * Wire strings for feed item types, compared exactly against the "type" field, with mixed styles
 * such as "generic_card" beside "videoList". JvmName fixes the Java facade class name as
 * FeedItemTypesKt.
 */
@file:JvmName("FeedItemTypesKt")

package com.valbeto.libraries.newscommonmodels.feed.models

const val UNKNOWN_FEED_ITEM = "unknown"

const val STORY_FEED_ITEM_TYPE = "story"

const val VIDEO_LIST_STORY_FEED_ITEM_TYPE = "videoList"

const val SECTION_HEADER_FEED_ITEM_TYPE = "sectionHeader"

const val GENERIC_CARD_FEED_ITEM_TYPE = "generic_card"

const val DIVIDER_TYPE = "divider"

const val SERIES_TYPE = "series"

const val VIDEO_IMAGE_GALLERY_TYPE = "videoGallery"

const val IMAGE_STORY_GALLERY_TYPE = "imageStoryGallery"

const val WEB_STORY_FEED_ITEM_TYPE = "webStory"
