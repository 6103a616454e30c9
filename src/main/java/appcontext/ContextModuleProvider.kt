/*
 * A value that a screen's graph reads from the application context. Id 5 yields the post-jobs web
 * page's URL, which the Application names (WebPageUrlProvider).
 */
package appcontext

import android.content.Context
import app.deps.AppDependencies
import javax.inject.Provider
import webpages.WebPageUrlProvider

class ContextModuleProvider(
    private val module: AppDependencies,
    private val context: Provider<Context>,
    private val id: Int,
) : Provider<Any> {
    override fun get(): Any = when (id) {
        5 -> (context.get() as WebPageUrlProvider).postJobUrl()
        else -> throw AssertionError(id)
    }
}
