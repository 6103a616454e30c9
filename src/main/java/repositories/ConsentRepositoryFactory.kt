/*
 * The cookie policy page the consent text links to: the app's terms page (WebPageUrlProvider).
 */
package repositories

import android.content.Context
import app.database.AppContextModule
import javax.inject.Provider
import webpages.WebPageUrlProvider

class ConsentRepositoryFactory(
    private val appContextModule: AppContextModule,
    @Suppress("unused") private val context: Provider<*>,
    @Suppress("unused") private val kind: Int,
) : Provider<String> {
    override fun get() = (appContextModule.context.applicationContext as WebPageUrlProvider).termsAndConditionsUrl()
}
