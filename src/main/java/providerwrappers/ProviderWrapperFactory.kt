/*
 * A wrapping binding of the widget series screen's graph: variant 8, the series repository over its API.
 */
package providerwrappers

import app.series.SeriesApi
import app.series.SeriesRepository
import javax.inject.Provider

class ProviderWrapperFactory(private val api: Provider<Any>, @Suppress("unused") private val variant: Int) : Provider<Any> {
    override fun get(): Any = SeriesRepository(api.get() as SeriesApi)
}
