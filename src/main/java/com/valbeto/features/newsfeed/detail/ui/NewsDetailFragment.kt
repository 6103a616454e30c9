/*
 * The article screen (dbapp://newsfeed/detail/{storyId}): the story that NewsDetailViewModel loads,
 * with its header, body components, feedback questions and next articles, in one list
 * (NewsDetailRecyclerViewAdapter); the screen is the web bridge of the story's HTML components.
 */
package com.valbeto.features.newsfeed.detail.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import com.google.android.material.appbar.MaterialToolbar
import com.valbeto.features.newsfeed.feed.ui.models.ShareNudgeState
import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import app.deeplink6.Openable
import com.bhaskar.divyamarathi.R
import event.Event
import tracking.NavigationHelper
import app.database.AppContextModule
import app.database.DatabaseModule
import app.date.DisplayDateFormatter
import app.deeplink6.BundleLazy
import app.device.MarathiDateFormatter
import app.device.RelativeTimeFormatter
import app.imageloader.Size
import app.support.DeepLinks
import app.ui.base.ScreenInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.valbeto.features.newsfeed.databinding.FragmentNewsDetailBinding
import com.valbeto.features.newsfeed.detail.dagger.NewsDetailComponent
import com.valbeto.features.newsfeed.detail.dagger.NewsDetailFeatureModule
import com.valbeto.libraries.actions.data.NewsDetailDeepLinkData
import com.valbeto.libraries.actions.data.PaywallNudgeDeepLinkData
import app.actions.toDeepLinkAction
import app.share.ShareManager
import app.share.ShareOptions
import com.valbeto.libraries.newscommonmodels.data.toSharableData
import tracking3.TrackingData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import config.getConfigValue
import coroutines.CoroutinesModule
import app.observers2.BaseWebBridgeFragment
import app.observers2.BaseWebBridgeViewModel
import app.carousel2.SlideMode
import app.deeplink6.HyperlinkOpener
import app.imageloader.GlideImageLoader
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.result.Result
import result.toNetworkState
import app.uicomponents.MediaComponent
import com.valbeto.libraries.actions.data.OfferControllerDeepLinkData
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import migration.MigrationHolder

