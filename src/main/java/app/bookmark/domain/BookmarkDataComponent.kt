/*
 * Builds, once per process, a BookmarkMainUseCase wired by hand from a BookmarkGraph. The graph
 * supplies repositories, network state, social counts and login preferences from the application's
 * app component plus coroutine and database modules. Callers must go through getInstance, whose
 * double-checked locking on a volatile field creates only one instance even when first calls race.
 */
package app.bookmark.domain

import migration.MigrationHolder
import android.content.Context
import app.context2.AppContextHolder
import app.context2.BookmarkGraph
import app.bookmark.status.UpdateBookmarkCountUseCase
import app.bookmark.status.UpdateBookmarkReadStatusUseCase
import app.database.AppContextModule
import app.database.DatabaseModule
import coroutines.CoroutinesModule
import com.valbeto.libraries.core.basecomponent.BaseApplication
import dagger.internal.DoubleCheck
import kotlinx.coroutines.Dispatchers
import app.login3.LoginLocalDataSource
import app.login3.LoginRepository

/**
 * Tries to capture all the bookmark related functionalities under one use case
 */
internal class BookmarkDataComponent private constructor(context: Context) {

    /**
     * Assigned once in init and shared by every caller of getInstance.
     */
    val bookmarkCoordinator: BookmarkMainUseCase

    init {
        // context.applicationContext must be a BaseApplication, otherwise the cast throws during
        // construction.
        AppContextHolder(context).also { contextHolder ->
            val appComponent =
                (context.applicationContext as BaseApplication).appComponent()
            // The graph is built once and queried for each dependency below; bookmarkRepository
            // and bookmarkCountRepository are each requested twice.
            val bookmarkGraph = BookmarkGraph(
                contextHolder = contextHolder,
                appComponent = appComponent,
                module5 = CoroutinesModule(),
                module6 = DatabaseModule(
                    AppContextModule(context.applicationContext),
                    MigrationHolder(1)
                )
            )
            // Add and remove go through the debounce use case, so repeated toggles on one story
            // are serialized per story. The inner use cases run on Dispatchers.Default, while the
            // coordinator gets Dispatchers.IO.
            bookmarkCoordinator = BookmarkMainUseCase(
                apiUseCase = BookmarkDebounceUseCase(
                    addBookmark = MarkBookmarkUseCase(
                        repository = bookmarkGraph.bookmarkRepository(),
                        dispatcher = Dispatchers.Default
                    ),
                    removeBookmark = MarkUnbookmarkUseCase(
                        repository = bookmarkGraph.bookmarkRepository(),
                        dispatcher = Dispatchers.Default
                    ),
                    defaultDispatcher = Dispatchers.Default
                ),
                activitiesCountDelegate = bookmarkGraph.socialCountsUseCases(),
                loginStatusProvider = LoginRepository(
                    loginLocalDataSource = LoginLocalDataSource(
                        loginPreference = DoubleCheck.lazy(
                            bookmarkGraph.loginPreferenceProvider()
                        )
                    )
                ),
                networkUtils = bookmarkGraph.networkConnectivityHolder(),
                setBookmarkStateUseCase = UpdateBookmarkCountUseCase(
                    repository = bookmarkGraph.bookmarkCountRepository(),
                    defaultDispatcher = Dispatchers.Default
                ),
                clearBookmarkStateUseCase = UpdateBookmarkReadStatusUseCase(
                    bookmarkCountRepository = bookmarkGraph.bookmarkCountRepository(),
                    dispatcher = Dispatchers.Default
                ),
                coroutineDispatcher = Dispatchers.IO
            )
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: BookmarkDataComponent? = null

        fun getInstance(context: Context): BookmarkDataComponent {
            // The first read avoids locking once set. The second read, inside synchronized,
            // returns an instance another thread built while this one waited. Later contexts are
            // ignored.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: BookmarkDataComponent(context).also {
                    INSTANCE = it
                }
            }
        }
    }
}
