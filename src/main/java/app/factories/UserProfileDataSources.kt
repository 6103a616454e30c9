/*
 * Bundles the local login, config, subscription and remote login sources that both profile
 * repositories read and write through.
 */
package app.factories

import app.login3.LoginLocalDataSource
import app.userconfig.ConfigLocalDataSource
import login.remote.LoginRemoteDataSource
import subscription.SubscriptionCommonLocalDataSource as SubscriptionLocalDataSource

class UserProfileDataSources(
    val localDataSource: LoginLocalDataSource,
    val configLocalDataSource: ConfigLocalDataSource,
    val subscriptionCommonLocalDataSource: SubscriptionLocalDataSource,
    val remoteDataSource: LoginRemoteDataSource,
) {

}
