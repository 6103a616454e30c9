/*
 * The bookmarks list (dbapp://bookmark/?source=...): the user's saved stories as the bookmark feed
 * stores them, paged from the local table, whose boundary callback asks the server for the first
 * page. A tap opens the story, its category or its media; the bookmark icon unbookmarks. Below the
 * list come the network state with a retry and the empty-list prompt that opens the home feed. The observers are the ones that the merged dispatchers' bookmark branches hold
 * (ObserverDispatcher 4, TaggedObserver 6, LiveDataDispatcher 6, FragmentObserver 1,
 * FragmentObserver2 4, UiStateObserver 4, ViewClickListener 1, b_2 1), written here while those
 * classes stay out of the build.
 */
package com.valbeto.features.bookmark.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.OpenableActionItem
import app.actions.toDeepLinkAction
import app.bookmark.data.KeyValueStore
import app.bookmark.domain.BookmarkDataComponent
import app.bookmark.domain.BookmarkUseCase
import app.bookmark.repository.BookmarkCountRepository
import app.bookmark.repository.BookmarkFeedRepository
import app.bookmark.status.UpdateBookmarkReadStatusUseCase
import app.bookmark.usecase.BookmarkFeedUseCase
import app.database.AppContextModule
import app.database.DatabaseModule
import app.date.DisplayDateFormatter
import app.deeplink6.BundleLazy
import app.device.MarathiDateFormatter
import app.di.provider2.BookmarkFeedMapper
import app.di.service.TrackingDefaults
import app.di4.ViewModelFactory
import app.factory2.ServiceFactory
import app.imageloader.GlideImageLoader
import app.login3.LoginLocalDataSource
import app.network.result.Result
import app.paging.adapter.FooterManager
import app.paging.adapter.HeaderManager
import app.paging.adapter.RetryItem
import app.features.FeatureRegistry
import app.config.flags.RemoteConfigFlag
import app.share.ShareTextKt
import app.subscription.SubscriptionCommonRepository
import app.subscription.api.SubscriptionApi
import app.subscription.api.SubscriptionRepository
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import bookmark.data.BookmarkFeedPersistentDataSource
import bookmark.feed.data.BookmarkFeedApi
import bookmark.feed.data.BookmarkFeedRemoteSource
import bookmark.ui.BookmarkErrorMapper
import bookmark.ui.BookmarkFeedAdapter
import bookmark.ui.BookmarkItemActionHandler
import bookmark.ui.BookmarkLinkOpener
import bookmark.ui.BookmarkRetryAction
import bookmark.ui.BookmarkViewModel
import bookmark.ui.BookmarkViewModelFactory
import bookmark.ui.CategoryClickHandler
import bookmark.ui.FeedEvent
import bookmark.ui.MediaPreviewClickedCoroutine
import com.bhaskar.divyamarathi.R
import com.valbeto.features.bookmark.databinding.FragmentBookmarkBinding
import com.valbeto.libraries.actions.data.BookmarkDeeplinkData
import com.valbeto.libraries.actions.data.NewsFeedHomeDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.valbeto.libraries.newscommonmodels.data.domain.CategoryDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.MediaPreviewDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.NewsShareUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.OpenNewsDetailUseCase
import com.valbeto.libraries.newscommonmodels.detail.data.datasource.local.NewsPreviewLocalDataSource
import com.valbeto.libraries.newscommonmodels.detail.data.repository.NewsPreviewRepository
import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemTypes
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.newscommonmodels.telemetry.BookmarkTelemetry
import bookmark.ui.OpenableFooterItem
import coroutines.CoroutinesModule
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.launch
import migration.MigrationHolder
import subscription.SubscriptionCommonLocalDataSource
import tracking.NavigationHelper

/**
 * The fragment is the adapter's FeedItemListener itself, so every row tap reaches one of the
 * on...Clicked methods below, each handing it to the view model together with this screen's
 * screenInfo.
 */
