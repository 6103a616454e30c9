/*
 * The onboarding controller's country API source and use cases (see onboarddi.OnBoardModule), each
 * use case over the onboarding sources and a dispatcher: marking onboarding done (sync), whether
 * the detected country is outside India (read), and whether the GDPR consent dialog is due (update).
 */
package factories

import app.injection.CountryApi
import app.injection.OnBoardDataSources
import app.injection.OnBoardRemoteDataSource
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import onboard.domain.IsNonIndianCountryUseCase
import onboard.domain.MarkNewOnBoardCompleteUseCase
import onboard.domain.ShowGdprConsentDialogUseCase
import retrofit2.Retrofit

class RemoteDataSourceFactory(
    private val retrofit: Provider<Retrofit>,
    val dispatcher: Provider<CoroutineDispatcher>,
) : Provider<OnBoardRemoteDataSource> {
    override fun get() = OnBoardRemoteDataSource(retrofit.get().create(CountryApi::class.java))

    companion object {
        @JvmStatic
        fun create(retrofit: Provider<Retrofit>, dispatcher: Provider<CoroutineDispatcher>) = RemoteDataSourceFactory(retrofit, dispatcher)
    }
}

class SyncUseCaseFactory(
    private val sources: Provider<OnBoardDataSources>,
    private val dispatcher: Provider<CoroutineDispatcher>,
    private val index: Int,
) : Provider<Any> {
    override fun get(): Any = when (index) {
        10 -> MarkNewOnBoardCompleteUseCase(sources.get(), dispatcher.get())
        else -> throw AssertionError(index)
    }
}

class ReadUseCaseFactory(
    private val sources: Provider<OnBoardDataSources>,
    private val dispatcher: Provider<CoroutineDispatcher>,
    private val index: Int,
) : Provider<Any> {
    override fun get(): Any = when (index) {
        15 -> IsNonIndianCountryUseCase(sources.get(), dispatcher.get())
        else -> throw AssertionError(index)
    }
}

class UpdateUseCaseFactory(
    private val sources: Provider<OnBoardDataSources>,
    private val dispatcher: Provider<CoroutineDispatcher>,
    private val index: Int,
) : Provider<Any> {
    override fun get(): Any = when (index) {
        15 -> ShowGdprConsentDialogUseCase(sources.get(), dispatcher.get())
        else -> throw AssertionError(index)
    }
}
