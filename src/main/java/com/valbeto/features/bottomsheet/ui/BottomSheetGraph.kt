/*
 * The in-app prompt sheet's graph, laid out as the fragment's switch factories wired it, with plain
 * constructors: the stored sheets (bottom_sheet tables, app preferences, onboarding state), the
 * fetch and shown use cases and the telemetry over the sheet's screen info, up to
 * BottomSheetViewModel, whose factory the fragment reads.
 */
package com.valbeto.features.bottomsheet.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bottomsheet.usecase.BottomSheetShownUseCase
import app.bottomsheet.usecase.FetchBottomSheetUseCase
import app.database.DatabaseModule
import app.deeplink8.BottomSheetDeeplinkHolder
import app.di4.AppComponent
import app.di4.ViewModelFactory
import bottomsheet2.BottomSheetLocalDataSource
import bottomsheet2.BottomSheetRepository
import bottomsheet3.BottomSheetViewModel
import coroutines.CoroutinesModule
import dagger.internal.DoubleCheck
import javax.inject.Provider
import onboard.data.OnboardLocalDataSource
import telemetry.BottomSheetTelemetry

internal class BottomSheetGraph(
    holder: BottomSheetDeeplinkHolder,
    core: AppComponent,
    dispatchers: CoroutinesModule,
    database: DatabaseModule,
) {
    private val bottomSheetViewModel by lazy {
        val io = dispatchers.getIoScope()
        val repository = BottomSheetRepository(
            BottomSheetLocalDataSource(io, database.bottomSheetDao(), core.getConfig()),
            OnboardLocalDataSource(DoubleCheck.lazy(Provider { core.getGateway() }), io),
            core.getFeatureFlags(),
        )
        BottomSheetViewModel(
            holder.deeplinkData,
            FetchBottomSheetUseCase(repository, dispatchers.providesDefaultDispatcher()),
            BottomSheetShownUseCase(repository, io),
            BottomSheetTelemetry(requireNotNull(holder.navigator)),
        )
    }

    val viewModelFactory: ViewModelProvider.Factory = ViewModelFactory(
        mapOf<Class<out ViewModel>, Provider<ViewModel>>(BottomSheetViewModel::class.java to Provider { bottomSheetViewModel }),
    )
}
