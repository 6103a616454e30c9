/*
 * Shows a subscription status summary screen. onCreate builds the view-model factory through
 * SubscriptionStatusComponent from the screen context, a result unwrapper, the app component, a
 * coroutines module and a database module. onCreateView checks sixteen children of the inflated
 * layout in a fixed order and throws, naming the first one missing. Only nine of them are kept in
 * the binding, beside the root; the other seven are checked just for being present. onViewCreated
 * uses the binding's toolbar for the menu and back navigation, then connects the view model's
 * status and navigation streams to the base fragment's handlers.
 */
package com.valbeto.features.subscription.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.deeplink6.Openable
import app.provider4.SubscriptionStatus
import common.navigate
import event.Event
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import app.binding3.SummaryScreenBinding
import app.ui.binding4.ErrorLayoutBinding
import app.database.AppContextModule
import app.database.DatabaseModule
import app.deeplink6.BundleLazy
import app.provider4.SubscriptionStatusViewModel
import app.update.ResultUnwrapper
import statuscomponent.SubscriptionStatusComponent
import app.screen.ScreenContext as StatusScreenContextHolder
import coroutines.CoroutinesModule
import migration.MigrationHolder
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.SubscriptionStatusDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication

class SubscriptionStatusFragment : BaseFragment() {

    /**
     * Non-null only from a successful onCreateView until onDestroyView. onViewCreated dereferences
     * it with !! and relies on that window.
     */
    var binding: SummaryScreenBinding? = null

    /**
     * Assigned in onCreate, before the viewModels delegate first reads it in onViewCreated.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Parsed lazily from the fragment arguments on first access. Without arguments,
     * requireArguments throws.
     */
    private val deepLinkData by BundleLazy(SubscriptionStatusDeepLinkData::class) { requireArguments() }

