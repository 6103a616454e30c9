/*
 * Bundles the Android context and the current screen info into one object that screens receive as
 * their dependencies.
 */
package app.di2

import android.content.Context
import app.ui.base.ScreenInfo
import bookmark.ui.BookmarkData

/**
 * Dependencies to expose according to per screen needs
 */
class AppDependencies(
    @JvmField val context: Context,
    @JvmField val settings: ScreenInfo,
) {
    constructor(context: Context, settings: ScreenInfo, bookmarkData: BookmarkData) : this(context, settings)
}
