/*
 * Shows the feed for one news sub-category on top of the shared feed base class, taking the
 * category from the fragment arguments and filling a collapsing toolbar header once sub-category
 * metadata arrives. The overrides supply the category, screen info, toolbar setup and observers to
 * the base class. inflateToolbar stores the metadata in mSubCategoryMeta, and shareSubCategory
 * reads it when the share item is tapped. The binding is created in onCreateView and must exist
 * before metadata is rendered. Screen-visit analytics fire on the first resume only, while
 * auto-refresh is enabled on every start.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.core.text.HtmlCompat
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.databinding.FragmentNewsSubCategoryFeedBinding
import com.valbeto.features.newsfeed.feed.ui.models.SubCategoryMeta
import com.valbeto.libraries.actions.data.NewsSubCategoryDeepLinkData
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import android.support.v4.media.session.m_2
import app.core.NotificationHelper
import app.imageloader.GlideImageLoader
import app.imageloader.ImageOptions
import app.imageloader.Size as Size2
import app.newsfeed.header.BaseNewsFeedViewHolder
import app.share.ShareData
import app.share.ShareManager
import app.share.ShareOptions
import app.support.DeepLinks
import screenkey.asScreenKey
import extensions.previousScreenName as getPreviousScreenName
import app.ui.base.ScreenInfo
import image.transform.ImageTransform
import tracking3.TrackingData
import java.nio.charset.Charset

internal class NewsSubCategoryFeedFragment : BaseNewsFeedFragment() {

    companion object {
        /**
         * Target size for the circular sub-category image. imageOptions reads it while the
         * instance is being built, which works because the companion is initialised before any
         * instance exists.
         */
        val IMAGE_SIZE_PROFILE = Size2(128)

        /** The toolbar's share item (androidx.core.view.inputmethod.a_2's default kind) */
        @JvmStatic
        fun onToolbarMenuItemClick(fragment: NewsSubCategoryFeedFragment, menuItem: MenuItem): Boolean =
            if(menuItem.itemId== R.id.action_share){
                fragment.shareSubCategory()
                true
            }
            else
                false
    }

    override fun getCategoryNewsFeedFragmentData(): CategoryInfoParcel {
        // The arguments bundle is read with the NewsSubCategoryDeepLinkData serializer, so the
        // navigation must put that data there. requireArguments throws if the fragment has no
        // arguments.
        val newsSubCategoryDeepLinkData = m_2.b(
            requireArguments(),
            NewsSubCategoryDeepLinkData.serializer()
        )
        // catId arrives as text: "42" becomes 42, while a blank or non-numeric id such as "abc"
        // falls back to -1. position is turned into a string.
        return CategoryInfoParcel(
            catId = (newsSubCategoryDeepLinkData.catId.toLongOrNull() ?: -1).toLong(),
            categoryDisplayName = newsSubCategoryDeepLinkData.catDisplayName,
            catEngName = newsSubCategoryDeepLinkData.catEngName,
            position = newsSubCategoryDeepLinkData.position.toString(),
            source = newsSubCategoryDeepLinkData.source,
            subSource = newsSubCategoryDeepLinkData.subSource
        )
    }

    /**
     * The screen name is derived from the English category name, the source is passed through
     * unchanged, and the previous screen name completes the triple.
     */
    override fun getScreenInfo(categoryInfoParcelize: CategoryInfoParcel): ScreenInfo {
        return ScreenInfo(
            categoryInfoParcelize.source,
            categoryInfoParcelize.catEngName.asScreenKey(),
            getPreviousScreenName()
        )
    }

    private val newsSubCategoryMetaViewModel: NewsSubCategoryMetaViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Last metadata shown, read by shareSubCategory. It stays null until the first non-null
     * metadata arrives.
     */
    private var mSubCategoryMeta: SubCategoryMeta? = null
    override fun setupToolbar(
        toolbar: MaterialToolbar,
        categoryInfoParcel: CategoryInfoParcel,
        screenInfo: ScreenInfo,
        appbar: AppBarLayout,
    ) {
        appbar.visibility = View.VISIBLE
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        // The back arrow goes up the navigation graph rather than finishing the activity.
        toolbar.setNavigationOnClickListener { view ->
            findNavController().navigateUp()
        }
        // Returning true marks the share tap as handled, and any other item returns false so it is
        // not consumed here.
        toolbar.setOnMenuItemClickListener{menuItem -> onToolbarMenuItemClick(this, menuItem) }
    }
    /**
     * Called with every metadata emission. A null value is skipped entirely, leaving the previous
     * header and share data in place.
     */
    fun inflateToolbar(subCategoryMeta: SubCategoryMeta?) {
        subCategoryMeta?.apply {
            mSubCategoryMeta = this
            // The share item shows only for a non-empty share URL: a null URL counts as length 0,
            // so both a missing and an empty URL hide it.
            binding.toolbar.menu.findItem(R.id.action_share).isVisible = shareUrl?.length ?: 0 > 0
            binding.collapsingToolbar.visibility = View.VISIBLE
            // The name is re-encoded and decoded as UTF-8 before it is shown
            binding.collapsingToolbar.title =
                String(name.toByteArray(Charsets.UTF_8), Charset.forName("UTF-8"))
            GlideImageLoader.getInstance(requireContext()).load(
                imageView = binding.ivSubCategory,
                url = image,
                options = imageOptions

            )

            binding.textTitle.text = title
            // The description is parsed as HTML, so its tags render as styling instead of
            // appearing as text.
            binding.textDescription.text =
                HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.ivTime.visibility = if (showIcon) View.VISIBLE else View.GONE
        }

    }

    /**
     * Builds the share text from mSubCategoryMeta and a remote template. For example, name "A" and
     * title "B" give "A: B \n\n" followed by the template, with <applink> replaced by the app URL,
     * <Series Title> by "A" and <Deeplink> by the share URL. Missing metadata yields empty
     * strings, so the text then starts with ": ".
     */
    private fun shareSubCategory() {
        val text= "${mSubCategoryMeta?.name ?: ""}: ${mSubCategoryMeta?.title ?: ""} \n\n"+
                    (NotificationHelper.getConfigValue(DeepLinks.seriesShareTemplateKey) as String).
                    replace("<applink>",NotificationHelper.getConfigValue(DeepLinks.dbAppUrlKey) as String).
                    replace("<Series Title>",(mSubCategoryMeta?.name ?: "")).
                    replace("<Deeplink>",(mSubCategoryMeta?.shareUrl ?: ""))

        // Tracking records the category id and English name, and the share URL goes in
        // pageNumberTitle.
        ShareManager.share(
            requireContext(), ShareData(text = text, imageUrl = null, filePath = null),
            options = ShareOptions(
                type = "NEWS",
                imageSize = BaseNewsFeedViewHolder.IMAGE_SIZE_FEED,
                trackingData = TrackingData(
                    source = getScreenInfo().screenName,
                    contentId = getCategoryInfoParcelize().catId.toString(),
                    contentCategory = getCategoryInfoParcelize().catEngName,
                    contentTitle = getCategoryInfoParcelize().catEngName,
                    contentType = "Series",
                    shareMethod = "Link + Text + Image",
                    pageNumberTitle = mSubCategoryMeta?.shareUrl,
                )
            )
        )
    }

    override fun initUIObservers(categoryInfoParcel: CategoryInfoParcel): Boolean {
        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // and a fresh observer is attached for the next view.
        newsSubCategoryMetaViewModel.subCategoryMetaLiveData.observe(
            viewLifecycleOwner,
            ::inflateToolbar
        )
        // The main list observers' result becomes this method's result.
        return initMainListUIObservers()
    }

    /**
     * Per-instance flag, so a recreated fragment starts at false and logs again.
     */
    private var isAnalyticsLogged = false
    private fun logScreenVisitAnalyticsOneTime() {
        // To ensure a single occurrence of events triggered upon opening the "news Sub-category" screen
        if (!isAnalyticsLogged) {
            newsFeedViewModel.trackCategoryOpenEventOpenAsScreen()
            isAnalyticsLogged = true
        }
    }

    private var _binding: FragmentNewsSubCategoryFeedBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView. Reading it outside that span throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentNewsSubCategoryFeedBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so auto refresh is enabled again each time the screen comes back to
        // the foreground.
        newsFeedViewModel.enableAutoRefresh(true)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the screen, and the flag keeps the event to a single
        // occurrence.
        logScreenVisitAnalyticsOneTime()
    }

    /**
     * Center crop fills the square target before circle crop rounds it, and the placeholder shows
     * while the image loads.
     */
    private val imageOptions = ImageOptions(
        placeholderResId = R.drawable.ralmeto_placeholder,
        transformations = listOf(
            ImageTransform.CenterCrop,
            ImageTransform.CircleCrop
        ),
        size = IMAGE_SIZE_PROFILE
    )
}
