/*
 * Wraps a ScreenInfo so it can be built with or without a Context argument.
 */
package app.categories.di

import android.content.Context
import app.ui.base.ScreenInfo

/**
 * Holds the screen info; a context passed to the secondary constructor is not kept.
 */
public class ConfigHolder constructor(public val settings: ScreenInfo) : section.ScreenInfoStore(settings) {
    public constructor(context: Context, settings: ScreenInfo) : this(settings)
}
