/*
 * The privacy policy page the consent text links to (WebPageUrlProvider).
 */
package preferences

import android.content.Context
import app.database.AppContextModule
import javax.inject.Provider
import webpages.WebPageUrlProvider

class PreferenceFactory(
    private val appContextModule: AppContextModule,
    @Suppress("unused") private val context: Provider<*>,
    @Suppress("unused") private val kind: Int,
) : Provider<String> {
    override fun get() = (appContextModule.context.applicationContext as WebPageUrlProvider).privacyPolicyUrl()
}
