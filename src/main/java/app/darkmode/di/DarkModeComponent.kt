/*
 * The dark-mode chooser's graph: its view model over the reader settings of the core component,
 * with the get and save use cases on the IO dispatcher and the screen's event tracker.
 */
package app.darkmode.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.darkmode.ui.DarkModeViewModel
import app.di4.AppComponent
import app.di4.ViewModelFactory
import app.theme.data.AppThemeLocalDataSource
import app.theme.usecase.GetDarkModeUseCase
import app.theme.usecase.SaveDarkModeUseCase
import analytics.tracking.EventTracker
import apptheme.AppThemeHolder
import coroutines.CoroutinesModule
import javax.inject.Provider

class DarkModeComponent(
    private val darkModeModule: DarkModeModule,
    private val coreComponent: AppComponent,
    private val coroutinesModule: CoroutinesModule,
) {
    val viewModelFactoryProvider: Provider<ViewModelProvider.Factory> = Provider {
        val themeHolder = AppThemeHolder(AppThemeLocalDataSource { coreComponent.getAdConfig() })
        val io = coroutinesModule.providesIoDispatcher()
        ViewModelFactory(mapOf(DarkModeViewModel::class.java to Provider<ViewModel> {
            DarkModeViewModel(
                SaveDarkModeUseCase(themeHolder, io),
                GetDarkModeUseCase(themeHolder, io),
                EventTracker(darkModeModule.screenInfo),
            )
        }))
    }
}
