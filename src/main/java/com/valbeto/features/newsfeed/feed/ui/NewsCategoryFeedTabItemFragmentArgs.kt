/*
 * Holds the same two navigation arguments as NewsCategoryFeedFragmentArgs, but for the tab item
 * screen, where showBottomBar and showMiniPlayer both default to true. It writes them to a Bundle
 * or a SavedStateHandle under fixed key names and reads them back. Absent keys take the defaults,
 * so a round trip returns an equal object.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NewsCategoryFeedTabItemFragmentArgs(
  val showBottomBar: Boolean = true,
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
    public fun fromBundle(bundle: Bundle): NewsCategoryFeedTabItemFragmentArgs {
      bundle.classLoader = NewsCategoryFeedTabItemFragmentArgs::class.java.classLoader
      val __showBottomBar : Boolean
      // containsKey is checked because getBoolean alone would give false for a missing key. With
      // the check, an empty Bundle yields showBottomBar = true and showMiniPlayer = true.
      if (bundle.containsKey("showBottomBar")) {
        __showBottomBar = bundle.getBoolean("showBottomBar")
      } else {
        __showBottomBar = true
      }
      val __showMiniPlayer : Boolean
      if (bundle.containsKey("showMiniPlayer")) {
        __showMiniPlayer = bundle.getBoolean("showMiniPlayer")
      } else {
        __showMiniPlayer = true
      }
      return NewsCategoryFeedTabItemFragmentArgs(__showBottomBar, __showMiniPlayer)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        NewsCategoryFeedTabItemFragmentArgs {
      val __showBottomBar : Boolean?
      if (savedStateHandle.contains("showBottomBar")) {
        __showBottomBar = savedStateHandle["showBottomBar"]
        if (__showBottomBar == null) {
          throw IllegalArgumentException("Argument \"showBottomBar\" of type boolean does not support null values")
        }
      } else {
        // The bottom bar defaults to shown here, unlike in NewsCategoryFeedFragmentArgs where it
        // defaults to hidden.
        __showBottomBar = true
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
      return NewsCategoryFeedTabItemFragmentArgs(__showBottomBar, __showMiniPlayer)
    }
  }
}