    val viewModel: SubscriptionStatusViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val screenInfo = ScreenInfo(
            deepLinkData.source,
            deepLinkData.source,
            ResultUnwrapper.referrer(this)
        )
        // The screen context holder and the result unwrapper receive the application context,
        // while the database module below receives the fragment's own context.
        val screenContextHolder = StatusScreenContextHolder(requireContext().applicationContext, screenInfo)
        val resultUnwrapper = ResultUnwrapper()
        val appComponent = (requireContext().applicationContext as BaseApplication).appComponent()
        val coroutinesModule = CoroutinesModule()
        val databaseModule = DatabaseModule(AppContextModule(requireContext()), MigrationHolder(1))
        // A new factory is built on every onCreate. The viewModels delegate uses it only when no
        // SubscriptionStatusViewModel is already stored for this fragment, so an existing view
        // model is reused across recreation.
        viewModelFactory = SubscriptionStatusComponent(
            screenContextHolder,
            resultUnwrapper,
            appComponent,
            coroutinesModule,
            databaseModule
        ).viewModelFactoryProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_subscription_status, container, false)
        // Id of the first required child that is missing
        var missingId = R.id.app_bar
        if (ViewBindings.findChildViewById<AppBarLayout>(rootView, R.id.app_bar) != null) {
            missingId = R.id.error_layout
            val errorView = ViewBindings.findChildViewById<View>(rootView, R.id.error_layout)
            if (errorView != null) {
                val errorLayout = ErrorLayoutBinding.bind(errorView)
                missingId = R.id.features_frame_layout
                val featuresFrameLayout =
                    ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.features_frame_layout)
                if (featuresFrameLayout != null) {
                    missingId = R.id.group_content
                    val groupContent = ViewBindings.findChildViewById<Group>(rootView, R.id.group_content)
                    if (groupContent != null) {
                        missingId = R.id.group_error
                        val groupError = ViewBindings.findChildViewById<Group>(rootView, R.id.group_error)
                        if (groupError != null) {
                            missingId = R.id.image_view_dainik
                            // image_view_dainik, image_view_premium, image_view_success,
                            // lower_view, scroll_content, upper_view and app_bar are only checked
                            // for presence and are not stored in the binding.
                            if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.image_view_dainik) != null) {
                                missingId = R.id.image_view_premium
                                if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.image_view_premium) != null) {
                                    missingId = R.id.image_view_success
                                    if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.image_view_success) != null) {
                                        missingId = R.id.lower_view
                                        if (ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.lower_view) != null) {
                                            missingId = R.id.material_toolbar
                                            val materialToolbar =
                                                ViewBindings.findChildViewById<MaterialToolbar>(rootView, R.id.material_toolbar)
                                            if (materialToolbar != null) {
                                                missingId = R.id.progress_bar
                                                val progressBar =
                                                    ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progress_bar)
                                                if (progressBar != null) {
                                                    missingId = R.id.scroll_content
                                                    if (ViewBindings.findChildViewById<ScrollView>(rootView, R.id.scroll_content) != null) {
                                                        missingId = R.id.text_feature_title
                                                        val textFeatureTitle =
                                                            ViewBindings.findChildViewById<TextView>(rootView, R.id.text_feature_title)
                                                        if (textFeatureTitle != null) {
                                                            missingId = R.id.text_view_header
                                                            val textViewHeader =
                                                                ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_header)
                                                            if (textViewHeader != null) {
                                                                missingId = R.id.text_view_sub_head
                                                                val textViewSubHead =
                                                                    ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_sub_head)
                                                                if (textViewSubHead != null) {
                                                                    missingId = R.id.upper_view
                                                                    if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.upper_view) != null) {
                                                                        // The layout root must be a CoordinatorLayout, or
                                                                        // this cast throws.
                                                                        val root = rootView as CoordinatorLayout
                                                                        binding = SummaryScreenBinding(
                                                                            root,
                                                                            errorLayout,
                                                                            featuresFrameLayout,
                                                                            groupContent,
                                                                            groupError,
                                                                            materialToolbar,
                                                                            progressBar,
                                                                            textFeatureTitle,
                                                                            textViewHeader,
                                                                            textViewSubHead
                                                                        )
                                                                        return root
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the first missing id, which
        // goes into the exception message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep views after its view is destroyed, for example
        // while it sits in the back stack.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView either sets binding or throws before onViewCreated can run, so the !!
        // relies on that ordering.
        binding!!.toolbar.apply {
            // Inflates menu_subscription into the toolbar, which holds the cancel_subscription
            // item handled below.
            inflateMenu(R.menu.menu_subscription)
            // A tap on the navigation icon is passed to the base fragment's dispatchClick.
            setNavigationOnClickListener(::dispatchClick)
            // Returns true only for cancel_subscription, which marks that item as handled after
            // asking the view model to cancel. Every other item returns false, so it is left to
            // other handlers.
            setOnMenuItemClickListener { menuItem ->
                return@setOnMenuItemClickListener if (menuItem.itemId == R.id.cancel_subscription) {
                    viewModel.onCancelSubscription()
                    true
                } else false
            }
        }

        // Both observers use viewLifecycleOwner, so they stop with the view and are registered
        // again for each new view.
        viewModel.subscriptionStatus.observe(viewLifecycleOwner, (::onUiStatus))

        viewModel.navigation.observe(viewLifecycleOwner, (::dispatchNavigation))

        // Called after both observers are registered, passing this screen's tag string to the view
        // model.
        viewModel.onErrorState("SubscriptionStatusFragment_handleErrorState")
    }

    /** The status as it arrives: the spinner while loading, the subscriber's texts and features, or the error with retry */
    private fun onUiStatus(event: Event<SubscriptionStatus>) {
        val status = event.getContentIfNotHandled() ?: return
        binding?.apply {
            progressBar.isVisible = status is SubscriptionStatus.Idle
            firstGroup.isVisible = status is SubscriptionStatus.SubscriptionStatusData
            secondGroup.isVisible = status is SubscriptionStatus.SubscriptionStatusError
            when (status) {
                is SubscriptionStatus.SubscriptionStatusData ->
                    status.subscriptionData.subscriptionConfigEntity?.subscribedUserConfig?.let { config ->
                        amountText.text = config.header
                        noteText.text = config.subHead
                        titleText.text = config.featuresText
                        contentLayout.removeAllViews()
                        config.featuresList.forEach { feature ->
                            val row = layoutInflater.inflate(R.layout.item_subscriber_overview, contentLayout, false)
                            row.findViewById<TextView>(R.id.text_feature_point).text = feature
                            contentLayout.addView(row)
                        }
                    }
                is SubscriptionStatus.SubscriptionStatusError -> {
                    statePanel.errorCodeText.isVisible = status.errorCode != null
                    status.errorCode?.let { statePanel.errorCodeText.text = getString(R.string.msg_error_code, it) }
                    statePanel.errorMessageText.text = getString(R.string.msg_default_error_message)
                    statePanel.retryButton.setOnClickListener {
                        viewModel.onErrorState("SubscriptionStatusFragment_handleErrorState")
                    }
                }
                SubscriptionStatus.Idle -> {}
            }
        }
    }

    /** Opens the screen the view model asks for (the cancel consent or its success) */
    private fun dispatchNavigation(event: Event<Openable>) {
        event.getContentIfNotHandled()?.navigate(requireContext())
    }

    /** The toolbar's back arrow */
    private fun dispatchClick(@Suppress("UNUSED_PARAMETER") view: View) {
        findNavController().navigateUp()
    }
}
