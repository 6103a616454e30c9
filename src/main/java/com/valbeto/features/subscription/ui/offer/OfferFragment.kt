/*
 * Shows a subscription offer screen opened from a deep link. In onCreate it builds a dependency
 * component from the deep-link arguments to obtain the view-model factory, then inflates the
 * layout and binds every required view by id. Once the view exists it configures the toolbar,
 * observes the view model's UI state and payment result, and asks the view model to load the offer
 * for the deep link's content id. A success state fills the texts, image and two plan cards and
 * wires the subscribe button to order creation, while payment results navigate to a success or
 * failure screen.
 */
package com.valbeto.features.subscription.ui.offer

import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.deeplink6.BundleLazy
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.bhaskar.divyamarathi.R
import com.valbeto.features.subscription.data.repository.OfferPlan
import com.valbeto.libraries.actions.data.OfferDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import app.binding3.DetailScreenBinding
import app.binding3.PlanItemBinding
import app.observers.ClickDispatcher
import app.observers.ViewClickListener
import app.observers.ViewClickListener2
import component.OfferComponent as DaggerOfferComponent
import dimens.dpToPx
import app.ui.binding4.ErrorLayoutBinding
import app.imageloader.ImageOptions
import app.imageloader.Size as Size2
import imageloader.loadImage
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import migration.MigrationHolder
import app.database.AppContextModule
import app.payment2.RazorpayCheckout
import app.offer.ui.OfferState
import app.offer.ui.PaymentState
import app.offer.ui.fetchLatestOfferData
import app.support.DeepLinks
import com.valbeto.libraries.actions.data.PaymentStatusDeeplinkData
import com.valbeto.libraries.actions.data.PgErrorDeeplinkData
import com.valbeto.libraries.actions.data.PgSuccesDeeplinkData
import common.navigate
import app.update.ResultUnwrapper
import com.valbeto.libraries.actions.data.WebFullDeepLinkData
import event.Event
import app.database.DatabaseModule
import coroutines.CoroutinesModule
import app.screen.ScreenContext
import app.utils.resolveAttr
import image.transform.ImageTransform

/**
 * Offer screen that can be opened from deeplink.
 * [OfferDeepLinkData.contentId] is used to fetch the content data.
 */
class OfferFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so every fragment in that activity shares one instance. The
     * factory is read lazily, on first access, which happens only after injectDependencies has
     * assigned it in onCreate.
     */
    val viewModel by activityViewModels<OfferViewModel> { viewModelFactory }

    /**
     * Read from the fragment arguments on first access; requireArguments throws if the fragment
     * was created without arguments.
     */
    val deepLinkData by BundleLazy(OfferDeepLinkData::class) { requireArguments() }

    lateinit var eventTracker: RazorpayCheckout

    /**
     * Built in initViewHandlers and reused for every image load in onUiStateChanged, so it must be
     * set before the first state is observed.
     */
    lateinit var imageRequest: ImageOptions

    /**
     * Assigned in injectDependencies; reading it before onCreate has run would throw an
     * uninitialized-property error.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var _binding: DetailScreenBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; using it outside that window throws a
     * NullPointerException.
     */
    val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the factory is ready before viewModel is first touched
        // in onViewCreated.
        injectDependencies()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The views are looked up by hand in a fixed order rather than through a generated inflate
        // call.
        val rootView = inflater.inflate(R.layout.fragment_offer, container, false)
        // Id of the view looked up last; reported when that view is missing.
        var missingId = R.id.app_bar
        // Each failed lookup leaves the run block early with missingId still naming that view. For
        // example, if btn_subscribe is absent, missingId equals R.id.btn_subscribe and the
        // exception below reports that resource name.
        run {
            ViewBindings.findChildViewById<AppBarLayout>(rootView, R.id.app_bar) ?: return@run
            missingId = R.id.barrier_plan
            ViewBindings.findChildViewById<Barrier>(rootView, R.id.barrier_plan) ?: return@run
            missingId = R.id.barrier_sub_head
            ViewBindings.findChildViewById<Barrier>(rootView, R.id.barrier_sub_head) ?: return@run
            missingId = R.id.btn_subscribe
            val btnSubscribe =
                ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btn_subscribe)
                    ?: return@run
            missingId = R.id.error_layout
            val errorLayoutView =
                ViewBindings.findChildViewById<View>(rootView, R.id.error_layout) ?: return@run
            // The error and plan sections are included layouts, so their roots are wrapped in
            // their own binding classes.
            val errorLayout = ErrorLayoutBinding.bind(errorLayoutView)
            missingId = R.id.group_content
            val groupContent =
                ViewBindings.findChildViewById<Group>(rootView, R.id.group_content) ?: return@run
            missingId = R.id.group_error
            val groupError =
                ViewBindings.findChildViewById<Group>(rootView, R.id.group_error) ?: return@run
            missingId = R.id.image_view_offer_image
            val imageViewOfferImage =
                ViewBindings.findChildViewById<ImageView>(rootView, R.id.image_view_offer_image)
                    ?: return@run
            missingId = R.id.iv_logo
            val ivLogo =
                ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_logo) ?: return@run
            missingId = R.id.iv_premium_label
            val ivPremiumLabel =
                ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_premium_label)
                    ?: return@run
            missingId = R.id.layout_offer_plan_1
            val layoutOfferPlan1View =
                ViewBindings.findChildViewById<View>(rootView, R.id.layout_offer_plan_1)
                    ?: return@run
            val layoutOfferPlan1 = PlanItemBinding.bind(layoutOfferPlan1View)
            missingId = R.id.layout_offer_plan_2
            val layoutOfferPlan2View =
                ViewBindings.findChildViewById<View>(rootView, R.id.layout_offer_plan_2)
                    ?: return@run
            val layoutOfferPlan2 = PlanItemBinding.bind(layoutOfferPlan2View)
            missingId = R.id.material_toolbar
            val materialToolbar =
                ViewBindings.findChildViewById<MaterialToolbar>(rootView, R.id.material_toolbar)
                    ?: return@run
            missingId = R.id.nested_scrollview_content
            ViewBindings.findChildViewById<NestedScrollView>(rootView, R.id.nested_scrollview_content)
                ?: return@run
            missingId = R.id.progress_bar
            val progressBar =
                ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progress_bar)
                    ?: return@run
            missingId = R.id.text_view_header
            val textViewHeader =
                ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_header)
                    ?: return@run
            missingId = R.id.text_view_sub_head
            val textViewSubHead =
                ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_sub_head)
                    ?: return@run
            missingId = R.id.text_view_t_n_c
            val textViewTNC =
                ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_t_n_c)
                    ?: return@run

            // The cast assumes the layout's root is a CoordinatorLayout and throws a
            // ClassCastException otherwise.
            val root = rootView as CoordinatorLayout
            _binding = DetailScreenBinding(
                root,
                btnSubscribe,
                errorLayout,
                groupContent,
                groupError,
                imageViewOfferImage,
                ivLogo,
                ivPremiumLabel,
                layoutOfferPlan1,
                layoutOfferPlan2,
                materialToolbar,
                progressBar,
                textViewHeader,
                textViewSubHead,
                textViewTNC
            )
            // Returning here skips the throw below, which is reached only when some lookup
            // returned null.
            return root
        }
        // Converts the numeric id into a readable resource name for the exception message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so a destroyed view hierarchy is not held past the view's
        // lifecycle, while the fragment itself may live on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // The handlers and image options are set before observation begins, because an
        // already-held state is delivered as soon as observation starts.
        initViewHandlers()
        observeData()
        fetchLatestData()
    }

    private fun initViewHandlers() {
        // The dimension is rounded to whole pixels because the rounded-corner transform takes an
        // integer radius.
        val cornerRadius =
            resources.getDimension(R.dimen.offer_image_corner_radius).roundToInt()
        imageRequest = ImageOptions(
            placeholderResId = R.drawable.img_offer_placeholder,
            transformations = listOf(ImageTransform.RoundedCorner(cornerRadius)),
            size = Size2(512)
        )

        val toolbar: Toolbar = binding.toolbar
        toolbar.apply {
            // With the masthead shown, the toolbar gets a back arrow, a title and the full menu;
            // otherwise it shows the logo and the close menu.
            if (deepLinkData.showMastHead) {
                setNavigationIcon(R.drawable.ic_arrow_back_24dp)
                title = getString(R.string.title_app_premium)
                inflateMenu(R.menu.menu_offer)
            } else {
                logo =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.ic_toolbar_logo)
                inflateMenu(R.menu.menu_offer_close)
            }

            // Only the terms-and-conditions item is consumed; returning false for other items
            // leaves them unhandled here.
            setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.menu_item_show_tnc) {
                    DeepLinks.toDeepLinkAction(WebFullDeepLinkData(viewModel.termsAndConditionURL, deepLinkData.source)).navigate(requireContext())
                    true
                } else {
                    false
                }
            }
            setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun observeData() {
        viewModel.orderInFlight.compareAndSet(true, false)

        // Both observers are tied to the view lifecycle, so they stop on onDestroyView and are
        // added again when the view is recreated.
        viewModel.paymentState.observe(viewLifecycleOwner) { state ->
            state.getContentIfNotHandled()?.let(::onUiStateChanged)
        }

        viewModel.paymentResultLive.observe(viewLifecycleOwner) { result ->
            onPaymentResult(result)
        }
    }

    fun fetchLatestData() {
        val offerViewModel = viewModel
        val contentId = deepLinkData.contentId
        val source = deepLinkData.source
        // Launched in the view model's scope, so loading keeps running even if this view is
        // destroyed first.
        offerViewModel.viewModelScope.launch {
            offerViewModel.fetchLatestOfferData(contentId.orEmpty(), source)
        }
    }

    private fun onUiStateChanged(state: OfferState) {
        when (state) {
            is OfferState.Loading -> {
                // A loading state is rendered through the same path as an error, with null passed
                // instead of a state.
                showLoadingError(error = null)
            }

            is OfferState.OfferError -> {
                showLoadingError(state)
            }

            is OfferState.OfferData -> {
                binding.apply {
                    // Content is shown and the error group hidden, reversing what showLoadingError
                    // set.
                    contentGroup.isVisible = true
                    emptyGroup.isVisible = false

                    progressBar.isVisible = false

                    // Image
                    state.offerData.offerImageUrl.takeIf { it.isNotEmpty() }?.let {
                        imageView1.loadImage(
                            url = it,
                            imageOptions = imageRequest
                        )
                    }

                    // Null texts become empty strings, which clears any text left from an earlier
                    // state.
                    titleText.text = state.offerData.packageOfferText.orEmpty()
                    subtitleText.text = state.offerData.packageOfferSubText.orEmpty()
                    bodyText.text = state.offerData.cta?.firstOrNull()?.text.orEmpty()

                    // Continue button text
                    val txtContinue = deepLinkData.source
                        .replaceFirstChar { word ->
                            word.uppercaseChar()
                        }
                    // The section name has its first character upper-cased before formatting, so a
                    // section name of sports gives Sports inside the continue-with string, and a
                    // null name gives an empty insertion.
                    actionButton.text = getString(R.string.btn_text_continue_with, txtContinue)

                    // Continue pays for the selected plan: its one payment method orders it, several
                    // open the payment options; a later success state replaces the listener.
                    actionButton.setOnClickListener(ClickDispatcher(this@OfferFragment, 13))

                    // Both cards always receive the same compact flag from the offer data.
                    bindPlan(
                        offerPlanBinding = itemOne,
                        plan = state.offerData.plans[0],
                        compactMode = false
                    )
                    bindPlan(
                        offerPlanBinding = itemTwo,
                        plan = state.offerData.plans[1],
                        compactMode = false
                    )
                    // A tapped card selects its plan; the first is selected as the screen opens.
                    itemOne.root.setOnClickListener(ViewClickListener(this@OfferFragment, 20))
                    itemTwo.root.setOnClickListener(ViewClickListener2(this@OfferFragment, 17))
                    itemOne.root.performClick()
                }
            }
            else -> {}
        }
    }

    private fun showLoadingError(error: OfferState.OfferError?) {
        binding.apply {
            progressBar.isVisible = error == null
            // The error group is shown but the content group is not hidden here.
            emptyGroup.isVisible = error != null

            statePanel.errorMessageText.text = error?.message.orEmpty()

            // After a tap the retry button hides itself and a new load starts; the handler is set
            // again on each error.
            statePanel.retryButton.apply {
                isVisible = true
                setOnClickListener {
                    isVisible = false
                    fetchLatestData()
                }
            }
        }
    }

    /**
     * Success and failure each replace the current screen through goToScreen.
     */
    private fun onPaymentResult(event: Event<PaymentState>) {
        val plan = viewModel.selectedPlanLive.value
        val orderId = viewModel.pendingOrderId.orEmpty()
        val result = event.getContentIfNotHandled() ?: return
        when (result) {
            is PaymentState.CreateOrder -> RazorpayCheckout.openCheckout(requireActivity(), result.pgPayload.toString())
            is PaymentState.PaymentSuccess -> DeepLinks.toDeepLinkAction(
                PaymentStatusDeeplinkData(deepLinkData.source, orderId, "SUCCESS", plan?.durationText.orEmpty(), plan?.finalPrice.orEmpty(),
                    paymentSuccessData = PgSuccesDeeplinkData(result.paymentData.paymentId.orEmpty(), result.paymentData.orderId.orEmpty(), result.paymentData.signature.orEmpty())),
            ).navigate(requireContext())
            is PaymentState.PaymentFailure -> DeepLinks.toDeepLinkAction(
                PaymentStatusDeeplinkData(deepLinkData.source, orderId, "FAILED", plan?.durationText.orEmpty(), plan?.finalPrice.orEmpty(),
                    paymentErrorData = PgErrorDeeplinkData(result.pgPayload)),
            ).navigate(requireContext())
            else -> {}
        }
    }

    /**
     * Fills one plan card and stores the plan as the card view's tag.
     */
    fun bindPlan(offerPlanBinding: PlanItemBinding, plan: OfferPlan, compactMode: Boolean) {
        offerPlanBinding.apply {
            root.isVisible = true
            root.tag = plan
            // The label keeps its previous text when the plan has no discount text.
            plan.discountText?.let { offerLabelText.text = it }
            durationText.text = plan.durationText

            discountPriceText.text = plan.finalPrice

            discountPriceRightText.text = plan.finalPrice

            priceText.text = plan.stickerPrice
            // The flag is combined with a bitwise or, so existing paint flags remain and the
            // sticker price is shown struck through.
            priceText.paintFlags = priceText.paintFlags or STRIKE_THRU_TEXT_FLAG

            priceRightText.text = plan.stickerPrice
            priceRightText.paintFlags =
                priceRightText.paintFlags or STRIKE_THRU_TEXT_FLAG

            // A missing sub text makes the view INVISIBLE rather than GONE, so it still takes up
            // layout space.
            plan.planSubText?.let {
                offerText.isVisible = true
                offerText.text = it
            } ?: run { offerText.visibility = View.INVISIBLE }

            // Compact mode enlarges the duration text, swaps the left-aligned prices for the
            // right-aligned pair, and sets the duration's start margin to 18 dp.
            if (compactMode) {
                durationText.apply {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resolveAttr(requireContext(), R.attr.textAppearanceHeadline1).toFloat()
                    )

                    priceText.isVisible = false
                    discountPriceText.isVisible = false

                    priceRightText.isVisible = true
                    discountPriceRightText.isVisible = true

                    // Inside apply, this refers to textDuration, so these are its constraint
                    // layout params; they are assigned back so the new margin takes effect.
                    val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.marginStart = dpToPx(18)
                    this.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Builds the screen info from the deep-link source, passed for both of its first two
     * arguments, and assembles the component from application-level modules.
     */
    private fun injectDependencies() {
        val screenInfo = ScreenInfo(
            deepLinkData.source,
            deepLinkData.source,
            ResultUnwrapper.referrer(this)
        )
        val appComponent =
            (requireContext().applicationContext as BaseApplication).getAppComponent()
        val screenContext = ScreenContext(requireContext().applicationContext, screenInfo)
        val migrationHolder = MigrationHolder(1)
        val databaseModule = DatabaseModule(AppContextModule(requireContext().applicationContext), migrationHolder)
        val component = DaggerOfferComponent(
            screenContext,
            appComponent,
            CoroutinesModule(),
            databaseModule
        )
        // Both providers are read once here and the results held for the fragment's lifetime.
        viewModelFactory = component.viewModelFactoryProvider.get()
        eventTracker = component.eventTrackerProvider.get()
    }

    companion object {
        /**
         * A short alias for the platform paint flag used for strike-through prices.
         */
        private const val STRIKE_THRU_TEXT_FLAG = Paint.STRIKE_THRU_TEXT_FLAG
    }
}
