/*
 * Shows the screen that asks the user to confirm cancelling their subscription. In onCreate it
 * reads the deep link arguments, builds a component by hand and keeps only its view model factory.
 * onCreateView then binds the layout by hand, and onViewCreated observes the view model. Consent
 * data fills a list of bold text points and wires both buttons to that data's own click handlers.
 * A NavigateToSuccess event opens the success screen through a deep link that carries the same
 * source. The factory must be set in onCreate before onViewCreated first reads viewModel, and the
 * binding exists only while the view does.
 */
package com.valbeto.features.subscription.ui.cancelSubs

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import subscription.cancel.CancelSubscriptionConsentState
import subscription.cancel.CancelSubscriptionConsentViewModel
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.CancelSubscriptionConsentDeepLinkData
import com.valbeto.libraries.actions.data.CancelSubscriptionSuccessDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import databinding.FragmentCancelSubscriptionConsentBinding
import app.deeplink6.BundleLazy
import component.CancelSubscriptionComponent as AppComponent
import app.ui.binding4.ErrorLayoutBinding
import migration.MigrationHolder
import app.screen.ScreenContext
import app.support.DeepLinks
import tracking.NavigationHelper
import app.update.ResultUnwrapper

class CancelSubscriptionConsentFragment : BaseFragment() {

  /**
   * The arguments are parsed lazily from requireArguments on first access. That first access is in
   * onCreate, so the fragment must already hold arguments there or requireArguments throws.
   */
  private val deepLinkArgs by BundleLazy(CancelSubscriptionConsentDeepLinkData::class) { requireArguments() }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The deep link source fills both of the first two ScreenInfo fields, and the third comes from
    // ResultUnwrapper.getKey for this fragment.
    val screenInfo = ScreenInfo(
      deepLinkArgs.source,
      deepLinkArgs.source,
      ResultUnwrapper.referrer(this)
    )

    val screenContext = ScreenContext(requireContext().applicationContext, screenInfo)
    val unwrapper = ResultUnwrapper()
    // The cast assumes the application class extends BaseApplication and throws ClassCastException
    // otherwise.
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
   * This is non-null only from a successful onCreateView until onDestroyView.
   */
  private var _viewBinding: FragmentCancelSubscriptionConsentBinding? = null

  /**
   * Reading this outside that window, for example from a listener that fires after the view is
   * destroyed, throws NullPointerException.
   */
  internal val viewBinding get() = _viewBinding!!

  /**
   * viewModels resolves lazily, so the lambda reads viewModelFactory only on first access. That
   * happens in onViewCreated, after onCreate has assigned it; an earlier read would throw
   * UninitializedPropertyAccessException.
   */
  val viewModel: CancelSubscriptionConsentViewModel by viewModels {
    viewModelFactory
  }

