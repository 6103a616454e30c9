/*
 * The article screen (dbapp://newsfeed/detail/{storyId}): the story that NewsDetailViewModel loads,
 * with its header, body components, feedback questions and next articles, in one list.
 */
package com.valbeto.features.newsfeed.detail.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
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
import app.ui.base.BaseFragment
import migration.MigrationHolder

class NewsDetailFragment : BaseFragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var relativeTimeFormatter: RelativeTimeFormatter
    lateinit var feedBlogRelativeTimeFormatter: MarathiDateFormatter
    lateinit var displayDateFormatter: DisplayDateFormatter

    private val newsDetailDeepLinkData: NewsDetailDeepLinkData by BundleLazy(NewsDetailDeepLinkData::class) { requireArguments() }
    internal val viewModel: NewsDetailViewModel by viewModels { viewModelFactory }
    private var binding: FragmentNewsDetailBinding? = null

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
        viewModel.uiData.observe(viewLifecycleOwner) { binding?.swipeRefreshLayout?.isRefreshing = false }
        // The bookmark shows the mark stored for the story, which a tap changes at once
        viewModel.newsDetailSocialActivityCountLiveData.observe(viewLifecycleOwner) { counts ->
            toolbar.menu.findItem(R.id.action_bookmark).apply {
                isChecked = counts.bookmark
                setTitle(if (counts.bookmark) R.string.label_bookmarked else R.string.label_bookmark)
            }
        }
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
        viewModel.blogUpdateLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { updates.isVisible = it > 0 }
        }
        updates.setOnClickListener {
            updates.isVisible = false
            viewModel.refreshNewsDetail(shouldScrollToBlogTop = true)
            viewModel.trackBlogRefreshed()
        }
        openEach(viewModel.navigationLiveData)
        openEach(viewModel.navigationToDetailLiveData)
        viewModel.newsFeedShareState.observe(viewLifecycleOwner) { state ->
            state.showBookmarkSuccessMessage.getContentIfNotHandled()?.let {
                Toast.makeText(requireContext(), R.string.msg_bookmark_added, Toast.LENGTH_SHORT).show()
            }
            state.bookmarkNoInternetState.getContentIfNotHandled()?.let {
                Toast.makeText(requireContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
            }
            state.feedbackCompleteEvent.getContentIfNotHandled()?.let {
                Toast.makeText(requireContext(), R.string.msg_feedback_complete, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Shares the story's headline, link and image (watermarked) through the share sheet */
    private fun shareStory() {
        val news = viewModel.getShareDataNews(IMAGE_SIZE_DETAIL, "NEWS", newsDetailDeepLinkData.source)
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
    }
}
