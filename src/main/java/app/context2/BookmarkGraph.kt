/*
 * The objects BookmarkDataComponent wires the bookmark use cases from: the bookmark API and the
 * saved stories' table, the activity counts, the login preferences, the network state's context
 * and the saved-stories counter. Each call builds a new object over the app's singletons.
 */
package app.context2

import app.bookmark.repository.BookmarkCountRepository
import app.bookmark2.BookmarkApi
import app.bookmark2.BookmarkBinder
import app.bookmark3.BookmarkRepository
import app.component.AppComponent
import app.database.DatabaseModule
import app.login3.LoginSharedPreferences
import app.net.AppContextHolder as NetworkContextHolder
import app.qualelia.SocialCountsUseCases
import coroutines.CoroutinesModule
import javax.inject.Provider
import local.BookmarkLocalDataSource

internal class BookmarkGraph(
    private val contextHolder: AppContextHolder,
    private val appComponent: AppComponent,
    private val module5: CoroutinesModule,
    private val module6: DatabaseModule,
) {
    fun bookmarkRepository() = BookmarkRepository(
        BookmarkBinder(appComponent.provideRetrofit().create(BookmarkApi::class.java)),
        BookmarkLocalDataSource(module6.bookmarkDao()),
    )

    fun socialCountsUseCases() = SocialCountsUseCases(contextHolder.appContext)

    fun loginPreferenceProvider() = Provider<LoginSharedPreferences> { appComponent.provideLoginSharedPreference() }

    fun networkConnectivityHolder() = NetworkContextHolder(contextHolder.appContext)

    fun bookmarkCountRepository() = BookmarkCountRepository(
        BookmarkCountRepository.LocalDataSource(BookmarkCountRepository.StringKeyValueStore(module6.keyValueDao())),
    )
}
