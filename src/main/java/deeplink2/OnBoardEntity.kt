/*
 * What OnboardUseCase reads from the onboarding store for the deep-link code: the count of app
 * sessions so far, which is 0 until the first session has been counted (DeepLinkResolveViewModel
 * treats that as "first opened through a link").
 */
package deeplink2

import onboard.data.OnboardLocalDataSource

typealias OnBoardEntity = Long

internal val OnboardLocalDataSource.onBoard: OnBoardEntity get() = getSessionCount()
