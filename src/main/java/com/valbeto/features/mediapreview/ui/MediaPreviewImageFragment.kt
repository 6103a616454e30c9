/*
 * Shows one image from deep-link data in a zoomable PhotoView, with a toolbar and an optional
 * caption, and reports a timed tracking event while the screen is visible. onCreate reads the
 * deep-link data from the arguments and wires the component graph that yields the telemetry and
 * the view model factory. onCreateView builds the binding, and onViewCreated fills it from the
 * deep-link data. onStart starts a timer under an event name, and onStop sends the event with that
 * same name. The binding only exists between onCreateView and onDestroyView.
 */
package com.valbeto.features.mediapreview.ui

import android.os.Bundle
import android.support.v4.media.session.m_2
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.MediaPreviewImageDeepLinkData
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import bindings.ViewModelBindingProvider
import common.FragmentExtensions
import common.MediaPreviewImageTelemetry
import app.categorygrid.DaggerMediaPreviewImageComponent
import app.imageloader.GlideImageLoader
import mediabinding.PhotoViewBinding
import app.di.provider3.ModuleProvider
import media.preview.listeners.MediaPreviewImageViewModel
import media.preview.listeners.MediaPreviewImageUiState
import media.preview.listeners.shareMediaImage
import app.share.ShareData
import notification.tracking.NotificationEvents
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import provision.ComponentSwitchProvider
import tracking.TrackingFacade
import tracking.TrackingOptions
import viewmodelfactory.ViewModelFactoryProvider
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck

class MediaPreviewImageFragment : BaseFragment() {
  /**
   * Assigned at the end of onCreate; the viewModels delegate below only calls its factory lambda
   * on first access, so viewModel must not be read before onCreate has run.
   */
  lateinit var viewModelFactory: ViewModelProvider.Factory

  val viewModel: MediaPreviewImageViewModel by viewModels { viewModelFactory }

  /**
   * Non-null only between onCreateView and onDestroyView; every binding!! in onViewCreated depends
   * on that window.
   */
  private var binding: PhotoViewBinding? = null

  val loadingProgressBar by lazy {
    ProgressBar(requireContext())
  }

  /**
   * Set in onCreate; onStop reads its screenInfo for the event's source fields.
   */
  lateinit var mediaPreviewImageTelemetry: MediaPreviewImageTelemetry
  lateinit var imageDeepLinkData: MediaPreviewImageDeepLinkData


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // requireArguments throws if the fragment was created without arguments, so a deep-link bundle
    // is a precondition.
    imageDeepLinkData = m_2.b(
      requireArguments(), MediaPreviewImageDeepLinkData.serializer()
    )

    // ScreenInfo takes its previous screen from the deep link's source, its section from this
    // fragment, and a fixed screen name, and the component carries it to the telemetry below.
    val component = DaggerMediaPreviewImageComponent(
      requireContext().applicationContext,
      ScreenInfo(
        previous = imageDeepLinkData.source,
        section = FragmentExtensions.getSourceSection(this),
        current = "Media Preview Image",
      )
    )
    // Providers are built from the component with the switch ids 1, 2 and 3. The view model
    // binding is registered under MediaPreviewImageViewModel's class, and the factory provider is
    // created from that map.
    val screenInfoProvider = DoubleCheck.provider(ComponentSwitchProvider(component, 1))
    val viewModelProvider = DoubleCheck.provider(ModuleProvider(component, 2))
    val viewModelBinding = ViewModelBindingProvider(viewModelProvider, 3)
    val providers = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
    providers.put(MediaPreviewImageViewModel::class.java, viewModelBinding)
    val factoryProvider = SingleCheck.provider(ViewModelFactoryProvider.create(providers.build()))
    // get() returns Any, so both casts throw ClassCastException if the graph yields another type.
    mediaPreviewImageTelemetry = MediaPreviewImageTelemetry(screenInfoProvider.get() as ScreenInfo)
    viewModelFactory = factoryProvider.get() as ViewModelProvider.Factory
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    val view = inflater.inflate(R.layout.fragment_media_preview_image, container, false)

    // Returns Nothing, so each elvis below makes its view non-null or throws naming the missing
    // resource.
    fun missingView(id: Int): Nothing = throw NullPointerException(
      "Missing required view with ID: " + view.resources.getResourceName(id)
    )

