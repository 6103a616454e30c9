/*
 * The magazine list's API (kind 3: MagazineApiService over the app component's Retrofit).
 */
package network

import app.categorygrid.MagazineContextModule
import di.factories.MagazineApiService
import javax.inject.Provider

/**
 * Gives the magazine API service for kind 3; contextModule is taken but never read.
 */
class NetworkFactory(
    @Suppress("UNUSED_PARAMETER") contextModule: MagazineContextModule,
    private val appComponent: Provider<app.component.AppComponent>,
    private val kind: Int,
) : Provider<MagazineApiService> {
    /**
     * Each call asks the app component for its Retrofit and creates a new service proxy; any kind
     * other than 3 throws AssertionError carrying that kind.
     */
    override fun get(): MagazineApiService = when (kind) {
        3 -> appComponent.get().provideRetrofit().create(MagazineApiService::class.java)
        else -> throw AssertionError(kind)
    }
}