  lateinit var viewModelFactory: ViewModelProvider.Factory

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.fragment_cancel_subscription_consent, container, false)
    // Binds the layout by hand; the first view that is missing is reported by its id
    var missingId = R.id.app_bar
    run bind@{
      // The app bar, cancel image, scroll view and sub-head are checked only for presence and are
      // not kept in the binding.
      ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar) ?: return@bind
      missingId = R.id.btn_cancel_membership
      val btnCancelMembership =
        ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_cancel_membership) ?: return@bind
      missingId = R.id.btn_not_now
      val btnNotNow = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_not_now) ?: return@bind
      missingId = R.id.error_layout
      val errorLayoutView = ViewBindings.findChildViewById<View>(view, R.id.error_layout) ?: return@bind
      val errorLayout = ErrorLayoutBinding.bind(errorLayoutView)
      missingId = R.id.group_content
      val groupContent = ViewBindings.findChildViewById<Group>(view, R.id.group_content) ?: return@bind
      missingId = R.id.group_error
      val groupError = ViewBindings.findChildViewById<Group>(view, R.id.group_error) ?: return@bind
      missingId = R.id.image_view_cancel
      ViewBindings.findChildViewById<ImageView>(view, R.id.image_view_cancel) ?: return@bind
      missingId = R.id.material_toolbar
      val materialToolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.material_toolbar) ?: return@bind
      missingId = R.id.pointer_linear_layout
      val pointerLinearLayout =
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.pointer_linear_layout) ?: return@bind
      missingId = R.id.progress_bar
      val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar) ?: return@bind
      missingId = R.id.scroll_content
      ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll_content) ?: return@bind
      missingId = R.id.text_view_sub_head
      ViewBindings.findChildViewById<TextView>(view, R.id.text_view_sub_head) ?: return@bind

      // The cast assumes the inflated root is a CoordinatorLayout.
      val root = view as CoordinatorLayout
      _viewBinding = FragmentCancelSubscriptionConsentBinding(
        root,
        btnCancelMembership,
        btnNotNow,
        errorLayout,
        groupContent,
        groupError,
        materialToolbar,
        pointerLinearLayout,
        progressBar
      )
      // This returns from onCreateView itself, so the throw below runs only when some lookup
      // failed.
      return root
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding stops the fragment from holding the old view tree while it sits on the
    // back stack without a view.
    _viewBinding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewBinding.materialToolbar.setNavigationOnClickListener {
      findNavController().popBackStack()
    }

    // Both observers are tied to the view lifecycle, so they stop when the view is destroyed and
    // are added again on recreation.
    viewModel.consentDataLive.observe(viewLifecycleOwner, ::onConsentDataReceived)

    viewModel.events.observe(viewLifecycleOwner) { (it as? CancelSubscriptionConsentActionEvent)?.let(::onActionReceived) }
  }

  /**
   * Every emission rebuilds the points and replaces both click listeners, so the buttons always
   * call the latest data's CTAs.
   */
  private fun onConsentDataReceived(state: CancelSubscriptionConsentState) {
    val data = (state as? CancelSubscriptionConsentState.ConsentData)?.cancelSubscriptionData ?: return
    viewBinding.run {

      setPoints(data.cancelPointers)
      btnCancelMembership.setOnClickListener {
        viewModel.events.value = CancelSubscriptionConsentActionEvent.NavigateToSuccess
      }
      btnNotNow.setOnClickListener {
        viewModel.events.value = CancelSubscriptionConsentActionEvent.NavigateBack
      }
    }
  }


  private fun onActionReceived(action: CancelSubscriptionConsentActionEvent) {
    when (action) {
      is CancelSubscriptionConsentActionEvent.NavigateBack -> {
        findNavController().popBackStack()
      }
      is CancelSubscriptionConsentActionEvent.NavigateToSuccess -> {
        navigateToSuccess()
      }
    }
  }

  /** The error's retry fetches the consent data again */
  fun retry() = viewModel.loadConsentData()

  /**
   * Passes the same source on, so the success screen builds its ScreenInfo from the same value.
   */
  fun navigateToSuccess() {
    NavigationHelper.open(
      DeepLinks.toDeepLinkAction(
        CancelSubscriptionSuccessDeepLinkData(
          deepLinkArgs.source
        )
      ),
      requireContext()
    )
  }


  private fun setPoints(points: List<String>) {
    // Clearing first keeps repeated emissions from stacking up duplicate points; an empty list
    // leaves the container empty.
    viewBinding.pointerLinearLayout.removeAllViews()
    // Each point becomes one bold TextView, added in list order; the index is unused.
    points.forEachIndexed { _, data ->
      val textView = TextView(requireContext()).apply {
        text = data
        typeface = Typeface.create("", Typeface.BOLD)
      }
      viewBinding.pointerLinearLayout.addView(textView)
    }
  }

  /** Read (and dropped) by the merged dispatchers' branches as they touch the class */
  companion object {
    const val `$stable` = 0
  }
}
