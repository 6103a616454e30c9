/*
 * The user-profile flow controller's graph (UserProfileFlowControllerFragment wires it by hand):
 * the login check over the app's stored login state, and the view model made from it and the
 * controller's tech log.
 */
package injection

import analytics.techlog.TechLogAnalytics
import androidx.lifecycle.ViewModel
import app.login3.IsLoggedInUseCase
import app.login3.LoginLocalDataSource
import app.login3.LoginRepository
import app.userprofile.UserProfileFlowControllerViewModel
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class RepositoryFactory(
    private val localDataSource: Provider<LoginLocalDataSource>,
    private val dispatcher: Provider<CoroutineDispatcher>,
) : Provider<IsLoggedInUseCase> {
    override fun get() = IsLoggedInUseCase(LoginRepository(localDataSource.get()), dispatcher.get())

    companion object {
        @JvmStatic
        fun create(localDataSource: Provider<LoginLocalDataSource>, dispatcher: Provider<CoroutineDispatcher>) =
            RepositoryFactory(localDataSource, dispatcher)
    }
}

class UserProfileFlowControllerViewModelFactory(
    private val isLoggedIn: Provider<IsLoggedInUseCase>,
    private val telemetry: Provider<TechLogAnalytics>,
) : Provider<ViewModel> {
    override fun get(): ViewModel = UserProfileFlowControllerViewModel(isLoggedIn.get(), telemetry.get())
}
