/*
 * Hands the app's Retrofit to SocialCountsUseCases.
 */
package app.qualelia.di

import core.CoreComponent
import javax.inject.Provider
import retrofit2.Retrofit

class NetworkBuilderProvider(private val component: CoreComponent) : Provider<Retrofit> {
    override fun get(): Retrofit = component.provideRetrofit()
}
