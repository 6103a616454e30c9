/*
 * Shows the rewards QR intro screen: a toolbar whose menu action opens the QR scanner, a list of
 * info entries, and a button that closes the screen. onCreate builds the screen info from the deep
 * link arguments, assembles a component to obtain the view model factory, and only then reads
 * viewModel to send an opened event, because the lazy viewModels delegate needs the factory on
 * first access. onCreateView builds the view binding by hand. onViewCreated wires the listeners
 * and observes the title, list and error LiveData on the view lifecycle. onDestroyView clears the
 * binding, so binding!! is valid only between view creation and view destruction.
 */
package com.valbeto.features.beldanor.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.QrInfoDeeplinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import app.context3.AppContextHolder
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import app.deeplink6.BundleLazy
import dependencies.DaggerVideoFeedComponent
import app.ui.base.errorHandler
import app.update.unwrap
import app.dependencies.DependencyHolder
import app.injection2.QrInfoAdapter
import app.injection2.QrInfoRetryListener
import app.injection2.QrInfoViewModel
import migration.MigrationHolder
import scannerbinding.RecyclerScreenBinding
import app.update.ResultUnwrapper

class QrInfoFragment : BaseFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView; every binding!! below, including those
     * inside observers, relies on that window.
     */
    var binding: RecyclerScreenBinding? = null
    /**
     * Assigned in onCreate; reading viewModel before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: QrInfoViewModel by viewModels { viewModelFactory }

    /**
     * Reads QrInfoDeeplinkData from the fragment arguments on first use; requireArguments throws
     * IllegalStateException if the fragment was created without arguments.
     */
    private val deeplinkDataLazy = BundleLazy(QrInfoDeeplinkData::class, bundleProvider = { requireArguments() })

    lateinit var screenInfo: ScreenInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // previous comes from the deep link's source, so events sent from this screen record which
        // screen led here.
        screenInfo = ScreenInfo(
            previous = deeplinkDataLazy.value.source,
            current = "QR Intro Screen",
            section = ResultUnwrapper.referrer(this)
        )
        val appComponent =
            (requireContext().applicationContext as BaseApplication).getAppComponent()

        val coroutinesModule = CoroutinesModule()
        val databaseModule = DatabaseModule(
            AppContextModule(requireContext().applicationContext),
            MigrationHolder(1)
        )
        val dependencyHolder = DependencyHolder(requireContext().applicationContext, screenInfo)
        val appContextHolder = AppContextHolder(requireContext().applicationContext)

        // A new component is built on every onCreate and the factory is taken from it; this must
        // run before the telemetry call below touches viewModel.
        viewModelFactory = DaggerVideoFeedComponent(
            dependencyHolder,
            appContextHolder,
            appComponent,
            coroutinesModule,
            databaseModule
        ).viewModelFactoryProvider.get()

        // Sent from onCreate, so the opened event fires again whenever the fragment is recreated,
        // not just on the first visit.
        val telemetry = viewModel.qrTelemetry
        telemetry.sendEvent(
            "Rewards QR Intro Screen Opened",
            telemetry.buildProperties(viewModel.screenInfo.previous)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_qr_info, container, false)
        // missingId always holds the ID currently being looked up, so a failed lookup throws with
        // that ID; for example, if the app bar is found but btn_login is not, the message names
        // btn_login.
        var missingId = R.id.appbar
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbar) != null) {
            missingId = R.id.btn_login
            val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_login)
            if (actionButton != null) {
                missingId = R.id.qr_info_view
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.qr_info_view)
                if (recyclerView != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                    if (toolbar != null) {
                        // Assumes the layout root is a ConstraintLayout; any other root type
                        // throws ClassCastException here.
                        val root = view as ConstraintLayout
                        binding = RecyclerScreenBinding(root, actionButton, recyclerView, toolbar)
                        return root
                    }
                }
            }
        }
        // a view the binding requires is missing from the layout
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //toolbar
        binding!!.toolbar.inflateMenu(R.menu.menu_qr_info)
        binding!!.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_qr) {
                // A missing LiveData value or a null wrapped value counts as not disabled, so the
                // scan is allowed by default.
                val disabled = viewModel.dataStoreManager.rewardQrDisabled.value?.value ?: false
                if (!disabled) {
                    // Falls back to null when the fragment is detached or the nav controller has
                    // no current destination; the next line then uses qrInfoFragment, so popUpTo
                    // still targets this screen.
                    val currentDestinationId = if (isAdded && findNavController().currentDestination != null) {
                        findNavController().currentDestination!!.id
                    } else {
                        null
                    }
                    val currentNavActionId = currentDestinationId ?: R.id.qrInfoFragment
                    viewModel.qrTelemetry.trackQrInitiated(viewModel.screenInfo.previous)
                    // popUpTo with inclusive = true removes the current destination from the back
                    // stack, so pressing Back on the scan screen does not return to this intro
                    // screen.
                    findNavController().navigate(
                        QrInfoFragmentDirections.actionLaunchQrCode(
                            disableGalleryUpload = viewModel.dataStoreManager.rewardQrDisableGalleryImage.value?.value
                                ?: false,
                            title = "",
                            uploadText = "Upload QR image OR Code",
                            screenInfo = ScreenInfo(
                                previous = viewModel.screenInfo.previous,
                                current = "QR Scan Screen",
                                section = viewModel.screenInfo.section
                            )
                        ),
                        NavOptions.Builder().setPopUpTo(currentNavActionId , inclusive = true).build()
                    )
                }
            }
            // Always reports the item as not consumed, whether or not navigation happened.
            false
        }
        val qrInfoRetryListener = QrInfoRetryListener(this)

        val adapter = QrInfoAdapter(qrInfoRetryListener)
        with(binding!!.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        // Observing with viewLifecycleOwner stops delivery at onDestroyView, before binding is set
        // to null, so these callbacks never reach a null binding.
        viewModel
            .title
            .observe(viewLifecycleOwner, Observer {
                binding!!.toolbar.title = it.unwrap()
            })
        viewModel
            .qrInfoList
            .observe(viewLifecycleOwner, Observer {
                (binding!!.recyclerView.adapter as QrInfoAdapter).submitList(it.unwrap())
            })
        viewModel
            .error
            .observe(viewLifecycleOwner, Observer { error ->
                error?.let { errorHandler.handleNetworkError(it) }
            })
        // Records the click and then pops this screen off the back stack.
        binding!!.actionButton.setOnClickListener {
            viewModel.qrTelemetry.trackGotItClicked(viewModel.screenInfo.previous)
            findNavController().popBackStack()
        }
    }

}
