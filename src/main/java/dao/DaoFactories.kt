/*
 * The video summary screen's date formatter binding, on the dispatcher given.
 */
package dao

import app.date.DateFormatter
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

object DaoFactories {
    fun meterDao(dispatcher: Provider<CoroutineDispatcher>) = Factory { DateFormatter(dispatcher.get()) }
}
