/*
 * The consent use cases' repository: the onboarding local data source, held once per graph.
 */
package usecases

import onboard.data.OnboardLocalDataSource
import onboarding2.OnboardingDataSourceHolder
import javax.inject.Provider

class DataSourceUseCaseFactory(
    private val dataSource: Provider<OnboardLocalDataSource>,
    @Suppress("unused") private val kind: Int,
) : Provider<OnboardingDataSourceHolder> {
    override fun get() = OnboardingDataSourceHolder(dataSource.get())
}
