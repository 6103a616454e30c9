/*
 * Adjusts a navigation request before it is carried out by matching its URI against two route
 * templates and returning a modified copy.
 */
package app.factory2

import android.net.Uri
import app.domain.usecase.SuspendUseCase
import app.login3.LoginRepository
import kotlinx.coroutines.CoroutineDispatcher

class NavigationUseCase(
    private val loginRepository: LoginRepository,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<NavigationData, NavigationData>(dispatcher) {

    override suspend fun execute(parameters: NavigationData): NavigationData {
        // Only the host, logininternal, is compared, so the placeholder query never matters.
        val loginInUri =
            Uri.parse("dbapp://logininternal/?source={source}&skippable={skippable}&loginMessage={loginMessage}&allowEditProfile={allowEditProfile}")
        var newParameter = parameters
        
        // Login screen check
        if (parameters.uri.host == loginInUri.host && loginRepository.isLoggedIn()) {
            // Blanks the URI when the user is already logged in, so the login screen is not
            // opened.
            newParameter = newParameter.copy(uri = Uri.EMPTY)
        }

        // Podcast mini player check
        val miniPlayerUri =
            Uri.parse("dbapp://podcast/mini/?source={source}&storyId={storyId}&shareUri={shareUri}&catDisplayName={catDisplayName}&title={title}&slug={slug}&thumbUrl={thumbUrl}&podcastUrl={podcastUrl}&categoryColor={categoryColor}&duration={duration}&subSource={subSource}")
        if ("${parameters.uri.host}${parameters.uri.path}" == "${miniPlayerUri.host}${miniPlayerUri.path}") {
            newParameter = newParameter.copy(isPodcastMiniPlayer = true)
        }

        return newParameter
    }
}
