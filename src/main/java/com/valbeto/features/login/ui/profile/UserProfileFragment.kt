/*
 * Runs a profile-editing screen where the user sets a name, gender, date of birth and photo, then
 * saves or leaves. onCreateView binds the layout by hand. onViewCreated builds a dependency graph
 * from the deep-link arguments, takes the ViewModel factory from it, and wires clicks and LiveData
 * observers to UserProfileViewModel. A photo goes from the gallery picker through onActivityResult
 * to a crop destination; the crop result is read back through getResult in onViewCreated, shown at
 * once and uploaded. The skippable flag decides whether the screen offers skip or close, whether
 * back press leaves, and whether the open event is sent.
 */
package com.valbeto.features.login.ui.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.update.setNavigationResult
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.UserProfileDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.google.android.material.button.MaterialButton
import config.AppConfig
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import databinding.FragmentUserProfileBinding
import app.deeplink6.BundleLazy
import extensions.getResult
import extensions.getSection
import app.imageloader.GlideImageLoader
import app.imageloader.DiskCacheStrategy
import app.imageloader.ImageOptions
import app.imageloader.Size
import app.di.graph.UserProfileAppDependencies as AppDependencies
import kotlinx.coroutines.launch
import timber.log.Timber
import app.core.logging.ExceptionLogger
import app.login.domain.LoginScreenInfo
import migration.MigrationHolder
import app.deeplink5.UserProfileDeepLinkHandler
import app.download.di.DobDialogFragment
import app.download.di.ProfileCropDirections
import app.download.di.UserProfileViewModel
import session.SessionStore
import app.network.result.Result
import state.UiState
import image.transform.ImageTransform
import java.io.File
import errors.ErrorMessageProvider2

/**
 * Implements the date-picker listener so that DobDialogFragment hands the chosen date back through
 * onDobSelected.
 */
class UserProfileFragment : BaseFragment(), DobDialogFragment.DobSelectionListener {

    var initialized = false
    /**
     * Read by the viewModels delegate on first access to viewModel, so it must be assigned before
     * anything touches viewModel.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var appConfig: AppConfig
    lateinit var exceptionMessageHelper: ErrorMessageProvider2
    /**
     * Non-null only between onCreateView and onDestroyView; observers use safe calls, while setup
     * code in onViewCreated uses !! because it runs inside that window.
     */
    var binding: FragmentUserProfileBinding? = null
    /**
     * Holds the window's soft-input mode captured in onResume, so onPause can put it back.
     */
    var savedSoftInputMode: Int = 0
    /**
     * Created on the first date-of-birth tap and reused afterwards, so the listener is registered
     * only once.
     */
    var pickerHelper: DobDialogFragment? = null

    /**
     * Resolved lazily, so the factory lookup happens on first use rather than at construction.
     */
    val viewModel: UserProfileViewModel by viewModels { viewModelFactory }

    /**
     * Decoded lazily from the fragment arguments; requireArguments throws if the fragment was
     * created without any.
     */
    val deepLinkData: UserProfileDeepLinkData by BundleLazy(UserProfileDeepLinkData::class) { requireArguments() }

    var pendingInput = ""

    val nameFocusClickListener = View.OnClickListener {
        binding?.editTextName?.clearFocus()
    }

    /** The close button's tap as the merged click handlers call it: the screen closes without saving, as close does. */
    val backPressCallback = View.OnClickListener { close("user_profile_closed") }

