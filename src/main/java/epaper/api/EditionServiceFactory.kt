/*
 * The e-paper reader's graph (app.di5.AppComponent): kind 0 is the edition service over the
 * edition API.
 */
package epaper.api

import javax.inject.Provider

class EditionServiceFactory(
    private val api: Provider<EpaperEditionApi>,
    private val kind: Int,
) : Provider<EpaperEditionService> {
    override fun get(): EpaperEditionService = when (kind) {
        0 -> EpaperEditionService(api.get())
        else -> throw AssertionError(kind)
    }
}
