/*
 * The OTP screen of the login flow. It takes the code the server sent to the number (the keyboard's
 * done action or the verify button submits it), and on a good code stores the number, fetches the
 * user's profile and, once that arrives, shows the tick and hands "otp_verified" back to the
 * phone-number screen. A wrong code shows its error and the verify button again. The resend link is
 * enabled when the 60-second countdown has run out, and resending starts it again. Back, or a tap
 * on the number, asks whether the number is wrong and, if so, goes back to change it.
 */
package com.valbeto.features.login.ui.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.categorygrid.LoginComponent
import app.config.flags.RemoteConfigFlag
import app.database.AppContextModule
import app.database.DatabaseModule
import app.deeplink5.UserProfileDeepLinkHandler
import app.features.FeatureRegistry
import app.login.domain.LoginScreenInfo
import app.network.result.Result
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import app.ui.binding3.OtpScrollBinding
import app.ui.dialogs.BackPressCallback
import app.ui.dialogs.OtpEditorActionListener
import app.ui.dialogs.OtpVerificationViewModel
import app.ui.dialogs.ResendCountdownTimer
import app.ui.dialogs.__getUserProfile
import app.ui.dialogs.__resendOtp
import app.ui.dialogs.__saveMsisdn
import app.ui.dialogs.__verifyOtp
import app.update.setNavigationResult
import com.bhaskar.divyamarathi.R
import com.google.android.material.button.MaterialButton
import com.mukesh.OtpView
import com.valbeto.libraries.core.basecomponent.BaseApplication
import coroutines.CoroutinesModule
import errors.ErrorMessageProvider2
import kotlinx.coroutines.launch
import migration.MigrationHolder

