/*
 * The rewards login controller's module: the dispatcher its rewards data work runs on.
 */
package appmodule

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class AppModule {
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
