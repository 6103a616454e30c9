/*
 * The e-paper subscription screens' module: the application context and the screen's info, which
 * app.di5.MultiProvider 1 reads as a ScreenInfoSource and AppServiceFactory 3 takes as the owner of
 * the subscription API.
 */
package app.di.viewmodel

import android.content.Context
import app.ui.base.ScreenInfo
import modules.ScreenInfoSource

class SubscriptionDataSource(@JvmField val applicationContext: Context, screenInfo: ScreenInfo) : ScreenInfoSource(screenInfo)
