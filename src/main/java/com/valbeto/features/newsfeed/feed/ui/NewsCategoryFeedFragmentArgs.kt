/*
 * Holds two boolean navigation arguments for the category feed screen and converts them to and
 * from a Bundle or a SavedStateHandle. Both directions use the same key strings, so a round trip
 * through either form gives back an equal object. A missing key falls back to the constructor
 * default: the bottom bar is hidden and the mini player is shown.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NewsCategoryFeedFragmentArgs(
  val showBottomBar: Boolean = false,
  val showMiniPlayer: Boolean = true
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("showBottomBar", this.showBottomBar)
    result.putBoolean("showMiniPlayer", this.showMiniPlayer)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["showBottomBar"] = this.showBottomBar
    result["showMiniPlayer"] = this.showMiniPlayer
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NewsCategoryFeedFragmentArgs {
      bundle.classLoader = NewsCategoryFeedFragmentArgs::class.java.classLoader
      val __showBottomBar : Boolean
      if (bundle.containsKey("showBottomBar")) {
        __showBottomBar = bundle.getBoolean("showBottomBar")
      } else {
        __showBottomBar = false
      }
      val __showMiniPlayer : Boolean
      // Without this containsKey check, getBoolean would return false for a missing key. That
      // would hide the mini player instead of keeping its default of true.
      if (bundle.containsKey("showMiniPlayer")) {
        __showMiniPlayer = bundle.getBoolean("showMiniPlayer")
      } else {
        __showMiniPlayer = true
      }
      return NewsCategoryFeedFragmentArgs(__showBottomBar, __showMiniPlayer)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewsCategoryFeedFragmentArgs {
      // Declared nullable because reading from a SavedStateHandle can yield null even when the key
      // is present.
      val __showBottomBar : Boolean?
      if (savedStateHandle.contains("showBottomBar")) {
        __showBottomBar = savedStateHandle["showBottomBar"]
        // A key that is present but mapped to null is rejected with an exception rather than
        // replaced by the default.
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
        // An absent key keeps the mini player on, matching the constructor default.
        __showMiniPlayer = true
      }
      return NewsCategoryFeedFragmentArgs(__showBottomBar, __showMiniPlayer)
    }
  }
}
