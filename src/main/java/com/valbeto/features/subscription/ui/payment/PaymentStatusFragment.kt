/*
 * Shows the result of a subscription payment and lets the user retry, get help, copy the
 * transaction id or leave. onCreate builds a dependency component that supplies the view model
 * factory, and onCreateView inflates the layout and binds each required view by hand, failing fast
 * if one is absent. onViewCreated wires the toolbar and back press, observes the view model's
 * status string and feedback stream, and starts fetching the status for the deeplink arguments.
 * Status strings set the failure section's icon and colours, while feedback values toggle the
 * progress bar and error layout and fill the failure content. The binding exists only between
 * onCreateView and onDestroyView, which is why every observer and callback is tied to the view
 * lifecycle.
 */
package com.valbeto.features.subscription.ui.payment

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.bhaskar.divyamarathi.R
import com.valbeto.features.subscription.data.repository.PaymentCommonFailureData
import com.valbeto.libraries.actions.data.PaymentStatusDeeplinkData
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import app.ui.binding4.ErrorLayoutBinding
import migration.MigrationHolder as ModuleConfig
import app.database.AppContextModule
import app.database.DatabaseModule
import app.binding3.FailureContentBinding
import databinding.FragmentCommonPaymentStatusBinding
import app.binding3.SuccessContentBinding
import app.deeplink6.BundleLazy
import app.categorygrid.DaggerPaymentStatusComponent
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber
import app.subscription.SubscriptionModule
import app.payment.ActionClickListener
import app.payment.PaymentBackPressCallback
import app.payment.PaymentStatusViewModel
import payment.TryAgainClickListener
import app.screen.ScreenContext
import theme.resolveThemeColor
import app.update.ResultUnwrapper

class PaymentStatusFragment : BaseFragment() {

    /**
     * Must be assigned in onCreate before viewModel is first read, because the viewModels lambda
     * reads it lazily on first access and a lateinit read before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel by viewModels<PaymentStatusViewModel> { viewModelFactory }
    /**
     * Non-null only from onCreateView until onDestroyView; reading binding outside that window
     * throws a NullPointerException from the !! assertion.
     */
    private var _binding: FragmentCommonPaymentStatusBinding? = null
    val binding get() = _binding!!
    /**
     * Reading this needs the fragment to have arguments, since requireArguments throws
     * IllegalStateException when none are set.
     */
    val deeplinkData by BundleLazy(PaymentStatusDeeplinkData::class) { requireArguments() }

    // create component
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Previous and current screen are both taken from the same deeplink source, and this is
        // the first read of deeplinkData.
        val currentScreenInfo = ScreenInfo(
            previous = deeplinkData.source,
            current = deeplinkData.source,
            section = ResultUnwrapper.sectionName(this)
        )

        val screenContext = ScreenContext(requireContext().applicationContext, currentScreenInfo)
        // The application object must be a BaseApplication, otherwise this cast throws
        // ClassCastException and the screen cannot start.
        val appComponent = (requireContext().applicationContext as BaseApplication).appComponent()
        val subscriptionModule = SubscriptionModule()
        val resultUnwrapper = ResultUnwrapper(requireContext().applicationContext)
        val databaseModule = DatabaseModule(AppContextModule(requireContext()), ModuleConfig(1))
        val component = DaggerPaymentStatusComponent(
            screenContext,
            resultUnwrapper,
            appComponent,
            subscriptionModule,
            databaseModule
        )

