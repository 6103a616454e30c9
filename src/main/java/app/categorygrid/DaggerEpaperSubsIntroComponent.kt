/*
 * The e-paper subscription intro's graph, built by hand in the form its fragment calls: a builder
 * that takes the app component, the coroutines module, the intro's module and the database module,
 * and gives the factory of EpaperSubsIntroViewModel over the subscription repository.
 */
package app.categorygrid

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.database.DatabaseModule
import app.di.EpaperSubsIntroViewModel
import app.di.service.SubscriptionTracker
import app.premium.CreateOrderUsecase
import app.ui.base.ScreenInfo
import component.SubscriptionScreenGraph
import coroutines.CoroutinesModule
import dagger.internal.MapProviderFactory
import javax.inject.Provider
import subscription.usecase.FetchSubscriptionIntroUseCase
import viewmodelfactory.ViewModelFactoryProvider

/** The intro's own inputs: the context and the screen it is opened from */
class EpaperSubsIntroModule(val context: Context, val screenInfo: ScreenInfo)

/**
 * Private, so instances come only from Builder.build, and all wiring runs once in init.
 */
class DaggerEpaperSubsIntroComponent private constructor(
    appComponent: app.component.AppComponent,
    coroutinesModule: CoroutinesModule,
    module: EpaperSubsIntroModule,
    databaseModule: DatabaseModule,
) {
    private val factory: ViewModelProvider.Factory

    init {
        val graph = SubscriptionScreenGraph(module.context, appComponent, databaseModule)
        val io = coroutinesModule.providesIoDispatcher()
        // Made once outside the provider, so the order use case and every view model built by this
        // component share this one tracker.
        val tracker = SubscriptionTracker(module.screenInfo)
        // Capacity 1 matches the single view-model class registered below.
        val viewModels = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        // The lambda runs each time the factory is asked for this class and builds fresh use cases
        // each time. The graph, io and tracker stay the ones captured at init.
        viewModels.put(EpaperSubsIntroViewModel::class.java, Provider<ViewModel> {
            EpaperSubsIntroViewModel(
                FetchSubscriptionIntroUseCase(graph.commonRepository(), io),
                CreateOrderUsecase(graph.commonRepository(), tracker, io),
                tracker,
            )
        })
        // The factory provider is read once here, and viewModelFactory returns this same factory
        // on every call.
        factory = ViewModelFactoryProvider.create(viewModels.build()).get()
    }

    fun viewModelFactory(): ViewModelProvider.Factory = factory

    class Builder {
        private var appComponent: app.component.AppComponent? = null
        private var coroutinesModule: CoroutinesModule? = null
        private var module: EpaperSubsIntroModule? = null
        private var databaseModule: DatabaseModule? = null

        /**
         * Each setter returns the builder through apply, so calls chain in any order; setting a
         * value twice keeps the last one.
         */
        fun appComponent(component: app.component.AppComponent) = apply { appComponent = component }
        fun coroutinesModule(coroutines: CoroutinesModule) = apply { coroutinesModule = coroutines }
        fun epaperSubsIntroModule(intro: EpaperSubsIntroModule) = apply { module = intro }
        fun databaseModule(database: DatabaseModule) = apply { databaseModule = database }

        /**
         * Fails with IllegalStateException from checkNotNull when the app component, intro module
         * or database module was never set. A missing coroutines module falls back to a new
         * CoroutinesModule.
         */
        fun build() = DaggerEpaperSubsIntroComponent(
            checkNotNull(appComponent), coroutinesModule ?: CoroutinesModule(), checkNotNull(module), checkNotNull(databaseModule),
        )
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
