/*
 * The font-size chooser's graph: its view model over the reader settings of the core component,
 * with the get and save use cases on the IO dispatcher and the screen's session tracker.
 */
package app.categorygrid

import analytics.tracking.SessionEventTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di4.AppComponent
import app.di4.ViewModelFactory
import app.theme.data.AppThemeLocalDataSource
import app.theme.usecase.GetFontSizeUseCase
import app.theme.usecase.SaveFontSizeUseCase
import app.ui.listeners.FontSizeViewModel
import apptheme.AppThemeHolder
import coroutines.CoroutinesModule
import javax.inject.Provider

class FontSizeComponent(
    private val fontSizeModule: FontSizeModule,
    private val coreComponent: AppComponent,
    private val coroutinesModule: CoroutinesModule,
) {
    val viewModelFactoryProvider: Provider<ViewModelProvider.Factory> = Provider {
        val themeHolder = AppThemeHolder(AppThemeLocalDataSource { coreComponent.getAdConfig() })
        val io = coroutinesModule.providesIoDispatcher()
        ViewModelFactory(mapOf(FontSizeViewModel::class.java to Provider<ViewModel> {
            FontSizeViewModel(
                SessionEventTracker(fontSizeModule.screenInfo),
                GetFontSizeUseCase(themeHolder, io),
                SaveFontSizeUseCase(themeHolder, io),
            )
        }))
    }
}