class BookmarkFragment : BaseFragment(), BookmarkFeedAdapter.FeedItemListener {
    /**
     * The arguments bundle becomes BookmarkDeeplinkData lazily, on first access; requireArguments
     * throws if the fragment was created without arguments.
     */
    private val args by BundleLazy(BookmarkDeeplinkData::class) { requireArguments() }

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var screenInfo: ScreenInfo
    /**
     * Also set in onCreate; viewModels reads it only when viewModel is first accessed, which has
     * to come after that.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * JvmName keeps the Java getter of this internal property named getViewModel.
     */
    @get:JvmName("getViewModel")
    internal val viewModel: BookmarkViewModel by viewModels { viewModelFactory }

    /**
     * Non-null only between onCreateView and onDestroyView, which is why the observers and
     * restoreScrollPosition reach it through ?. or a local copy.
     */
    @JvmField
    var binding: FragmentBookmarkBinding? = null
    /**
     * The same object as bookmarkList.adapter, kept with its own type so the observers can call
     * submitList and set hideFreeTag.
     */
    @JvmField
    var adapter: BookmarkFeedAdapter? = null

    /** The list's first footer row: the feed's network state, with a retry on error */
    @JvmField
    var bookmarkHeaderDelegate: RetryItem? = null

    /** The list's last footer row: the empty-list prompt, or nothing */
    @JvmField
    var bookmarkFooterDelegate: OpenableFooterItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built from the deep link's source and the fixed name Bookmark; the same instance goes to
        // the link opener, the use cases and every forwarded tap.
        screenInfo = ScreenInfo(args.source, "Bookmark", null)
        viewModelFactory = createViewModelFactory()
        // screenInfo and the factory are assigned before super.onCreate, so both exist by the time
        // BaseFragment's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflated without attaching, since the fragment manager adds the returned view itself; the
     * binding is kept for onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentBookmarkBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! holds because onCreateView has just set binding; the screenState observer
        // captures this local, so it keeps working on this view's list.
        val binding = binding!!
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // The retry row runs BookmarkRetryAction, and the footer starts EMPTY until a FeedEvent
        // arrives.
        val header = RetryItem(BookmarkRetryAction(this))
        val footer = OpenableFooterItem(OpenableActionItem.EMPTY, BookmarkItemActionHandler(this))
        val context = requireContext()
        // HeaderManager gets no rows, so the list starts straight with the stories.
        val feedAdapter = BookmarkFeedAdapter(
            GlideImageLoader.getInstance(context.applicationContext),
            MarathiDateFormatter(context.applicationContext),
            this,
            BookmarkLinkOpener(this, screenInfo),
            BookmarkRetryAction(this),
            HeaderManager(emptyList()),
            FooterManager(listOf(header, footer)),
        )
        binding.bookmarkList.layoutManager = LinearLayoutManager(context)
        binding.bookmarkList.adapter = feedAdapter
        // The fields are assigned only once the adapter is attached, and before any observer below
        // is registered.
        adapter = feedAdapter
        bookmarkHeaderDelegate = header
        bookmarkFooterDelegate = footer

