/*
 * Shows one e-paper page image full screen, with zoom and a share menu item. onCreate copies the
 * navigation arguments into fields, which the toolbar, the share action and the analytics event
 * read later. onCreateView inflates the binding with the image URL and turns on the options menu,
 * and onViewCreated installs the toolbar as the action bar. Sharing fills a remote text template
 * and passes it to ShareManager inside a coroutine tied to the view's lifecycle.
 */
package com.valbeto.epaper.epaperedition.ui

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import app.ui.base.BaseFragment
import com.bhaskar.divyamarathi.R
import app.support.DeepLinks
import app.databinding2.PhotoViewBinding
import app.observers.EpaperImageFragmentArgs
import kotlinx.coroutines.launch
import result.epaperShareConfig
import app.share.ShareData
import app.share.ShareManager
import app.share.ShareOptions
import shareinfo.SourceInfo
import app.core.NotificationHelper
import tracking.TrackingFacade
import java.text.SimpleDateFormat
import java.util.Locale

class EpaperImageFragment : BaseFragment() {

  private lateinit var binding: PhotoViewBinding

  private var title: String? = null
  private var publishedDate: String? = null
  private var imageUrl: String? = null
  private var appLink: String? = null
  private var shareText: String? = null
  /**
   * Both start at 0 and are overwritten in onCreate; they are only reported in the analytics
   * event.
   */
  private var pageNumber: Int = 0
  private var pageCount: Int = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val imageFragmentArgs = EpaperImageFragmentArgs.fromBundle(requireArguments())
    title = imageFragmentArgs.name
    publishedDate = imageFragmentArgs.date
    imageUrl = imageFragmentArgs.imgageUrl
    appLink = imageFragmentArgs.shareUrl
    // The shareImgUrl argument is stored here and later passed as the third argument of
    // ShareManager.share, next to the composed message.
    shareText = imageFragmentArgs.shareImgUrl
    pageNumber = imageFragmentArgs.pageNumber
    pageCount = imageFragmentArgs.noOfPages
    // starts timing the page view; the event is sent in onDestroy
    TrackingFacade.timeEvent("e-Paper Full Page Viewed")
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.detail_menu, menu)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Title and date fall back to empty strings so the property map holds no nulls; pages and page
    // number go in as Int.
    TrackingFacade.trackEvent(
      "e-Paper Full Page Viewed",
      mapOf(
        "Source" to "e-Paper Section",
        "Content Type" to "e-Paper",
        "Content Title" to title.orEmpty(),
        "Published Datetime" to publishedDate.orEmpty(),
        "Pages" to pageCount,
        "Page Number" to pageNumber,
      ),
      Analytics.trackingOptions,
    )
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val id = item.itemId
    if (id == R.id.action_share) {
      // Sharing happens only when both shareText and appLink are non-blank; otherwise the tap does
      // nothing beyond the super call.
      if (!shareText.isNullOrBlank() && !appLink.isNullOrBlank()) {
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
          // Shown before ShareManager.share is called and hidden after it returns.
          binding.progressBar.visibility = View.VISIBLE

          val context = requireContext()
          val city = title
          // Rewrites a yyyy-MM-dd value as dd-MM-yyyy with a fixed locale. If parsing yields null,
          // date stays null and <date> becomes an empty string.
          val date = publishedDate?.let {
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(it)?.let {
              SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(it)
            }
          }
          val link = appLink
          val shareTemplate: String = NotificationHelper.getConfigValue(DeepLinks.epaperShareTemplateKey) as String
          val defaultAppLink: String = NotificationHelper.getConfigValue(DeepLinks.dbAppUrlKey) as String
          // Each placeholder is replaced literally; <applink> takes appLink and uses the
          // configured default link only when appLink is null.
          val shareMessage = shareTemplate
            .replace("<city>", city.orEmpty())
            .replace("<date>", date.orEmpty())
            .replace("<applink>", link ?: defaultAppLink)
          val shareOptions = ShareOptions(
            "E_PAPER",
            epaperShareConfig,
            SourceInfo(
              source = "e-Paper Section",
              contentTitle = title,
              sourceModule = "e-Paper",
              publishedDate = publishedDate,
              shareType = "Link + Text + Image",
            ),
          )
          ShareManager.share(context, ShareData(shareMessage, shareText, null), shareOptions)

          binding.progressBar.visibility = View.GONE
        }
      }
    }

    // Always returns the superclass result, even after starting a share.
    return super.onOptionsItemSelected(item)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = PhotoViewBinding.inflate(inflater, container, false).apply {
      photoUrl = imageUrl
    }
    // Lets the page be zoomed up to eight times its fitted size.
    binding.photoView.maximumScale = 8f
    // Without this, onCreateOptionsMenu is not called and the share item never appears.
    setHasOptionsMenu(true)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.toolbar.apply {
      // The qualified this is needed because, inside apply, a bare title would refer to the
      // toolbar's own title.
      title = this@EpaperImageFragment.title
      (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
      setNavigationIcon(R.drawable.ic_arrow_back_24dp)
      setNavigationOnClickListener {
        close()
      }
    }
  }
}