    val appbar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbar_media_preview_image)
      ?: missingView(R.id.appbar_media_preview_image)
    val captionLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_media_preview_caption)
      ?: missingView(R.id.layout_media_preview_caption)
    val photoView = ViewBindings.findChildViewById<PhotoView>(view, R.id.photo_view_media_preview_image)
      ?: missingView(R.id.photo_view_media_preview_image)
    val captionText = ViewBindings.findChildViewById<TextView>(view, R.id.text_media_preview_caption)
      ?: missingView(R.id.text_media_preview_caption)
    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar_media_preview_image)
      ?: missingView(R.id.toolbar_media_preview_image)

    // The cast assumes the layout's root is a FrameLayout and throws if it is not.
    val root = view as FrameLayout
    binding = PhotoViewBinding(root, appbar, captionLayout, photoView, captionText, toolbar)
    return root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the reference stops the fragment from holding the destroyed view hierarchy while it
    // stays alive, for example on the back stack.
    binding = null
  }

  lateinit var shareMenuItem: MenuItem

  override fun onStart() {
    super.onStart()
    mediaPreviewImageTelemetry.let {
      // Starts timing under the same event name that onStop sends, so the tracker can attach the
      // time spent; the two names must match.
      TrackingFacade.timeEvent("Article Inline Image Consumed")
    }
  }

  override fun onStop() {
    val screenInfo = mediaPreviewImageTelemetry.screenInfo
    // The properties mix where the user came from (screenInfo) with the image's deep-link fields;
    // a null caption or other nullable field is passed as is.
    TrackingFacade.trackEvent(
      "Article Inline Image Consumed",
      mapOf(
        "Source" to screenInfo.previous,
        "Source Section" to screenInfo.section,
        "Content ID" to imageDeepLinkData.contentId,
        "Content Category" to imageDeepLinkData.categoryNameEn,
        "Content Type" to "Image",
        "Content Title" to imageDeepLinkData.contentTitle,
        "Image URL" to imageDeepLinkData.imageUrl,
        "Published Datetime" to imageDeepLinkData.publishedDateTime,
        "Author Name" to imageDeepLinkData.authorName,
        "Image Title" to imageDeepLinkData.caption,
      ),
      TrackingOptions(true, true, false),
    )
    // super.onStop runs after the event is sent, so the tracking call still sees the fragment
    // before it is stopped.
    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // removes the app bar shadow
    binding!!.appBar.outlineProvider = null
    binding!!.toolbar.let { toolbar ->
      toolbar.inflateMenu(R.menu.menu_media_preview)
      // Initialises the lateinit shareMenuItem here; it is only available after onViewCreated has
      // inflated the menu.
      shareMenuItem = toolbar.menu.findItem(R.id.action_media_preview_share)
      toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
      toolbar.setNavigationOnClickListener {
        findNavController().navigateUp()
      }
      // Returning true marks the share item as handled; other ids return false so the toolbar
      // passes them on.
      toolbar.setOnMenuItemClickListener { menuItem ->
        when (menuItem.itemId) {
          R.id.action_media_preview_share -> {
            val shareData = ShareData(
              NotificationEvents.buildShareMessage(imageDeepLinkData.share.text, imageDeepLinkData.share.url, imageDeepLinkData.categoryName),
              imageDeepLinkData.imageUrl,
              null,
            )
            viewModel.viewModelScope.launch { shareMediaImage(viewModel, shareData, imageDeepLinkData) }
            true
          }

          else -> false
        }
      }
    }

    // Loads the image by URL straight into the PhotoView, which supplies pinch and zoom.
    GlideImageLoader.getInstance(requireContext()).load(
      binding!!.photoView,
      imageDeepLinkData.imageUrl
    )

    // The text is set even when the caption is null or empty; the next line then hides the whole
    // caption layout in that case.
    binding!!.caption.text = imageDeepLinkData.caption

    // Display caption
    binding!!.contentLayout.isVisible = imageDeepLinkData.caption.isNullOrEmpty().not()

    // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so the
    // callback never runs after binding is cleared.
    viewModel.uiState.observe(viewLifecycleOwner, ::bindMediaPreviewScreenUiState)
  }

  private fun bindMediaPreviewScreenUiState(uiState: MediaPreviewImageUiState) {
  }

}