        // The factory is set here so that it is ready before onViewCreated first touches
        // viewModel.
        viewModelFactory = component.viewModelMap.get()
    }

    // creates view
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Builds the exception message from the resource name of the missing id, looked up through
        // the parent view's resources.
        fun missingViewException(parent: View, id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.fragment_common_payment_status, container, false)

        // Every lookup below follows the same rule: a missing id stops inflation with a
        // NullPointerException naming that id, so layout and code must keep matching ids.
        val errorLayoutView = ViewBindings.findChildViewById<View>(view, R.id.error_layout)
            ?: throw missingViewException(view, R.id.error_layout)
        val errorLayout = ErrorLayoutBinding.bind(errorLayoutView)
        val groupError = ViewBindings.findChildViewById<Group>(view, R.id.group_error)
            ?: throw missingViewException(view, R.id.group_error)
        val groupFailueContent = ViewBindings.findChildViewById<Group>(view, R.id.group_failue_content)
            ?: throw missingViewException(view, R.id.group_failue_content)
        val groupSuccessContent = ViewBindings.findChildViewById<Group>(view, R.id.group_success_content)
            ?: throw missingViewException(view, R.id.group_success_content)

        // payment failure part
        val failureView = ViewBindings.findChildViewById<View>(view, R.id.payment_failure_layout)
            ?: throw missingViewException(view, R.id.payment_failure_layout)
        // These lookups only confirm that the views exist; their results are not kept, because the
        // binding constructors take no parameter for them.
        ViewBindings.findChildViewById<AppBarLayout>(failureView, R.id.app_bar)
            ?: throw missingViewException(failureView, R.id.app_bar)
        val btnTryAgain = ViewBindings.findChildViewById<MaterialButton>(failureView, R.id.btn_try_again)
            ?: throw missingViewException(failureView, R.id.btn_try_again)
        ViewBindings.findChildViewById<View>(failureView, R.id.extra_space_view)
            ?: throw missingViewException(failureView, R.id.extra_space_view)
        val imageViewAlert = ViewBindings.findChildViewById<ImageView>(failureView, R.id.image_view_alert)
            ?: throw missingViewException(failureView, R.id.image_view_alert)
        val imageViewCopy = ViewBindings.findChildViewById<ImageView>(failureView, R.id.image_view_copy)
            ?: throw missingViewException(failureView, R.id.image_view_copy)
        val materialToolbar = ViewBindings.findChildViewById<MaterialToolbar>(failureView, R.id.material_toolbar)
            ?: throw missingViewException(failureView, R.id.material_toolbar)
        val textViewAmount = ViewBindings.findChildViewById<TextView>(failureView, R.id.text_view_amount)
            ?: throw missingViewException(failureView, R.id.text_view_amount)
        val textViewDate = ViewBindings.findChildViewById<TextView>(failureView, R.id.text_view_date)
            ?: throw missingViewException(failureView, R.id.text_view_date)
        val textViewHeader = ViewBindings.findChildViewById<TextView>(failureView, R.id.text_view_header)
            ?: throw missingViewException(failureView, R.id.text_view_header)
        val textViewNeedHelp = ViewBindings.findChildViewById<TextView>(failureView, R.id.text_view_need_help)
            ?: throw missingViewException(failureView, R.id.text_view_need_help)
        val textViewNote = ViewBindings.findChildViewById<TextView>(failureView, R.id.text_view_note)
            ?: throw missingViewException(failureView, R.id.text_view_note)
        val textViewTransactionId = ViewBindings.findChildViewById<TextView>(failureView, R.id.text_view_transaction_id)
            ?: throw missingViewException(failureView, R.id.text_view_transaction_id)
        ViewBindings.findChildViewById<TextView>(failureView, R.id.text_view_transtaction_label)
            ?: throw missingViewException(failureView, R.id.text_view_transtaction_label)
        ViewBindings.findChildViewById<View>(failureView, R.id.view_divider)
            ?: throw missingViewException(failureView, R.id.view_divider)
        val viewTopBg = ViewBindings.findChildViewById<View>(failureView, R.id.view_top_bg)
            ?: throw missingViewException(failureView, R.id.view_top_bg)
        // The included failure layout's root must be a CoordinatorLayout for this cast, and the
        // arguments must follow the constructor's parameter order exactly, since several share the
        // same view type.
        val paymentFailureLayout = FailureContentBinding(
            failureView as CoordinatorLayout,
            btnTryAgain, imageViewAlert, imageViewCopy, materialToolbar, textViewAmount,
            textViewDate, textViewHeader, textViewNeedHelp, textViewNote, textViewTransactionId,
            viewTopBg
        )

        // payment success part
        val successView = ViewBindings.findChildViewById<View>(view, R.id.payment_success_layout)
            ?: throw missingViewException(view, R.id.payment_success_layout)
        val btnDone = ViewBindings.findChildViewById<MaterialButton>(successView, R.id.btn_done)
            ?: throw missingViewException(successView, R.id.btn_done)
        val featuresFrameLayout = ViewBindings.findChildViewById<LinearLayout>(successView, R.id.features_frame_layout)
            ?: throw missingViewException(successView, R.id.features_frame_layout)
        ViewBindings.findChildViewById<ImageView>(successView, R.id.image_view_dainik)
            ?: throw missingViewException(successView, R.id.image_view_dainik)
        ViewBindings.findChildViewById<ImageView>(successView, R.id.image_view_premium)
            ?: throw missingViewException(successView, R.id.image_view_premium)
        ViewBindings.findChildViewById<ImageView>(successView, R.id.image_view_success)
            ?: throw missingViewException(successView, R.id.image_view_success)
        ViewBindings.findChildViewById<LinearLayout>(successView, R.id.ll_lower_view)
            ?: throw missingViewException(successView, R.id.ll_lower_view)
        ViewBindings.findChildViewById<ScrollView>(successView, R.id.scroll_content)
            ?: throw missingViewException(successView, R.id.scroll_content)
        val textFeatureTitle = ViewBindings.findChildViewById<TextView>(successView, R.id.text_feature_title)
            ?: throw missingViewException(successView, R.id.text_feature_title)
        // The success layout reuses the id text_view_header; searching inside successView keeps it
        // apart from the failure header with the same id.
        val successHeader = ViewBindings.findChildViewById<TextView>(successView, R.id.text_view_header)
            ?: throw missingViewException(successView, R.id.text_view_header)
        val textViewSubHead = ViewBindings.findChildViewById<TextView>(successView, R.id.text_view_sub_head)
            ?: throw missingViewException(successView, R.id.text_view_sub_head)
        val paymentSuccessLayout = SuccessContentBinding(
            successView as ConstraintLayout,
            btnDone, featuresFrameLayout, textFeatureTitle, successHeader, textViewSubHead
        )

        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            ?: throw missingViewException(view, R.id.progress_bar)

        // The root view must be a CoordinatorLayout; the binding is stored only after every lookup
        // above has succeeded.
        _binding = FragmentCommonPaymentStatusBinding(
            view as CoordinatorLayout,
            errorLayout, groupError, groupFailueContent, groupSuccessContent,
            paymentFailureLayout, paymentSuccessLayout, progressBar
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment holding views after they are destroyed, while
        // the fragment itself may live on in the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.paymentFailureLayout.materialToolbar
        // The toolbar starts in the error colour until the first status reaches applyStatusStyle,
        // which then sets toolbar and top background together.
        toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_error_8))
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        toolbar.setNavigationOnClickListener {
            closeScreen()
        }
        // Registered with viewLifecycleOwner so the callback is removed when the view is destroyed
        // and not added twice on recreation.
        val callBack = PaymentBackPressCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callBack)

        // Both observers use the view lifecycle, so callbacks never run while _binding is null.
        viewModel.status.observe(viewLifecycleOwner, ::applyStatusStyle)
        viewModel.feedback.observe(viewLifecycleOwner, ::handleViewEffect)

        // The fetch runs in viewModelScope, so it is not cancelled when the view is destroyed, and
        // it starts again each time onViewCreated runs, for example on return from the back stack.
        val paymentViewModel = viewModel
        val paymentStatusDeepLinkData = deeplinkData
        paymentViewModel.viewModelScope.launch {
            paymentViewModel.fetchPaymentStatus(paymentStatusDeepLinkData)
        }
    }

    /**
     *
     * populate view
     */
    private fun handleViewEffect(feedback: PaymentFeedback) {
        // UiActiveScreen and UiPendingScreen change nothing, so whatever visibility the progress
        // bar and error layout had stays as it was.
        when (feedback) {
            UiActiveScreen -> {}

            UiPendingScreen -> {}

            UiCurrentScreen -> binding.progressBar.visibility = View.GONE
            is UiFailedScreen -> {
                // The progress bar is hidden before the failure content is filled, so the two are
                // never both on screen from this branch.
                binding.progressBar.visibility = View.GONE
                populateFailureView(binding.paymentFailureLayout, feedback.data, feedback.needHelpEnabled)
            }

            // Only the progress bar and error layout are toggled here; the content groups keep
            // their visibility.
            ShowError -> {
                binding.progressBar.visibility = View.GONE
                binding.errorLayout.root.visibility = View.VISIBLE
            }

            ShowLoading -> {
                binding.errorLayout.root.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
            }

            ShowContent -> {
                binding.progressBar.visibility = View.GONE
                binding.errorLayout.root.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the failure section from the data and attaches its click listeners; needHelpEnabled is
     * handed on to both the try-again and need-help listeners.
     */
    fun populateFailureView(
        partBinding: FailureContentBinding,
        data: PaymentCommonFailureData,
        needHelpEnabled: Boolean
    ) {
        partBinding.textViewHeader.text = data.header
        partBinding.textViewAmount.text = data.displayAmount

        // Input is read as year-month-day, a literal T, and 24-hour time with no zone, so it is
        // taken in the device's default time zone; output is day-month-year with a 12-hour clock,
        // so a time of 14:05:00 comes out as 02:05 PM.
        val originalFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val targetFormat = SimpleDateFormat("dd-MM-yyyy, hh:mm a", Locale.ENGLISH)

        // Returns null when parsing fails; DateFormat.parse(String) ignores any characters after
        // the seconds, so a trailing fraction or zone suffix still parses. The failure is logged
        // only when at least one logger is registered.
        fun formatDate(original: String): String? {
            return try {
                val date = originalFormat.parse(original)
                if (date != null) targetFormat.format(date) else null
            } catch (e: ParseException) {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "Date parse exception $e")
                }
                null
            }
        }

        // When the date cannot be formatted the date view is hidden; nothing in this method makes
        // it visible again, so a later call with a valid date leaves it hidden.
        formatDate(data.orderDate)?.let {
            partBinding.textViewDate.text = it
        } ?: kotlin.run {
            partBinding.textViewDate.visibility = View.GONE
        }

        // The sub-header is read as HTML in legacy mode, so its tags are rendered as styled text,
        // not shown literally.
        partBinding.textViewNote.text = HtmlCompat.fromHtml(data.subHeader, HtmlCompat.FROM_HTML_MODE_LEGACY)
        partBinding.textViewTransactionId.text = data.transactionId

        // Only the first CTA is used; an empty list hides the button. The CTA object is kept as
        // the button's tag.
        val cta = data.cta.getOrNull(0)
        cta?.let {
            partBinding.btnTryAgain.tag = it
            partBinding.btnTryAgain.visibility = View.VISIBLE
            partBinding.btnTryAgain.text = cta.text
        } ?: run {
            partBinding.btnTryAgain.visibility = View.GONE
        }

        // The listener is attached whether or not the button is visible.
        partBinding.btnTryAgain.setOnClickListener(TryAgainClickListener(this, needHelpEnabled))

        // Copies the text currently shown in the transaction id view under the label
        // TransactionId; nothing is copied if the clipboard service is unavailable, because of the
        // null-safe call.
        partBinding.imageViewCopy.setOnClickListener {
            val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
            clipboard?.setPrimaryClip(
                ClipData.newPlainText("TransactionId", binding.paymentFailureLayout.textViewTransactionId.text)
            )
        }

        partBinding.textViewNeedHelp.setOnClickListener(ActionClickListener(this, needHelpEnabled))
    }

    /**
     * Matches status by exact, case-sensitive string: FAILED gets the alert icon and error colour,
     * PENDING gets the clock icon and pending colour, and any other value gets the clock icon and
     * the value resolveThemeColor gives for colorSurface.
     */
    fun applyStatusStyle(status: String) {
        val errorImageId = when (status) {
            "FAILED" -> {
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_alert_failed
                )
            }

            else -> {
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_clock_solid)
            }
        }

        val backgroundColor = when (status) {
            "FAILED" -> R.color.color_error_8
            "PENDING" -> R.color.color_pending_8
            else -> resolveThemeColor(R.attr.colorSurface, requireContext())
        }
        // Each branch's value goes through ContextCompat.getColor once, and the result is applied
        // to both the toolbar and the top background, so the two always match.
        val backgroundColorRes = ContextCompat.getColor(requireContext(), backgroundColor)
        binding.paymentFailureLayout.imageViewAlert.setImageDrawable(errorImageId)
        binding.paymentFailureLayout.materialToolbar.setBackgroundColor(backgroundColorRes)
        binding.paymentFailureLayout.viewTopBg.setBackgroundColor(backgroundColorRes)
    }

    /**
     * Counter values 2 and 3 pop the back stack up to and including the navigation_subscription
     * destination, leaving the whole subscription flow; any other value, including the default,
     * goes up a single level.
     */
    fun closeScreen() {
        when (viewModel.counter) {
            2, 3 -> {
                findNavController().popBackStack(
                    R.id.navigation_subscription,
                    true
                )
            }

            else -> {
                findNavController().navigateUp()
            }
        }
    }

    companion object {
        public const val DEFAULT_VALUE = 0
    }
}
