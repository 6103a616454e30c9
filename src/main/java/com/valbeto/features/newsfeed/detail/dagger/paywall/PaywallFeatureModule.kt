/*
 * Dagger module that gives the paywall nudge graph the ScreenInfo and application Context it was
 * constructed with, unchanged on every request.
 */
package com.valbeto.features.newsfeed.detail.dagger.paywall

import android.content.Context
import dagger.Module
import dagger.Provides
import app.ui.base.ScreenInfo

@Module
class PaywallFeatureModule(
    private val screenInfo: ScreenInfo,
    private val appContext: Context,
) {
    @Provides
    fun provideScreenInfo(): ScreenInfo = screenInfo

    @Provides
    fun provideAppContext(): Context = appContext
}
