/*
 * Typed navigation arguments for the category grid, with two flags: whether the bottom bar and the
 * mini player are shown. The arguments can be written to and read back from either a Bundle or a
 * SavedStateHandle, using the same keys and defaults. The bottom bar flag defaults to false and
 * the mini player flag to true.
 */
package com.valbeto.features.newsfeed.grid.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * These defaults must match the fallbacks in fromBundle and fromSavedStateHandle, so that a
 * missing key and a default-built instance agree.
 */
data class CategoryGridFragmentArgs(
    val showBottomBar: Boolean = false,
    val showMiniPlayer: Boolean = true
) : NavArgs {
    /**
     * Both keys are always written, so a round trip through fromBundle restores the exact values.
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
        fun fromBundle(bundle: Bundle): CategoryGridFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = CategoryGridFragmentArgs::class.java.classLoader
            val __showBottomBar : Boolean
            // A missing key falls back to the default, so an empty bundle gives showBottomBar
            // false and showMiniPlayer true.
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
            return CategoryGridFragmentArgs(
                __showBottomBar,
                __showMiniPlayer
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CategoryGridFragmentArgs {
            // The type is nullable because reading from the handle may return null, which the
            // check below turns into an error.
            val __showBottomBar : Boolean?
            if (savedStateHandle.contains("showBottomBar")) {
                __showBottomBar = savedStateHandle["showBottomBar"]
                // A key that is present but holds null fails fast, while an absent key falls back
                // to the default.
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
                __showMiniPlayer = true
            }
            return CategoryGridFragmentArgs(
                __showBottomBar,
                __showMiniPlayer
            )
        }
    }
}
