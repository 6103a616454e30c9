/*
 * The onboarding controller's sources (see onboarddi.OnBoardModule): its stored state, the local
 * country data and the country API.
 */
package repository

import app.injection.OnBoardDataSources
import app.injection.OnBoardLocalDataSource
import app.injection.OnBoardRemoteDataSource
import javax.inject.Provider
import onboard.data.OnboardLocalDataSource

class RepositoryFactory(
    private val remote: Provider<*>,
    private val local: Provider<*>,
    private val state: Provider<*>,
    private val index: Int,
) : Provider<OnBoardDataSources> {
    override fun get(): OnBoardDataSources = when (index) {
        0 -> OnBoardDataSources(
            state.get() as OnboardLocalDataSource,
            local.get() as OnBoardLocalDataSource,
            remote.get() as OnBoardRemoteDataSource,
        )
        else -> throw AssertionError(index)
    }
}
