/*
 * Shows a picture given by URI inside an oval crop frame with a fixed aspect ratio. A crop that
 * produces a bitmap is saved and its path handed back to the previous screen; the toolbar back
 * arrow closes the host activity. Arguments are
 * read in onCreate, the view binding is built by hand in onCreateView, and listeners are wired in
 * onViewCreated. The binding therefore exists only between onCreateView and onDestroyView. The
 * crop button starts an asynchronous crop whose result comes back through the completion listener.
 */
package com.valbeto.features.login.ui.profile

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import app.AppComponentProvider
import com.bhaskar.divyamarathi.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.theartofdev.edmodo.cropper.CropImageView
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import app.ui.binding3.CropLayoutBinding
import extensions.getType
import app.login.domain.LoginScreenInfo
import migration.MigrationHolder
import app.categorygrid.LoginComponent as AppComponent
import app.deeplink5.UserProfileDeepLinkHandler
import app.download.di.ProfileCropSaveCoroutine
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ProfileCropFragment : BaseFragment() {
    private var binding: CropLayoutBinding? = null
    private lateinit var loginSource: String
    internal val tempFileName: String = "Profile_tmp.jpg"
    private lateinit var imageUri: String
    private lateinit var source: String

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString returns null for a missing key, and toString turns that into the text "null",
        // so these fields are always set before any view callback reads them.
        source = requireArguments().getString("source").toString()
        imageUri = requireArguments().getString("uri").toString()
        loginSource = requireArguments().getString("loginSource").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_profile_crop, container, false)
        // Holds the id of the view being looked up, for the error message below
        var id = R.id.appbar_profile_crop
        // Each successful lookup moves id on to the next view before checking it. If, say, the
        // button is absent, id is R.id.btn_crop and the exception names that view. Only when all
        // four views are found is the binding built and returned.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbar_profile_crop) != null) {
            id = R.id.btn_crop
            val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_crop)
            if (button != null) {
                id = R.id.cropped_image_view
                val cropImageView = ViewBindings.findChildViewById<CropImageView>(view, R.id.cropped_image_view)
                if (cropImageView != null) {
                    id = R.id.toolbar_profile_crop
                    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar_profile_crop)
                    if (toolbar != null) {
                        // The cast requires the root of fragment_profile_crop to be a
                        // ConstraintLayout; any other root type throws ClassCastException.
                        val layout = view as ConstraintLayout
                        binding = CropLayoutBinding(
                            layout,
                            button,
                            cropImageView,
                            toolbar,
                        )
                        return layout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be collected while the fragment instance
        // itself lives on, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val screenInfo = ScreenInfo(
            source,
            "Profile Crop Screen",
            getType()
        )

        val loginScreenInfo = LoginScreenInfo(
            screenInfo = screenInfo,
            loginSource = loginSource
        )
        val coroutinesModule = CoroutinesModule()
        // Assembles the component graph from the application's component, a new coroutines module
        // and a database module on the application context, with the login screen info passed to
        // the deep link handler.
        AppComponent(
            UserProfileDeepLinkHandler(
                requireActivity().applicationContext,
                loginScreenInfo,
                null
            ),
            (requireActivity().application as AppComponentProvider).provideCoreComponent(),
            coroutinesModule,
            DatabaseModule(
                AppContextModule(requireActivity().applicationContext),
                MigrationHolder(1)
            )
        )
        // onCreateView always runs before this callback and sets the binding, so it is non-null
        // here; the local copy is what the listeners below capture.
        val binding = binding!!

        binding.cropImageView.setImageUriAsync(Uri.parse(imageUri))
        // The oval shape together with the fixed aspect ratio keeps the crop frame from being
        // resized to a different width-to-height ratio.
        binding.cropImageView.apply {
            setCropShape(CropImageView.CropShape.OVAL)
            setFixedAspectRatio(true)
        }
        binding.toolBar.apply {
            title = getString(R.string.title_profile_crop)
            setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            setNavigationOnClickListener {
                requireActivity().finish()
            }
        }
        // Fires after getCroppedImageAsync completes; a result with a null bitmap leaves the
        // screen open so the user can try again.
        binding.cropImageView.setOnCropImageCompleteListener { _, result ->
            if (result.bitmap != null) {
                viewLifecycleOwner.lifecycleScope.launch { ProfileCropSaveCoroutine(this@ProfileCropFragment, result).run() }
            }
        }
        binding.button.setOnClickListener {
            // The crop runs asynchronously and reports only through the completion listener set
            // above, not through a return value here.
            binding.cropImageView.getCroppedImageAsync()
        }
    }
}