        // Every observer is tied to the view's lifecycle, so each one detaches when the view is
        // destroyed; the ?. calls cover a delivery that comes after the fields are cleared.
        val owner = viewLifecycleOwner
        // submitList calls restoreScrollPosition only after the new list has been committed.
        viewModel.pagedList.observe(owner) { list ->
            adapter?.submitList(list) { restoreScrollPosition() }
        }
        // Each network state is mapped through CoroutinesModule.mapError with BookmarkErrorMapper
        // before the retry row shows it.
        viewModel.networkState.observe(owner) { state ->
            bookmarkHeaderDelegate?.updateWith(CoroutinesModule.mapError(state, BookmarkErrorMapper(this)))
        }
        // Each FeedEvent is turned into the footer's content by footerItemFor.
        viewModel.loadStates.observe(owner) { event -> bookmarkFooterDelegate?.updateWith(footerItemFor(event)) }
        // getContentIfNotHandled hands an event's content out once, so observing the same event
        // again opens nothing.
        viewModel.messageEvents.observe(owner) { event ->
            event.getContentIfNotHandled()?.let { NavigationHelper.open(it, requireContext()) }
        }
        viewModel.isPremiumActiveUser.observe(owner) { result ->
            // The free tag is hidden only when the hybrid paywall flag is on and the user is premium
            val hide = FeatureRegistry.resolve(RemoteConfigFlag.HybDigitalPaywallFlag).toBoolean() &&
                (result as? Result.Success)?.data == true
            // The adapter is redrawn only when hide actually changes, because notifyDataSetChanged
            // rebinds every row.
            adapter?.takeIf { it.hideFreeTag != hide }?.apply {
                hideFreeTag = hide
                notifyDataSetChanged()
            }
        }
        viewModel.screenState.observe(owner) { state ->
            state.bookmarkNoInternetState.getContentIfNotHandled()?.let {
                // The row at the event's position is rebound before the long toast is shown.
                binding.bookmarkList.adapter?.notifyItemChanged(it.position)
                // isBookmarked true picks the no-internet message; false picks the default error
                // message.
                val message = if (it.isBookmarked) R.string.msg_no_internet_for_bookmark else R.string.msg_default_error_message
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            }
            state.showBookmarkFailedErrorMessageWithoutToast.getContentIfNotHandled()?.let {
                // This event only rebinds the row at the given position and shows no toast.
                binding.bookmarkList.adapter?.notifyItemChanged(it)
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is detached from the RecyclerView before the fields are dropped, so neither
        // the view nor the adapter stays reachable from a fragment that outlives its view.
        binding?.bookmarkList?.adapter = null
        binding = null
        adapter = null
        bookmarkHeaderDelegate = null
        bookmarkFooterDelegate = null
        super.onDestroyView()
    }

    /** After a new page is committed, the first fully visible story stays where it was */
    fun restoreScrollPosition() {
        // Returns when there is no view.
        val list = binding?.bookmarkList ?: return
        // The cast relies on the LinearLayoutManager set in onViewCreated.
        val first = (list.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        // -1 means no row is completely visible, for example on an empty list, and then the list
        // is left where it is.
        if (first != -1) list.scrollToPosition(first)
    }

    /** Accepted clears the footer; Dismissed (no saved story) shows the prompt that opens the home feed */
    private fun footerItemFor(event: FeedEvent): OpenableActionItem = when (event) {
        // Accepted sets the footer back to EMPTY.
        FeedEvent.Accepted -> OpenableActionItem.EMPTY
        // The prompt's action is the home feed deep link, carrying screenInfo.current.
        FeedEvent.Dismissed -> OpenableActionItem(
            getString(R.string.msg_empty_bookmark_news),
            getString(R.string.label_read_top_news),
            NewsFeedHomeDeepLinkData(screenInfo.current, -1L).toDeepLinkAction(),
        )
    }

    /**
     * Forwards the row's position and template id along with screenInfo.
     */
    override fun onItemClicked(position: Int, data: NewsFeedParsedDataModel, templateId: String) =
        viewModel.handleNewsClicked(position, data, screenInfo, templateId)

    override fun onItemLongClicked(position: Int, data: NewsFeedParsedDataModel, templateId: String) {
        // Launched in the view model's scope, so the work is not cancelled with the view and ends
        // only when the view model is cleared.
        viewModel.viewModelScope.launch { MediaPreviewClickedCoroutine(position, viewModel, screenInfo, data, templateId)() }
    }

    override fun onCategoryClicked(position: Int, data: NewsFeedParsedDataModel) {
        // Runs in the view model's scope too, so the category handling carries on even if the view
        // goes away.
        viewModel.viewModelScope.launch { CategoryClickHandler(position, data, viewModel).handleCategoryClicked() }
    }

    /**
     * Video taps take the same news-click path, with position 0 and no template id.
     */
    override fun onVideoClicked(data: NewsFeedParsedDataModel) =
        viewModel.handleNewsClicked(0, data, screenInfo, null)

    /**
     * Share taps do nothing on this screen.
     */
    override fun onShareClicked(data: NewsFeedParsedDataModel) = Unit

    /**
     * Passes the row's current bookmark state, so the view model knows which way to toggle it.
     */
    override fun onBookmarkIconClicked(position: Int, data: NewsFeedParsedDataModel, isBookmarked: Boolean) =
        viewModel.handleBookmarkIconClicked(position, isBookmarked, data, screenInfo)

    /** The screen's graph: BookmarkViewModelFactory over the bookmark feed's sources */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // The graph is built by hand on each onCreate; the application context must be a
        // BaseApplication, or the cast throws.
        val appContext = requireContext().applicationContext
        val core = (appContext as BaseApplication).getCoreComponent()
        // io serves the repositories and use cases; default serves the date formatter, the detail,
        // category and media-preview use cases, and the subscription service.
        val dispatchers = CoroutinesModule()
        val io = dispatchers.providesIoDispatcher()
        val default = dispatchers.providesDefaultDispatcher()
        val database = DatabaseModule(AppContextModule(appContext), MigrationHolder(1))
        val retrofit = core.provideRetrofit()
        // The feed and subscription repositories are created once per call and shared by the
        // providers below, while each Provider lambda makes a new use case on every get.
        val feedRepository = BookmarkFeedRepository(
            BookmarkFeedPersistentDataSource(
                database.bookmarkDao(), database.buildTransientDatabase(), database.cursorInfoDao(),
                DisplayDateFormatter(default), FeedItemTypes.values(), database.keyValueDao(),
            ),
            BookmarkFeedRemoteSource(retrofit.create(BookmarkFeedApi::class.java)),
            LoginLocalDataSource(DoubleCheck.lazy(Provider { core.provideLoginSharedPreference() })),
            BookmarkFeedMapper,
            KeyValueStore(database.keyValueDao()),
            io,
        )
        val subscriptionCommonRepository = SubscriptionCommonRepository(
            SubscriptionRepository(retrofit.create(SubscriptionApi::class.java)),
            SubscriptionCommonLocalDataSource(database.subscriptionStatusDao(), database.subscriptionConfigDao(),
                core.providesSubscriptionSharedPreferences()),
            TrackingDefaults(),
        )
        // BookmarkViewModelFactory serves as the Provider of the view model, which is why it can
        // be cast and put into the map below.
        val bookmarkViewModel = BookmarkViewModelFactory(
            Provider { BookmarkFeedUseCase(feedRepository) },
            Provider { OpenNewsDetailUseCase(NewsPreviewRepository(NewsPreviewLocalDataSource()), default) },
            Provider { BookmarkUseCase(BookmarkDataComponent.getInstance(appContext), io) },
            Provider { CategoryDeepLinkUseCase(default, screenInfo) },
            Provider { NewsShareUseCase(ShareTextKt()) },
            Provider { BookmarkTelemetry(screenInfo) },
            Provider {
                UpdateBookmarkReadStatusUseCase(BookmarkCountRepository(BookmarkCountRepository.LocalDataSource(
                    BookmarkCountRepository.StringKeyValueStore(database.keyValueDao()))), io)
            },
            Provider { MediaPreviewDeepLinkUseCase(default) },
            ServiceFactory.createAlternate(Provider { subscriptionCommonRepository }, Provider { default }),
        )
        // The unchecked cast is needed because the map's values are typed Provider<ViewModel>; the
        // map has a single entry, keyed by BookmarkViewModel's class.
        @Suppress("UNCHECKED_CAST")
        return ViewModelFactory(
            mapOf<Class<out ViewModel>, Provider<ViewModel>>(
                BookmarkViewModel::class.java to (bookmarkViewModel as Provider<ViewModel>),
            ),
        )
    }

    /** Read (and dropped) by the merged dispatchers' bookmark branches as they touch the class */
    companion object {
        /**
         * All four are compile-time constants equal to zero, so every read of them is inlined
         * where it appears.
         */
        const val DEFAULT_VALUE = 0
        const val DEFAULT_FLAG = 0
        const val FLAGS = 0
        const val companionMarker = 0
    }
}
