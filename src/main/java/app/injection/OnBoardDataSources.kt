/*
 * Groups the onboarding data sources. Two separate local types appear here, OnboardLocalDataSource
 * and OnBoardLocalDataSource, differing only in letter case.
 */
package app.injection

import onboard.data.OnboardLocalDataSource

class OnBoardDataSources(
    internal val localDataSource: OnboardLocalDataSource,
    internal val onBoardLocalDataSource: OnBoardLocalDataSource,
    internal val onBoardRemoteDataSource: OnBoardRemoteDataSource
)
