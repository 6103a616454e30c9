/*
 * Gives the article font size from ReaderSettings, either as a direct read or as a Flow that emits
 * again when that setting changes. The listener is added when collection starts and removed when
 * it stops.
 */
package com.valbeto.features.newsfeed.detail.domain

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import preferences.BasePreferences
import app.settings2.ReaderSettings

class ArticleFontRepository(private val appThemeSharedPreferences: ReaderSettings) {

    val fontSize
        get() = appThemeSharedPreferences.articleFontSize

    private inline fun <T> getSharedPrefAsFlow(
        key: ReaderSettings.Key,
        crossinline getValue: () -> T
    ): Flow<T> = callbackFlow {
        // Collectors receive the current value at once, not only after the next change.
        send(getValue())
        val sharedPrefListener = object : BasePreferences.SharedPrefListener {
            override fun onSharedPrefChanged(prefKey: String?) {
                // The listener hears every preference key, so other keys are ignored here.
                if (key.key == prefKey) {
                    trySend(getValue())
                }
            }
        }
        appThemeSharedPreferences.addListener(sharedPrefListener)
        // Suspends until the collector cancels, then unregisters the listener so it does not
        // outlive the flow.
        awaitClose {
            appThemeSharedPreferences.removeListener(sharedPrefListener)
        }
    }

    fun getFontSizeAsFlow(): Flow<Int> = getSharedPrefAsFlow(
        key = ReaderSettings.Key.ARTICLE_FONT_SIZE,
        getValue = { appThemeSharedPreferences.articleFontSize }
    )
}
