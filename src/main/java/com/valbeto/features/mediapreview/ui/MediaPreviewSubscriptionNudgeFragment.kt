/*
 * Shows a subscription nudge over a media preview: a thumbnail, a header, an optional HTML
 * sub-header and up to two action buttons, all taken from deep-link data. The continue, unlimited
 * and close buttons each post a string result for the previous destination and then navigate up. A
 * back-press callback tied to the view lifecycle is registered, and an impression is tracked
 * through the view model's telemetry each time the view is created. onCreate must run first, since
 * it reads the arguments and builds the view model factory that onViewCreated depends on.
 */
package com.valbeto.features.mediapreview.ui

import android.os.Bundle
import android.support.v4.media.session.m_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.MediaPreviewSubscriptionNudgeDeepLinkData
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import common.FragmentExtensions
import app.categorygrid.DaggerMediaPreviewSubscriptionNudgeComponent
import app.imageloader.GlideImageLoader
import app.imageloader.ImageOptions
import app.imageloader.Size as Size2
import mediabinding.ContainerBinding
import modules.NudgeModuleProvider
import videolock.ContentBinding
import nudgefactory.SubscriptionViewModelFactory
import nudgefactory.ViewModelSwitchProvider
import media.preview.listeners.SubscriptionNudgeBackCallback
import media.preview.listeners.SubscriptionViewModel
import viewmodelfactory.ViewModelFactoryProvider
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck

class MediaPreviewSubscriptionNudgeFragment : BaseFragment() {
  /**
   * Set in onCreate before onViewCreated first reads viewModel, which is when the delegate asks
   * for the factory.
   */
  lateinit var viewModelFactory: ViewModelProvider.Factory

  internal val viewModel: SubscriptionViewModel by viewModels { viewModelFactory }

  /**
   * Non-null only between onCreateView and onDestroyView; onViewCreated's binding!! calls depend
   * on that.
   */
  private var binding: ContainerBinding? = null

  private val imageOptions = ImageOptions(
    size = Size2(0)
  )

  /**
   * Set from the fragment arguments in onCreate; requireArguments throws if none were passed.
   */
  lateinit var subscriptionNudgeDeepLinkData: MediaPreviewSubscriptionNudgeDeepLinkData

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    subscriptionNudgeDeepLinkData = m_2.b(
      requireArguments(), MediaPreviewSubscriptionNudgeDeepLinkData.serializer()
    )

    val component = DaggerMediaPreviewSubscriptionNudgeComponent(
      ScreenInfo(
        previous = subscriptionNudgeDeepLinkData.source,
        current = "Media Preview Video",
        section = FragmentExtensions.getSourceSection(this)
      )
    )
    // Builds the view model provider from the component with switch ids 8 and 5, and registers it
    // under SubscriptionViewModel's class before creating the factory.
    val viewModelProvider = SubscriptionViewModelFactory.create(DoubleCheck.provider(NudgeModuleProvider(component, 8)))
    val viewModelSwitch = ViewModelSwitchProvider(viewModelProvider, 5)
    val providers = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
    providers.put(SubscriptionViewModel::class.java, viewModelSwitch)
    // get() returns Any, so the cast throws if the graph yields something other than a
    // ViewModelProvider.Factory.
    viewModelFactory = SingleCheck.provider(ViewModelFactoryProvider.create(providers.build())).get() as ViewModelProvider.Factory
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_media_preview_subscription_nudge, container, false)
    // The nudge is an included layout; ContentBinding.bind exposes its child views as
    // layoutSubscriptionNudge.
    val nudgeLayout = ViewBindings.findChildViewById<View>(view, R.id.layout_subscription_nudge)
      ?: throw NullPointerException(
        "Missing required view with ID: " + view.resources.getResourceName(R.id.layout_subscription_nudge)
      )
    val content = ContentBinding.bind(nudgeLayout)
    // Assumes the layout's root is a ConstraintLayout and throws ClassCastException otherwise.
    val root = view as ConstraintLayout
    binding = ContainerBinding(root, content)
    return root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    GlideImageLoader.getInstance(requireContext()).load(
      binding!!.layoutSubscriptionNudge.imgThumb,
      url = subscriptionNudgeDeepLinkData.thumbUrl,
      options = imageOptions,
    )
    binding!!.layoutSubscriptionNudge.header.text = subscriptionNudgeDeepLinkData.header
    // The sub-header is parsed as HTML in legacy mode; when it is null, the text from the layout
    // stays.
    subscriptionNudgeDeepLinkData.subHeader?.let {
      binding!!.layoutSubscriptionNudge.subHeader.text =
        HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    // Each button becomes visible only when its text is present; otherwise it keeps the visibility
    // set in the layout.
    subscriptionNudgeDeepLinkData.freeText?.let {
      binding!!.layoutSubscriptionNudge.btnWatchContinue.isVisible = true
      binding!!.layoutSubscriptionNudge.btnWatchContinue.text = it
    }
    subscriptionNudgeDeepLinkData.premiumText?.let {
      binding!!.layoutSubscriptionNudge.btnWatchUnlimited.isVisible = true
      binding!!.layoutSubscriptionNudge.btnWatchUnlimited.text = it
    }

    val callback = SubscriptionNudgeBackCallback(this)
    // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and added
    // again on each new view.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

    // Each button posts its own result constant, so the previous screen can tell continue, payment
    // and close apart.
    binding!!.layoutSubscriptionNudge.btnWatchContinue.setOnClickListener {
      setResultAndClose(MediaVideoConstants.HOME_VIEW)
    }
    binding!!.layoutSubscriptionNudge.btnWatchUnlimited.setOnClickListener {
      setResultAndClose(MediaVideoConstants.PAYMENT_VIEW)
    }
    binding!!.layoutSubscriptionNudge.closeButton.setOnClickListener {
      setResultAndClose(MediaVideoConstants.CLOSE_VIEW)
    }

    with(subscriptionNudgeDeepLinkData) {
      // Runs in onViewCreated, so an impression is tracked again whenever the view is recreated,
      // such as on return from the back stack.
      viewModel.subscriptionTelemetry.trackMeterNudgeShown(subHeader, contentType, contentId)
    }
  }

  /**
   * Puts the result string in a bundle under navigation_result_key, tagged result. It is set
   * before navigateUp so that it is already in place when the previous destination comes back.
   */
  fun setResultAndClose(result: String) {
    FragmentExtensions.setNavigationResult(
      this, bundleOf("navigation_result_key" to result), "result"
    )
    findNavController().navigateUp()
  }
}
