/*
 * The rashi list's graph, laid out as the fragment's switch factories wired it, with plain
 * constructors: the rashi database and its page-head setting, the rashi list from the server
 * (GET /api/2.0/lists/rashi), up to RalmetoViewModel, whose factory the fragment reads.
 */
package com.valbeto.features.ralmeto.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di4.AppComponent
import app.di4.ViewModelFactory
import app.provider.RalmetoDaoSourceImpl
import app.provider.RalmetoDao_Provides_ProvideFactoryFactory
import app.ralmeto.RalmetoSettingsPref
import app.ui.base.ScreenInfo
import coroutines.CoroutinesModule
import features.ralmeto.viewmodel.RalmetoViewModel
import horoscope.ObserveRashifalUseCase
import javax.inject.Provider
import ralmeto.RalmetoApi
import ralmeto.RalmetoDataSource
import screen.info.ScreenInfoHolder

internal class RalmetoGraph(appContext: Context, screenInfo: ScreenInfo, core: AppComponent, dispatchers: CoroutinesModule) {
    private val ralmetoViewModel by lazy {
        RalmetoViewModel(
            ObserveRashifalUseCase(
                app.lorsano.RalmetoRepository(
                    app.horoscope.RalmetoRepository(
                        RalmetoDaoSourceImpl(RalmetoDao_Provides_ProvideFactoryFactory(appContext)).database(),
                        Provider { RalmetoSettingsPref(appContext) },
                    ),
                    RalmetoDataSource(core.provideRetrofit().create(RalmetoApi::class.java)),
                ),
                dispatchers.providesIoDispatcher(),
            ),
            ScreenInfoHolder(screenInfo),
            screenInfo,
        )
    }

    val viewModelFactory: ViewModelProvider.Factory = ViewModelFactory(
        mapOf<Class<out ViewModel>, Provider<ViewModel>>(RalmetoViewModel::class.java to Provider { ralmetoViewModel }),
    )
}
