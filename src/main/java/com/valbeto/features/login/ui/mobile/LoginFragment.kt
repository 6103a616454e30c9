/*
 * The phone-number screen of the login flow. It shows the detected (or picked) country's dialling
 * code and flag, checks the number as it is typed (LoginViewModel.validatePhoneNumber enables the
 * button), and on submit asks the server to send an OTP. On success it opens the OTP screen with
 * the number; an error restores the form and shows its message. The country code opens the
 * dialling-code picker, whose choice comes back as a navigation result, as does "otp_verified"
 * from the OTP screen, which this screen hands on to its caller as "login_success". Back hands on
 * "login_closed", skip "login_skipped".
 */
package com.valbeto.features.login.ui.mobile

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.categorygrid.LoginComponent
import app.database.AppContextModule
import app.database.DatabaseModule
import app.deeplink5.UserProfileDeepLinkHandler
import app.login.domain.LoginScreenInfo
import app.login2.LoginBackPressedCallback
import app.login2.LoginFragmentDirections
import app.login2.LoginViewModel
import app.network.result.Result
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import app.ui.binding3.ScrollFormBinding
import app.update.sendResult
import com.bhaskar.divyamarathi.R
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.material.button.MaterialButton
import com.valbeto.libraries.core.basecomponent.BaseApplication
import common.clearNavigationResult
import common.getNavigationResult
import coroutines.CoroutinesModule
import errors.ErrorMessageProvider2
import migration.MigrationHolder

class LoginFragment : BaseFragment() {
    var binding: ScrollFormBinding? = null
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var exceptionMessageHelper: ErrorMessageProvider2
    val viewModel: LoginViewModel by viewModels { viewModelFactory }

    /** The dialling code shown, as "+91" */
    var countryCode: String = "+91"
    var countryName: String = ""

    /** The number as typed, with the dialling code in front once it checks out */
    var validMobileNumber: String = ""

    /** How the number came in, for the phone-number-entered event: typed by hand */
    @JvmField
    var inputMethod: String = "Manual"

    private val source get() = requireArguments().getString("source").orEmpty()
    private val skippable get() = requireArguments().getBoolean("skippable")
    private val allowEditProfile get() = requireArguments().getBoolean("allowEditProfile")

    fun getPhoneNumber(): String = validMobileNumber

    /** Play services' client for the phone-number hint picker, whose result comes back under hintRequestCode */
    lateinit var mCredential: CredentialsClient
    @JvmField val hintRequestCode = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = requireActivity().application as BaseApplication
        val loginScreenInfo = LoginScreenInfo(ScreenInfo(source, "Login Screen", null), source)
        val component = LoginComponent(
            UserProfileDeepLinkHandler(requireContext().applicationContext, loginScreenInfo, null),
            app.provideCoreComponent(),
            CoroutinesModule(),
            DatabaseModule(AppContextModule(requireContext().applicationContext), MigrationHolder(1)),
        )
        viewModelFactory = component.viewModelFactoryProvider.get()
        exceptionMessageHelper = component.exceptionMessageHelper
        mCredential = Credentials.getClient(requireContext())
        requireActivity().onBackPressedDispatcher.addCallback(this, LoginBackPressedCallback(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        binding = ScrollFormBinding(
            view as ScrollView,
            view.findViewById<MaterialButton>(R.id.button1),
            view.findViewById<EditText>(R.id.edit_text1),
            view.findViewById<ImageView>(R.id.image_phone),
            view.findViewById<ProgressBar>(R.id.progress_bar2),
            view.findViewById<RelativeLayout>(R.id.relative_layout_phone_input),
            view.findViewById<MaterialButton>(R.id.skip_text_view),
            view.findViewById<TextView>(R.id.text_view10),
            view.findViewById<TextView>(R.id.text_view11),
            view.findViewById<TextView>(R.id.text_view7),
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getNavigationResult<Bundle>("result")?.let { result ->
            clearNavigationResult(result, "result")
            when (result.getString("navigation_result_key")) {
                "otp_verified" -> {
                    sendResult(bundleOf("navigation_result_key" to "login_success"))
                    findNavController().navigateUp()
                    return
                }
                "countryCode" -> result.getString("countryCode")?.let { viewModel.setSelectedCountryByCode(it) }
            }
        }
        val binding = binding!!
        requireArguments().getString("loginMessage")?.let { binding.textView11.text = it }
        binding.skipTextView.visibility = if (skippable) View.VISIBLE else View.GONE
        binding.skipTextView.setOnClickListener {
            sendResult(bundleOf("navigation_result_key" to "login_skipped"))
            findNavController().popBackStack()
        }
        binding.button1.isEnabled = false
        binding.editText1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.validatePhoneNumber(s.toString().trim(), countryCode.removePrefix("+"))
            }
        })
        binding.button1.setOnClickListener {
            validMobileNumber = countryCode + binding.editText1.text.toString().trim()
            viewModel.loginUser(getPhoneNumber())
        }
        binding.textView10.setOnClickListener {
            val picker = Uri.parse("dbapp://country/code/?source=${Uri.encode(source)}&countryCode=${Uri.encode(countryCode)}&countryName=${Uri.encode(countryName)}")
            // The picker opens where the app's graph holds its destination
            if (findNavController().graph.hasDeepLink(picker)) findNavController().navigate(picker)
        }
        viewModel.countryCode.observe(viewLifecycleOwner) { country ->
            countryCode = country.countryCode
            countryName = country.countryName
            binding.textView10.text = country.countryCode
        }
        viewModel.validation.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { binding.button1.isEnabled = it }
        }
        viewModel.loginResult.observe(viewLifecycleOwner) { event ->
            when (val result = event.getContentIfNotHandled()) {
                is Result.Loading -> {
                    binding.progressBar2.visibility = View.VISIBLE
                    binding.button1.isEnabled = false
                }
                is Result.Success, is Result.SuccessAndLoading -> {
                    binding.progressBar2.visibility = View.GONE
                    binding.button1.isEnabled = true
                    // Only from this screen, so that a repeated success opens the OTP screen once
                    if (findNavController().currentDestination?.id == R.id.login_fragment_dest) {
                        findNavController().navigate(
                            LoginFragmentDirections.actionVerifyOtp(countryCode, validMobileNumber, source, false, allowEditProfile)
                        )
                    }
                }
                is Result.Error -> {
                    binding.progressBar2.visibility = View.GONE
                    binding.button1.isEnabled = true
                    Toast.makeText(requireContext().applicationContext, exceptionMessageHelper.getErrorMessage(result.exception), Toast.LENGTH_SHORT).show()
                }
                null -> Unit
            }
        }
    }
}
