/*
 * Carries one "source" string between navigation destinations and defaults to "App Launch" when it
 * is absent. toBundle and toSavedStateHandle write it under the key "source", and the companion's
 * fromBundle and fromSavedStateHandle read it back from that key, so all four must agree on the
 * key and the default.
 */
package com.valbeto.features.newsfeed

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NavigationNewsArgs(
    val source: String = "App Launch"
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("source", this.source)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("source", this.source)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NavigationNewsArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = NavigationNewsArgs::class.java.classLoader
            val __source : String
            // A present key that holds null is rejected with IllegalArgumentException, while a
            // missing key falls back to the constructor's default.
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source") ?:
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            } else {
                __source = "App Launch"
            }
            return NavigationNewsArgs(
                source = __source
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NavigationNewsArgs {
            val __source : String?
            if (savedStateHandle.contains("source")) {
                // The handle lookup yields a nullable String here, so null is checked separately
                // before construction.
                __source = savedStateHandle["source"]
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                }
            } else {
                __source = "App Launch"
            }
            return NavigationNewsArgs(
                source = __source
            )
        }
    }
}
