/*
 * The e-paper reader's graph (app.di5.AppComponent): kind 1 is the FTUE preferences over the
 * context.
 */
package ftue

import android.content.Context
import app.notifications.storage.ContextHolder
import ftue.data.FtueSharedPreferences
import javax.inject.Provider

class FtueSharedPreferencesFactory(
    @Suppress("UNUSED_PARAMETER") contextHolder: ContextHolder,
    private val context: Provider<Context>,
    private val kind: Int,
) : Provider<FtueSharedPreferences> {
    override fun get(): FtueSharedPreferences = when (kind) {
        1 -> FtueSharedPreferences(context.get())
        else -> throw AssertionError(kind)
    }
}