class NewsDetailFragment : BaseWebBridgeFragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var relativeTimeFormatter: RelativeTimeFormatter
    lateinit var feedBlogRelativeTimeFormatter: MarathiDateFormatter
    lateinit var displayDateFormatter: DisplayDateFormatter

    private val newsDetailDeepLinkData: NewsDetailDeepLinkData by BundleLazy(NewsDetailDeepLinkData::class) { requireArguments() }
    internal val viewModel: NewsDetailViewModel by viewModels { viewModelFactory }
    private var binding: FragmentNewsDetailBinding? = null
    override val baseWebBridgeViewModel: BaseWebBridgeViewModel get() = viewModel
    override var baseSource: String = "Article Detail"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val app = context.applicationContext as BaseApplication
        val screenInfo = ScreenInfo(newsDetailDeepLinkData.source, "Article Detail", newsDetailDeepLinkData.catEnName)
        NewsDetailComponent(
            NewsDetailFeatureModule(
                newsDetailDeepLinkData,
                (getConfigValue(DeepLinks.nextArticleRefreshThresholdKey) as Number).toLong(),
                context.applicationContext,
                screenInfo,
            ),
            app.getCoreComponent(),
            CoroutinesModule(),
            DatabaseModule(AppContextModule(context.applicationContext), MigrationHolder(1)),
        ).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewsDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseSource = newsDetailDeepLinkData.source
        val toolbar = binding!!.toolbar
        toolbar.inflateMenu(R.menu.menu_news_detail)
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_bookmark -> viewModel.onNewsDetailBookmarkIconClicked(
                    newsDetailDeepLinkData.storyId.toLong(), !item.isChecked, newsDetailDeepLinkData.source,
                )
                R.id.action_share -> shareStory()
            }
            true
        }
        binding!!.swipeRefreshLayout.setOnRefreshListener { viewModel.refreshNewsDetail() }
        // The story's rows: its header, body components, feedback questions and next articles
        val adapter = createAdapter()
        binding!!.newsDetailRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.newsDetailRecyclerView.adapter = adapter
        viewModel.uiData.observe(viewLifecycleOwner) { result ->
            binding?.swipeRefreshLayout?.isRefreshing = false
            // An error shows the list's footer with its retry (which reloads the story); a loaded story clears it
            adapter.updateFooterValue(result.toNetworkState())
            if (result is Result.Success) adapter.submitList(result.data.dataItems) { viewModel.checkIfBlogScrollingRequired() }
        }
        viewModel.scrollToTopBlogLiveData.observe(viewLifecycleOwner) { event -> onDetailEvent(this, event) }
        // The bookmark shows the mark stored for the story, which a tap changes at once
        viewModel.newsDetailSocialActivityCountLiveData.observe(viewLifecycleOwner) { counts -> bindActivityCounts(this, toolbar, counts) }
        // The share action nudges once, when the reader has spent the set time or scrolled the set depth
        viewModel.shareNudgeLiveData.observe(viewLifecycleOwner) { bindShareNudge(this, toolbar, it) }
        // A story's meter nudge opens over it once
        viewModel.paywallNudgeLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { nudge ->
                val nudgeLink = PaywallNudgeDeepLinkData("Article Detail", nudge.header, nudge.subhead, nudge.premiumText,
                    nudge.dismissText, nudge.contentType, nudge.contentId, nudge.articleLockType)
                NavigationHelper.navigate(nudgeLink.toDeepLinkAction(), requireContext())
            }
        }
        // A live blog's new entries show the update button, which reloads the story at its first entry
        val updates = binding!!.floatingUpdateButton
        viewModel.blogUpdateLiveData.observe(viewLifecycleOwner) { event -> onFabEvent(updates, this, event) }
        updates.setOnClickListener { onItemClick(this, it) }
        openEach(viewModel.navigationLiveData)
        openEach(viewModel.navigationToDetailLiveData)
        viewModel.newsFeedShareState.observe(viewLifecycleOwner) { handleSharedUiState(this, it) }
    }

    /** The list's adapter, its rows' taps handed to the view model */
    private fun createAdapter(): NewsDetailRecyclerViewAdapter {
        val source = newsDetailDeepLinkData.source
        val feedCallback = object : NewsDetailRecyclerViewAdapter.FeedCallback {
            override fun onCategoryClicked(position: Int, newsItem: NewsFeedParsedDataModel) = viewModel.handleCategoryClicked(position, newsItem)
            override fun onItemClicked(position: Int, newsItem: NewsFeedParsedDataModel) = viewModel.handleNewsFeedClicked(newsItem)
            override fun onShareClicked(position: Int, newsItem: NewsFeedParsedDataModel) = viewModel.handleNewsFeedShareIconClicked(newsItem)
            override fun onBookmarkIconClicked(pos: Int, isBookmarked: Boolean, newsItem: NewsFeedParsedDataModel) =
                viewModel.onNextArticleBookmarkIconClicked(isBookmarked, newsItem, pos)
            override fun onMediaPreviewFeedClicked(position: Int, newsItem: NewsFeedParsedDataModel) = viewModel.onMediaPreviewFeedClicked(newsItem)
            override fun onFeedPodcastClicked(position: Int, newsItem: NewsFeedParsedDataModel) = viewModel.handlePodcastClicked(position, newsItem)
        }
        val detailActionCallback = object : NewsDetailRecyclerViewAdapter.DetailActionCallback {
            override fun onBookmark(bookmarked: Boolean, title: String) =
                viewModel.onNewsDetailBookmarkIconClicked(newsDetailDeepLinkData.storyId.toLong(), bookmarked, source)
            override fun onShareBlogItem(title: String) = shareStory()
            override fun onPodcastClicked() = viewModel.handlePodcastClicked()
        }
        // A locked story's buy button opens the offers for it, as the meter nudge's does
        val paywallPromptCallback = object : NewsDetailRecyclerViewAdapter.PaywallPromptCallback {
            override fun onPaywallClicked(position: Int, ctaType: String?, ctaText: String?, paywallPromptComponent: DataItem.PaywallPromptComponent) {
                viewModel.trackLockedArticleCtaClicked(ctaText.orEmpty())
                val paywallType = if (paywallPromptComponent.articleLockType == "LOCKED") "Digital Premium" else "Digital Meter"
                val offers = OfferControllerDeepLinkData(paywallType, paywallPromptComponent.storyId.toString(), true)
                NavigationHelper.navigate(offers.toDeepLinkAction(), requireContext())
            }
        }
        return NewsDetailRecyclerViewAdapter(
            viewLifecycleOwner, relativeTimeFormatter, displayDateFormatter, feedBlogRelativeTimeFormatter,
            GlideImageLoader.getInstance(requireContext()), feedCallback, detailActionCallback, paywallPromptCallback,
            mediaShareClickListener = { _, media -> shareStory(media) },
            mediaClickListener = { _, media -> viewModel.handleMediaItemClicked(media, IMAGE_SIZE_DETAIL, "NEWS", source) },
            retryCallback = { viewModel.retry() },
            linkClickHandler = { markup -> openLink(markup) },
            feedbackUpdateListener = { viewModel.onFeedbackUpdate(it) },
            iAndroidWebInterface = this,
            carouselMediaShareClickListener = { _, _, media -> shareStory(media) },
            carouselMediaClickListener = { _, carouselPosition, media ->
                viewModel.handleCarouselItemClicked(carouselPosition, media, IMAGE_SIZE_DETAIL, "NEWS", source)
            },
            onCarouselScrollListener = { position, slideMode -> viewModel.onArticleImageCarouselScrolled(position, slideMode.label) },
            suggestionItemClickListener = { viewModel.onSuggestionClicked() },
        )
    }

    /** A link in the story's text opens where its target says */
    private fun openLink(markup: HyperlinkMarkup) {
        viewModel.onArticleHyperlinkClicked(markup)
        val target = HyperlinkOpener.Hyperlink.Target.valueOf(markup.target.name)
        HyperlinkOpener.open(requireContext(), HyperlinkOpener.Hyperlink(markup.url, target), newsDetailDeepLinkData.source)
    }

    /** Shares the story's headline, link and image (watermarked, the given picture's where one is tapped) through the share sheet */
    private fun shareStory(media: MediaComponent? = null) {
        val story = viewModel.getShareDataNews(IMAGE_SIZE_DETAIL, "NEWS", newsDetailDeepLinkData.source)
        val news = if (media == null) story else story.copy(imageUrl = media.url)
        val tracking = TrackingData(source = news.source, contentId = news.contentId, contentCategory = news.categoryNameEn,
            contentTitle = news.contentTitle, authorName = news.authorName, contentType = news.contentType,
            publishedDatetime = news.publishedDateTime, shareMethod = "Link + Text + Image", subSource = news.subSource)
        ShareManager.share(requireContext(), news.toSharableData(), ShareOptions("NEWS", IMAGE_SIZE_DETAIL, tracking))
    }

    /** Opens each screen that the view model asks for, once */
    private fun openEach(navigation: LiveData<Event<Openable?>>) = navigation.observe(viewLifecycleOwner) { event ->
        event.getContentIfNotHandled()?.let { NavigationHelper.navigate(it, requireContext()) }
    }

    /** A live blog is polled only while the story is on screen */
    override fun onResume() {
        super.onResume()
        viewModel.enableBlogAutoRefresh(true)
    }

    override fun onPause() {
        viewModel.enableBlogAutoRefresh(false)
        super.onPause()
    }

    /** The answers given to the story's feedback questions are kept when the reader leaves it */
    override fun onStop() {
        viewModel.saveFeedback()
        super.onStop()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** The size the article's images are loaded at, and shared at */
        val IMAGE_SIZE_DETAIL = Size(720, 540)

        /** The bookmark shows the mark stored for the story (DetailObserver's kind 1) */
        @JvmStatic
        fun bindActivityCounts(fragment: NewsDetailFragment, toolbar: MaterialToolbar, counts: ActivityCounts) {
            toolbar.menu.findItem(R.id.action_bookmark).apply {
                isChecked = counts.bookmark
                setTitle(if (counts.bookmark) R.string.label_bookmarked else R.string.label_bookmark)
            }
        }

        /** The share action bounces once for the story (ShareNudgeObserver's kind 1) */
        @JvmStatic
        fun bindShareNudge(fragment: NewsDetailFragment, toolbar: MaterialToolbar, state: ShareNudgeState) {
            if (state.isAnimationPerformed) return
            toolbar.findViewById<View>(R.id.action_share)?.startAnimation(AnimationUtils.loadAnimation(toolbar.context, R.anim.bounce))
            state.isAnimationPerformed = true
        }

        /** The live blog's update button hides, and the story reloads at its first entry */
        @JvmStatic
        fun onItemClick(fragment: NewsDetailFragment, updates: View) {
            updates.isVisible = false
            fragment.viewModel.refreshNewsDetail(shouldScrollToBlogTop = true)
            fragment.viewModel.trackBlogRefreshed()
        }

        /** The live blog's update button shows while new entries wait (NewsDetailUiObserver's kind 0) */
        @JvmStatic
        fun onFabEvent(updates: View, fragment: NewsDetailFragment, event: Event<*>) {
            (event.getContentIfNotHandled() as Int?)?.let { updates.isVisible = it > 0 }
        }

        /** The story reloaded from the update button scrolls to the live blog's first entry, once */
        @JvmStatic
        fun onDetailEvent(fragment: NewsDetailFragment, event: Event<*>) {
            if (event.getContentIfNotHandled() != true) return
            val list = fragment.binding?.newsDetailRecyclerView ?: return
            val items = (list.adapter as NewsDetailRecyclerViewAdapter).currentList
            list.scrollToPosition(items.indexOfFirst { it is DataItem.BlogComponent }.coerceAtLeast(0))
        }

        /** The bookmark, offline and feedback messages of the shared state show once each */
        @JvmStatic
        internal fun handleSharedUiState(fragment: NewsDetailFragment, state: NewsDetailViewModel.NewsFeedSharedUiState) {
            state.showBookmarkSuccessMessage.getContentIfNotHandled()?.let {
                Toast.makeText(fragment.requireContext(), R.string.msg_bookmark_added, Toast.LENGTH_SHORT).show()
            }
            state.bookmarkNoInternetState.getContentIfNotHandled()?.let {
                Toast.makeText(fragment.requireContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
            }
            state.feedbackCompleteEvent.getContentIfNotHandled()?.let {
                Toast.makeText(fragment.requireContext(), R.string.msg_feedback_complete, Toast.LENGTH_SHORT).show()
            }
        }

        /** A screen that the view model asks for opens, once (FragmentObserver's kind 9) */
        @JvmStatic
        fun setupObservers(fragment: NewsDetailFragment, event: Event<*>) {
            (event.getContentIfNotHandled() as Openable?)?.let { NavigationHelper.navigate(it, fragment.requireContext()) }
        }
    }
}