class OtpVerificationFragment : BaseFragment() {
    /**
     * Holds the views only between onCreateView, which sets it, and onDestroyView, which clears
     * it; onViewCreated and verifyOtp dereference it with !!, so they must run inside that window.
     */
    var binding: OtpScrollBinding? = null
    /**
     * Assigned in onCreate from the login component; the viewModels delegate below is lazy and
     * reads this factory on first access, so the view model must not be touched before onCreate
     * has set it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var exceptionMessageHelper: ErrorMessageProvider2
    val viewModel: OtpVerificationViewModel by viewModels { viewModelFactory }

    /**
     * Both come from the arguments in onCreate; mobile is shown in the label and the dialog and is
     * passed with !! to the resend, verify and save calls, so a missing "mobile" argument makes
     * each of those calls throw.
     */
    var countryCode: String? = null
    var mobile: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        countryCode = arguments.getString("countryCode")
        mobile = arguments.getString("mobile")
        val loginSource = arguments.getString("loginSource").orEmpty()
        val loginScreenInfo = LoginScreenInfo(ScreenInfo(arguments.getString("source").orEmpty(), "OTP Screen", null), loginSource)
        val app = requireActivity().application as BaseApplication
        // A new LoginComponent is built on every onCreate from the application's core component
        // and application context; only its view-model factory and error-message helper are kept.
        val component = LoginComponent(
            UserProfileDeepLinkHandler(requireContext().applicationContext, loginScreenInfo, null),
            app.provideCoreComponent(),
            CoroutinesModule(),
            DatabaseModule(AppContextModule(requireContext().applicationContext), MigrationHolder(1)),
        )
        viewModelFactory = component.viewModelFactoryProvider.get()
        exceptionMessageHelper = component.exceptionMessageHelper
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_otp_verification, container, false)
        // The root must be a ScrollView or the cast throws; the looked-up views are passed by
        // position, so their order has to follow the OtpScrollBinding constructor.
        binding = OtpScrollBinding(
            view as ScrollView,
            view.findViewById<MaterialButton>(R.id.button2),
            view.findViewById<ImageView>(R.id.dot1),
            view.findViewById<OtpView>(R.id.otp_view),
            view.findViewById<ProgressBar>(R.id.progress_bar2),
            view.findViewById<TextView>(R.id.text_view10),
            view.findViewById<TextView>(R.id.text_view12),
            view.findViewById<TextView>(R.id.text_view7),
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view tree be freed while the fragment itself stays
        // alive, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers below capture this non-null local rather than the field; they are tied to
        // viewLifecycleOwner, so they stop before onDestroyView nulls the field.
        val binding = binding!!
        binding.textView10.text = getString(R.string.label_otp_sent_to, mobile)
        binding.textView10.setOnClickListener { showChangeNumberDialog() }
        binding.otpView.setOnEditorActionListener(OtpEditorActionListener(this))
        binding.button2.setOnClickListener { submitOtp(it) }
        binding.textView12.setOnClickListener {
            viewModel.viewModelScope.launch { viewModel.__resendOtp(mobile!!) }
        }
        // An empty timer text means the countdown has ended and enables the link; any other text
        // keeps it disabled and is put into the resend label, which with empty text is formatted
        // with an empty argument.
        viewModel.timerText.observe(viewLifecycleOwner) { timerText ->
            binding.textView12.isEnabled = timerText.isEmpty()
            binding.textView12.text = getString(R.string.label_resend_otp, timerText)
        }
        viewModel.otpResult.observe(viewLifecycleOwner) { result ->
            binding.button2.visibility = View.GONE
            binding.dot1.visibility = View.GONE
            binding.progressBar2.visibility = View.GONE
            when (result) {
                is Result.Loading -> binding.progressBar2.visibility = View.VISIBLE
                is Result.Success, is Result.SuccessAndLoading -> {
                    // Saving the number and fetching the profile are launched as separate
                    // coroutines, so this code fixes no order between them.
                    viewModel.viewModelScope.launch { viewModel.__saveMsisdn(mobile!!) }
                    // The flag is read at the moment of success; toBoolean gives true only for
                    // "true" in any letter case, and anything else gives false.
                    val hybSubsFlag = FeatureRegistry.resolve(RemoteConfigFlag.HybSubsFlag).toBoolean()
                    viewModel.viewModelScope.launch { viewModel.__getUserProfile(hybSubsFlag) }
                }
                is Result.Error -> {
                    binding.button2.visibility = View.VISIBLE
                    Toast.makeText(requireContext(), exceptionMessageHelper.getErrorMessage(result.exception), Toast.LENGTH_SHORT).show()
                }
            }
        }
        viewModel.profileResult.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                binding.dot1.visibility = View.VISIBLE
                // The result is set before popping, so it is already in place when the previous
                // screen is shown again.
                setNavigationResult(bundleOf("navigation_result_key" to "otp_verified"), "result")
                // LiveData hands its last value to a new observer, so a recreated view sees the
                // same Success again; popping only while this screen is still current stops a
                // second pop from also leaving the screen below.
                if (findNavController().currentDestination?.id == R.id.otp_verification_fragment_dest) {
                    findNavController().popBackStack()
                }
            }
        }
        viewModel.loginResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                if (result is Result.Error) {
                    Toast.makeText(requireContext(), exceptionMessageHelper.getErrorMessage(result.exception), Toast.LENGTH_SHORT).show()
                }
                // Any earlier countdown is cancelled before a new one starts, so only one timer
                // updates timerText; this runs for every login result, error or not.
                viewModel.resendTimer?.cancel()
                viewModel.resendTimer = ResendCountdownTimer(viewModel).also { it.start() }
            }
        }
    }

    fun submitOtp(view: View) {
        verifyOtp()
    }

    fun verifyOtp() {
        // Whitespace around the code is trimmed; an empty field still goes to __verifyOtp as an
        // empty string.
        val otp = binding!!.otpView.text.toString().trim()
        viewModel.viewModelScope.launch { viewModel.__verifyOtp(otp, mobile!!) }
    }

    /** Asks whether the number is wrong; yes goes back to the phone-number screen to change it */
    fun showChangeNumberDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.label_wrong_number, mobile))
            .setPositiveButton(R.string.label_change_number) { dialog, _ ->
                findNavController().popBackStack()
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** Read (and dropped) by the merged dispatchers' branches as they touch the class */
    companion object {
        const val `$stable` = 0
    }
}
