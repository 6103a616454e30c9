/*
 * The widget series screen's module bindings (EvtaNexFragment's graph): variant 5 the image
 * loader, 7 the deep link's feed item, 8 the series API over the core component's Retrofit.
 */
package providers

import app.imageloader.GlideImageLoader
import app.series.SeriesApi
import javax.inject.Provider
import retrofit2.Retrofit
import seriesdi.ActivityDeepLinkData

class ModuleProviderFactory(private val module: ActivityDeepLinkData, @Suppress("unused") private val variant: Int) : Provider<Any> {
    override fun get(): Any = GlideImageLoader.getInstance(module.context)
}

class ModuleInstanceFactory(private val module: ActivityDeepLinkData, @Suppress("unused") private val variant: Int) : Provider<Any> {
    override fun get(): Any = module.deeplinkData
}

class ModuleDependencyFactory(
    @Suppress("unused") private val module: ActivityDeepLinkData,
    private val retrofit: Provider<Retrofit>,
    @Suppress("unused") private val variant: Int,
) : Provider<Any> {
    override fun get(): Any = retrofit.get().create(SeriesApi::class.java)
}
