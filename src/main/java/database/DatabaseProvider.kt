/*
 * The post-jobs controller's application context, taken from its screen's dependencies. Id 6 is
 * the one its graph asks for.
 */
package database

import android.content.Context
import app.deps.AppDependencies
import javax.inject.Provider

class DatabaseProvider(private val module: AppDependencies, private val id: Int) : Provider<Context> {
    override fun get(): Context = module.context
}