    /** Leaves the screen with [result] for the one that opened it, as the login and user-profile flow controllers read it */
    private fun close(result: String) {
        setNavigationResult(bundleOf("navigation_result_key" to result))
        findNavController().popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_user_profile, container, false)
        // Bind every required child view; the id of the first missing one is reported
        var missingId = R.id.btn_gender_female
        val btnGenderFemale = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_gender_female)
        if (btnGenderFemale != null) {
            missingId = R.id.btn_gender_male
            val btnGenderMale = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_gender_male)
            if (btnGenderMale != null) {
                missingId = R.id.btn_gender_other
                val btnGenderOther = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_gender_other)
                if (btnGenderOther != null) {
                    missingId = R.id.btn_update_profile
                    val btnUpdateProfile = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_update_profile)
                    if (btnUpdateProfile != null) {
                        missingId = R.id.close_btn
                        val closeBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.close_btn)
                        if (closeBtn != null) {
                            missingId = R.id.dob_separator
                            // dob_separator, guideline, img_edit_user_dp and name_separator are
                            // only checked for presence here; they are not passed into the
                            // binding.
                            if (ViewBindings.findChildViewById<View>(view, R.id.dob_separator) != null) {
                                missingId = R.id.edit_text_name
                                val editTextName = ViewBindings.findChildViewById<EditText>(view, R.id.edit_text_name)
                                if (editTextName != null) {
                                    missingId = R.id.guideline
                                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) != null) {
                                        missingId = R.id.img_edit_user_dp
                                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.img_edit_user_dp) != null) {
                                            missingId = R.id.intro_profile_text_view
                                            val introProfileTextView = ViewBindings.findChildViewById<TextView>(view, R.id.intro_profile_text_view)
                                            if (introProfileTextView != null) {
                                                missingId = R.id.name_separator
                                                if (ViewBindings.findChildViewById<View>(view, R.id.name_separator) != null) {
                                                    missingId = R.id.photo_image_view
                                                    val photoImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.photo_image_view)
                                                    if (photoImageView != null) {
                                                        missingId = R.id.progress_bar_image
                                                        val progressBarImage = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar_image)
                                                        if (progressBarImage != null) {
                                                            missingId = R.id.skip_button
                                                            val skipButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.skip_button)
                                                            if (skipButton != null) {
                                                                missingId = R.id.text_view_dob
                                                                val textViewDob = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_dob)
                                                                if (textViewDob != null) {
                                                                    // The layout root must be a ScrollView, or this cast
                                                                    // throws ClassCastException.
                                                                    val root = view as ScrollView
                                                                    binding = FragmentUserProfileBinding(
                                                                        root, btnGenderFemale, btnGenderMale,
                                                                        btnGenderOther, btnUpdateProfile, closeBtn,
                                                                        editTextName, introProfileTextView,
                                                                        photoImageView, progressBarImage, skipButton,
                                                                        textViewDob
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
        // Reached only when a lookup returned null. missingId was set just before that lookup, so
        // if close_btn is absent the message names close_btn.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Avoid leaking the view: clear binding on destroy
        binding = null
    }

    override fun onPause() {
        // Restores the mode saved in onResume, so the host activity gets back its own keyboard
        // behaviour when this screen is not in front.
        requireActivity().window.setSoftInputMode(savedSoftInputMode)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Save and change mode
        savedSoftInputMode = requireActivity().window.attributes.softInputMode
        // The current mode must be read before it is overwritten. If the two steps were reversed,
        // ADJUST_RESIZE would be saved, and onPause would restore that instead of the original
        // mode.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    @SuppressLint("IntentReset")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Screen name and section travel with the deep-link source and login source; the telemetry
        // events below read them back through telemetry.loginScreenInfo.
        val loginScreenInfo = LoginScreenInfo(
            ScreenInfo(
                deepLinkData.source,
                "Profile Details Screen",
                getSection(),
            ),
            deepLinkData.loginSource,
        )
        // A fresh graph is built on every onViewCreated, with the deep-link handler carrying the
        // same screen info and arguments.
        val coroutinesModule = CoroutinesModule()
        val deepLinkHandler = UserProfileDeepLinkHandler(
            requireActivity().applicationContext,
            loginScreenInfo,
            deepLinkData
        )
        val databaseModule = DatabaseModule(
            AppContextModule(requireActivity().applicationContext),
            MigrationHolder(1)
        )
        val app = requireActivity().application as BaseApplication

        val appDependencies = AppDependencies(
            deepLinkHandler,
            SessionStore(),
            app.appComponent,
            coroutinesModule,
            databaseModule
        )
        // This must come before the first viewModel access below, because the lazy viewModel
        // delegate reads viewModelFactory when it is first used.
        viewModelFactory = appDependencies.pushProvider.get()
        appConfig = appDependencies.adsProvider.get()
        exceptionMessageHelper = ErrorMessageProvider2(requireContext().applicationContext)

        // All click wiring uses the binding created in onCreateView, which is still set at this
        // point.
        binding!!.let { binding ->
            binding.btnUpdateProfile.setOnClickListener {
                viewModel.postUpdateProfile()
            }
            binding.textViewDob.setOnClickListener {
                // The picker is built once and then re-shown, so repeated taps reuse the same
                // dialog instance and listener.
                if (pickerHelper == null) {
                    pickerHelper = DobDialogFragment().apply {
                        arguments = android.os.Bundle().apply { putString("dob_value", binding.textViewDob.text.toString()) }
                        setDobSelectionListener(this@UserProfileFragment)
                    }
                }
                pickerHelper!!.show(childFragmentManager, "DOB_PICKER")
            }
            binding.btnGenderMale.setOnClickListener {
                // Gender goes to the ViewModel as an integer: male passes 2, female 1 and other 3.
                viewModel.updateGender(2)
            }
            binding.btnGenderFemale.setOnClickListener {
                viewModel.updateGender(1)
            }
            binding.btnGenderOther.setOnClickListener {
                viewModel.updateGender(3)
            }
            // Tapping the photo and tapping the intro text both open the same gallery flow.
            binding.photoImageView.setOnClickListener {
                openGalleryPicker()
            }
            binding.introProfileTextView.setOnClickListener {
                openGalleryPicker()
            }
            // A skippable screen shows only the skip button and a non-skippable one only the close
            // button; both simply close the screen without saving.
            if (deepLinkData.skippable) {
                binding.skipButton.visibility = View.VISIBLE
                binding.skipButton.setOnClickListener {
                    close("user_profile_skipped")
                }
            } else {
                binding.closeBtn.visibility = View.VISIBLE
                binding.closeBtn.setOnClickListener {
                    close("user_profile_closed")
                }
            }
        }
        // The open event is sent only for the non-skippable variant.
        if (!deepLinkData.skippable) {
            val telemetry = viewModel.telemetry
            telemetry.sendRequest(
                "Profile Edit Screen Opened",
                mapOf(
                    "Source" to telemetry.loginScreenInfo.screenInfo.screenName,
                    "Source Section" to telemetry.loginScreenInfo.screenInfo.section,
                    "Login Source" to telemetry.loginScreenInfo.loginSource,
                )
            )
        }
        // Success closes the screen after a save and Error shows its message; Loading leaves
        // the screen unchanged.
        viewModel.profileUpdate.observe(viewLifecycleOwner) { event ->
            when (val status = event.peekContent()) {
                is Result.Error -> {
                    Toast.makeText(requireContext(), status.message, Toast.LENGTH_SHORT).show()
                }
                is Result.Loading -> {

                }
                is Result.Success -> {
                    close("user_profile_success")
                }
                is Result.SuccessAndLoading -> {}
            }
        }
        // The progress bar is visible only while an upload is loading; a result hides it.
        viewModel.uploadState.observe(viewLifecycleOwner) { state ->
            when (state) {

                is Result.SuccessAndLoading -> {
                    binding?.progressBarImage?.visibility = View.GONE

                }

                is Result.Loading -> {
                    binding?.progressBarImage?.visibility = View.VISIBLE
                }

                is Result.Success -> {
                    binding?.progressBarImage?.visibility = View.GONE
                    val imagePath = state.data
                    // The logging calls are guarded so the message string is built only when at
                    // least one log tree is planted.
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "Image Path: $imagePath")
                    }
                    // On success the photo is reloaded from the uploaded image's URL using the
                    // standard circular image options.
                    binding?.photoImageView?.let { imageView ->
                        GlideImageLoader.getInstance(requireContext())
                            .load(imageView, imagePath, imageRequest)
                    }
                }

                is Result.Error -> {
                    binding?.progressBarImage?.visibility = View.GONE
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.ERROR, null as Throwable?, "Image Upload Error: ${state.exception.message}")
                    }

                }
            }
        }
        // Each state is only logged; no branch changes the UI.
        viewModel.distinctUserProfile.observe(viewLifecycleOwner) { state ->
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "profile state===$state")
            }
            when (state) {
                is UiState.Loading -> {

                }

                is UiState.Success -> {
                }

                is UiState.Error -> {

                }
            }
        }

        // A crop result arrives here as a bundle under "result". Only "crop_success" with a
        // non-null path continues; any other value just logs a failure.
        getResult<Bundle?>("result")?.let { bundle ->
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "Navigation result ${bundle["navigation_result_key"]}")
            }

            if (bundle["navigation_result_key"] == "crop_success") {
                val croppedPath = bundle.getString("crop_image_path")
                croppedPath?.let {

                    val telemetry = viewModel.telemetry
                    // A first-time-login flow reports a post-login image event; otherwise it
                    // reports a profile edit event, with the same three properties in both cases.
                    if (deepLinkData.isFirstTimeLogin) {
                        telemetry.sendRequest(
                            "Post Login Flow: Image Added From Gallery",
                            mapOf(
                                "Source" to telemetry.loginScreenInfo.screenInfo.screenName,
                                "Source Section" to telemetry.loginScreenInfo.screenInfo.section,
                                "Login Source" to telemetry.loginScreenInfo.loginSource,
                            )
                        )
                    } else {
                        telemetry.sendRequest(
                            "Profile Image Edit Finished",
                            mapOf(
                                "Source" to telemetry.loginScreenInfo.screenInfo.screenName,
                                "Source Section" to telemetry.loginScreenInfo.screenInfo.section,
                                "Login Source" to telemetry.loginScreenInfo.loginSource,
                            )
                        )
                    }
                    val file = File(it)

                    // A copy of the shared options that asks to skip the memory cache, so the view
                    // does not reuse a cached bitmap for this file path. imageRequest itself is
                    // left unchanged.
                    val displayImageOptions = imageRequest.copy(
                        diskCacheStrategy = DiskCacheStrategy.NONE,
                        skipMemoryCache = true
                    )
                    // The cropped file is shown locally right away; the upload then runs
                    // separately and reports its progress through uploadState.
                    GlideImageLoader.getInstance(requireContext())
                        .loadFromFile(binding!!.photoImageView, file, displayImageOptions)
                    viewModel.viewModelScope.launch {
                        viewModel.performUpload(file)
                    }
                }
            } else {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "Cropping failed")
                }
            }
        }

        // The callback is always enabled, so it always consumes back presses. On a non-skippable
        // screen back therefore does nothing, and the screen can only be left through close or a
        // finished save.
        val backPressCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    if (deepLinkData.skippable) {
                        close("user_profile_closed")
                    }

                }
            }

        // Handle hardware back press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        // Save is enabled once the form holds both a name and a gender.
        viewModel.profileResult.observe(viewLifecycleOwner) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.DEBUG, null as Throwable?, " $it")
            }
            binding?.btnUpdateProfile?.isEnabled = it.peekContent()
        }
        binding!!.editTextName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not needed for this use case
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Not needed for this use case
            }

            // Every edit sends the whole current text to the ViewModel, so it always holds the
            // latest name rather than a diff.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "Name===$it")
                    }
                    viewModel.updateName(it.toString())
                }
            }
        })
    }

    /**
     * Sends the image-add telemetry first, then asks the system for an image from external
     * storage. The chosen item comes back in onActivityResult under GALLERY_REQUEST_CODE.
     */
    fun openGalleryPicker() {

        val telemetry = viewModel.telemetry
        if (deepLinkData.isFirstTimeLogin) {
            telemetry.sendRequest(
                "Post Login Flow: Image Add Icon Clicked",
                mapOf(
                    "Source" to telemetry.loginScreenInfo.screenInfo.screenName,
                    "Source Section" to telemetry.loginScreenInfo.screenInfo.section,
                    "Login Source" to telemetry.loginScreenInfo.loginSource,
                )
            )
        } else {
            telemetry.sendRequest(
                "Profile Image Edit Opened",
                mapOf(
                    "Source" to telemetry.loginScreenInfo.screenInfo.screenName,
                    "Source Section" to telemetry.loginScreenInfo.screenInfo.section,
                    "Login Source" to telemetry.loginScreenInfo.loginSource,
                )
            )
        }
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        ).apply {
            type = "image/*"
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        // A failure to start the picker, such as no app able to handle the intent, is logged and
        // the screen stays as it was.
        try {
            startActivityForResult(intent, GALLERY_REQUEST_CODE)
        } catch (e: Exception) {
            ExceptionLogger.logNormal("login_exception", "Gallery Pick Intent Failed", e)
        }
    }

    /**
     * Called by DobDialogFragment with the picked date as text. The rest of the profile state is
     * copied and only dob changes; if profileState has no value yet, null is posted.
     */
    override fun onDobSelected(date: String) {
        val profileState = viewModel.profileState
        profileState.postValue(profileState.value?.copy(dob = date))
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Acts only on a successful pick for this request code with a returned URI; cancellation
        // or a missing URI falls through to super with no navigation.
        if (resultCode == Activity.RESULT_OK && requestCode == GALLERY_REQUEST_CODE && data != null) {
            // Passes the login source and the picked URI string to the crop destination. Its
            // outcome returns as the "result" bundle read in onViewCreated.
            data.data?.let { directUri ->
                findNavController().navigate(
                    ProfileCropDirections.ActionCrop(loginSource = deepLinkData.loginSource, uri = directUri.toString(), showBottomBar = false)
                )
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Shared by startActivityForResult and onActivityResult, which is how a returned result is
         * matched to the gallery pick.
         */
        private const val GALLERY_REQUEST_CODE = 1002
        val DEFAULT_SIZE = Size(256)
    }
    /**
     * Base display options: a default-profile placeholder while loading, then a center crop
     * followed by a circle crop, at DEFAULT_SIZE. The upload-success load uses these as they are,
     * while the crop preview uses a copy.
     */
    val imageRequest = ImageOptions(
        placeholderResId = R.drawable.ic_img_default_profile,
        transformations = listOf(ImageTransform.CenterCrop, ImageTransform.CircleCrop),
        size = DEFAULT_SIZE
    )
}
