/*
 * Groups the feed's integer and string constants by meaning: local category state, feed update
 * state, the kind of UI to refresh, and gallery media type. Each group lives in the companion of a
 * source-retained annotation class, so the annotations are not kept past source and only the
 * constant values carry meaning when the app runs.
 */
package com.valbeto.features.newsfeed.feed.ui.constants

class FeedConstants {
  // local resource states
  @Retention(AnnotationRetention.SOURCE)
  annotation class LocalCategoryState {
    /**
     * Each group numbers its values from 0 upward and the numbers repeat across groups, so a value
     * only means something together with its group.
     */
    companion object {
      const val EMPTY_STATE = 0
      const val NO_CHANGE = 1
      const val LOCAL_FEED_CHANGED = 2
      const val LOCAL_FEED_NO_CHANGE = 3
    }
  }

  @Retention(AnnotationRetention.SOURCE)
  annotation class NewsFeedUpdateState {
    companion object {
      const val LOADED_REFRESHED = 0
      const val LOADED_UPDATED = 1
      const val PENDING = 2
    }
  }

  //To indicate what type of ui should be updated on feed fragment
  @Retention(AnnotationRetention.SOURCE)
  annotation class NewsFeedUiType {
    companion object {
      const val NONE = 0
      const val FEED_LIST = 1
      const val LOCAL_NEWS_EMPTY_STATE = 2
      const val LOCAL_FEED_LIST = 3
    }
  }

  @Retention(AnnotationRetention.SOURCE)
  annotation class VideoImageGalleryMediaType {
    companion object {
      /**
       * Media types are lowercase strings, so any equality check against them is case-sensitive.
       */
      const val Video = "video"
      const val Image = "image"
    }
  }

  companion object{
    const val LOAD_TIME_TACKING = "loadTimeTacking"
  }
}
