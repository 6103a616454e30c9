/*
 * Carries two navigation flags for the sub-category feed, with showBottomBar defaulting to false
 * and showMiniPlayer to true. It converts them to and from a Bundle or a SavedStateHandle. Writers
 * and readers use the same key strings, and each reader falls back to the default when a key is
 * missing.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NewsSubCategoryFeedFragmentArgs(
  val showBottomBar: Boolean = false,
  val showMiniPlayer: Boolean = true
) : NavArgs {
  /**
   * Both keys are always written, so a round trip through fromBundle returns equal values.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("showBottomBar", this.showBottomBar)
    result.putBoolean("showMiniPlayer", this.showMiniPlayer)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("showBottomBar", this.showBottomBar)
    result.set("showMiniPlayer", this.showMiniPlayer)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewsSubCategoryFeedFragmentArgs {
      // The class loader is set on the bundle before any key is read.
      bundle.setClassLoader(NewsSubCategoryFeedFragmentArgs::class.java.classLoader)
      val __showBottomBar : Boolean
      // containsKey separates a missing key, which takes the default, from a stored false.
      if (bundle.containsKey("showBottomBar")) {
        __showBottomBar = bundle.getBoolean("showBottomBar")
      } else {
        __showBottomBar = false
      }
      val __showMiniPlayer : Boolean
      if (bundle.containsKey("showMiniPlayer")) {
        __showMiniPlayer = bundle.getBoolean("showMiniPlayer")
      } else {
        __showMiniPlayer = true
      }
      return NewsSubCategoryFeedFragmentArgs(__showBottomBar, __showMiniPlayer)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewsSubCategoryFeedFragmentArgs {
      val __showBottomBar : Boolean?
      if (savedStateHandle.contains("showBottomBar")) {
        __showBottomBar = savedStateHandle["showBottomBar"]
        // A key that is present but holds null is rejected with IllegalArgumentException rather
        // than given the default. Only an absent key gets false.
        if (__showBottomBar == null) {
          throw IllegalArgumentException("Argument \"showBottomBar\" of type boolean does not support null values")
        }
      } else {
        __showBottomBar = false
      }
      val __showMiniPlayer : Boolean?
      if (savedStateHandle.contains("showMiniPlayer")) {
        __showMiniPlayer = savedStateHandle["showMiniPlayer"]
        if (__showMiniPlayer == null) {
          throw IllegalArgumentException("Argument \"showMiniPlayer\" of type boolean does not support null values")
        }
      } else {
        // An absent key takes the same default as the constructor, true.
        __showMiniPlayer = true
      }
      return NewsSubCategoryFeedFragmentArgs(__showBottomBar, __showMiniPlayer)
    }
  }
}
