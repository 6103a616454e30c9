/*
 * Shows the screen confirming that a subscription was cancelled. It follows the same setup order
 * as the consent screen: deep link arguments feed a ScreenInfo, a hand-built component supplies
 * the view model factory in onCreate, and onCreateView binds the layout by hand. onViewCreated
 * then observes the view model's public state to fill the heading and subheading. It also routes
 * back presses to CancelSuccessBackCallback for as long as the view exists.
 */
package com.valbeto.features.subscription.ui.cancelSubs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import subscription.cancel.CancelSubscriptionResult
import subscription.cancel.CancelSubscriptionViewModel
import subscription.cancel.CancelSuccessBackCallback
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.CancelSubscriptionSuccessDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.google.android.material.button.MaterialButton
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import databinding.FragmentCancelSubscriptionSuccessBinding
import app.deeplink6.BundleLazy
import component.CancelSubscriptionComponent as AppComponent
import app.ui.binding4.ErrorLayoutBinding
import migration.MigrationHolder
import app.screen.ScreenContext
import app.update.ResultUnwrapper

class CancelSubscriptionSuccessFragment : BaseFragment() {

  /**
   * The arguments are parsed lazily and first read in onCreate, so they must be present by then or
   * requireArguments throws.
   */
  private val deepLinkArgs by BundleLazy(CancelSubscriptionSuccessDeepLinkData::class) { requireArguments() }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val screenInfo = ScreenInfo(
      deepLinkArgs.source,
      deepLinkArgs.source,
      ResultUnwrapper.referrer(this)
    )

    val screenContext = ScreenContext(requireContext().applicationContext, screenInfo)
    val unwrapper = ResultUnwrapper()
    // The cast assumes the application class extends BaseApplication.
    val appComponent = (requireContext().applicationContext as BaseApplication).getAppComponent()

    // The feature component is built by hand and only hands out the view model factory
    viewModelFactory = AppComponent(
      screenContext,
      unwrapper,
      appComponent,
      CoroutinesModule(),
      DatabaseModule(AppContextModule(requireContext()), MigrationHolder(1))
    ).viewModelMap.get()
  }

  /**
   * This is non-null only between a successful onCreateView and onDestroyView; the getter below
   * throws NullPointerException outside that window.
   */
  private var _viewBinding: FragmentCancelSubscriptionSuccessBinding? = null

  val viewBinding get() = _viewBinding!!

  /**
   * The lazy factory lambda runs on the first read in onViewCreated, after onCreate has set
   * viewModelFactory.
   */
  val viewModel: CancelSubscriptionViewModel by viewModels {
    viewModelFactory
  }

  lateinit var viewModelFactory: ViewModelProvider.Factory

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.fragment_cancel_subscription_success, container, false)
    // Binds the layout by hand; the first view that is missing is reported by its id
    var missingId = R.id.btn_cancel_membership
    run bind@{
      val btnCancelMembership =
        ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_cancel_membership) ?: return@bind
      missingId = R.id.error_layout
      val errorLayoutView = ViewBindings.findChildViewById<View>(view, R.id.error_layout) ?: return@bind
      val errorLayout = ErrorLayoutBinding.bind(errorLayoutView)
      missingId = R.id.group_content
      val groupContent = ViewBindings.findChildViewById<Group>(view, R.id.group_content) ?: return@bind
      missingId = R.id.group_error
      val groupError = ViewBindings.findChildViewById<Group>(view, R.id.group_error) ?: return@bind
      // Both image views and the scroll view are checked only for presence and are not kept in the
      // binding.
      missingId = R.id.image_view_dainik
      ViewBindings.findChildViewById<ImageView>(view, R.id.image_view_dainik) ?: return@bind
      missingId = R.id.image_view_premium
      ViewBindings.findChildViewById<ImageView>(view, R.id.image_view_premium) ?: return@bind
      missingId = R.id.progress_bar
      val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar) ?: return@bind
      missingId = R.id.scroll_content
      ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll_content) ?: return@bind
      missingId = R.id.text_view_header
      val textViewHeader = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_header) ?: return@bind
      missingId = R.id.text_view_sub_head
      val textViewSubHead = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_sub_head) ?: return@bind

      val root = view as CoordinatorLayout
      _viewBinding = FragmentCancelSubscriptionSuccessBinding(
        root,
        btnCancelMembership,
        errorLayout,
        groupContent,
        groupError,
        progressBar,
        textViewHeader,
        textViewSubHead
      )
      // Returning here skips the throw, which runs only when a lookup failed.
      return root
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // This drops the reference to the destroyed view tree.
    _viewBinding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Each state emission overwrites the heading and subheading; bind is not called until the view
    // model emits.
    viewModel.publicState.observe(viewLifecycleOwner, ::bind)

    val callback = CancelSuccessBackCallback(this)
    // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
    // recreating the view never stacks up duplicate callbacks.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

  }

  private fun bind(data: CancelSubscriptionResult) {
    val cancelled = (data as? CancelSubscriptionResult.Success)?.data ?: return
    viewBinding.run {
      textViewHeader.text = cancelled.header
      textViewSubHead.text = cancelled.detailHeader
    }
  }
}
