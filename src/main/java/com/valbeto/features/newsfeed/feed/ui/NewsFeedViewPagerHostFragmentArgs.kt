/*
 * Carries three boolean navigation flags for the news-feed pager host and converts them to and
 * from a Bundle or a SavedStateHandle. Both writers store every flag under its property name, and
 * both readers look up those same keys. A round trip through either container therefore gives back
 * an equal object. A flag whose key is absent falls back to true, which matches the constructor
 * defaults.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All three flags default to true, so NewsFeedViewPagerHostFragmentArgs() has every flag set.
 */
data class NewsFeedViewPagerHostFragmentArgs(
    val showBottomBar: Boolean = true,
    val showMiniPlayer: Boolean = true,
    val isHome: Boolean = true
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showBottomBar", this.showBottomBar)
        result.putBoolean("showMiniPlayer", this.showMiniPlayer)
        result.putBoolean("isHome", this.isHome)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["showBottomBar"] = this.showBottomBar
        result["showMiniPlayer"] = this.showMiniPlayer
        result["isHome"] = this.isHome
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsFeedViewPagerHostFragmentArgs {
            // This changes the caller's Bundle by replacing its class loader before the reads
            // below.
            bundle.classLoader = NewsFeedViewPagerHostFragmentArgs::class.java.classLoader
            val __showBottomBar : Boolean
            // A missing key yields true, not getBoolean's false default. For example, a Bundle
            // holding only showMiniPlayer=false gives (true, false, true).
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
            val __isHome : Boolean
            if (bundle.containsKey("isHome")) {
                __isHome = bundle.getBoolean("isHome")
            } else {
                __isHome = true
            }
            return NewsFeedViewPagerHostFragmentArgs(__showBottomBar, __showMiniPlayer, __isHome)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NewsFeedViewPagerHostFragmentArgs {
            // The value is read as a nullable Boolean, so a key stored with a null value can be
            // told apart from an absent key.
            val __showBottomBar : Boolean?
            if (savedStateHandle.contains("showBottomBar")) {
                __showBottomBar = savedStateHandle["showBottomBar"]
                // A key that is present but holds null is rejected with IllegalArgumentException
                // rather than defaulted. Only an absent key falls back to true.
                if (__showBottomBar == null) {
                    throw IllegalArgumentException("Argument \"showBottomBar\" of type boolean does not support null values")
                }
            } else {
                __showBottomBar = true
            }
            val __showMiniPlayer : Boolean?
            if (savedStateHandle.contains("showMiniPlayer")) {
                __showMiniPlayer = savedStateHandle["showMiniPlayer"]
                if (__showMiniPlayer == null) {
                    throw IllegalArgumentException("Argument \"showMiniPlayer\" of type boolean does not support null values")
                }
            } else {
                __showMiniPlayer = true
            }
            val __isHome : Boolean?
            if (savedStateHandle.contains("isHome")) {
                __isHome = savedStateHandle["isHome"]
                if (__isHome == null) {
                    throw IllegalArgumentException("Argument \"isHome\" of type boolean does not support null values")
                }
            } else {
                __isHome = true
            }
            return NewsFeedViewPagerHostFragmentArgs(__showBottomBar, __showMiniPlayer, __isHome)
        }
    }
}
