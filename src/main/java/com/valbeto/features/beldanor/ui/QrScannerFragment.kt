/*
 * Runs a QR code scanning screen for rewards on a ZXing barcode view and hands each decoded text
 * to a view model for redemption. onCreate builds the view model factory, and onCreateView
 * resolves the layout's views into a binding that lives until onDestroyView. onViewCreated wires
 * the toolbar, torch, permission button and observers, then posts the first permission event. The
 * fragment writes scannerState and scannerEvent on the shared view model, and pauses or resumes
 * the camera only in its viewState observer. Lifecycle callbacks and the result-dismissed flag
 * drive later pauses and resumes.
 */
package com.valbeto.features.beldanor.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.context3.AppContextHolder
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import app.deeplink6.BundleLazy
import app.dependencies.DependencyHolder
import dependencies.DaggerVideoFeedComponent as VideoFeedComponent
import extensions.screenName
import app.injection2.QrScannerBackPressCallback
import app.injection2.QrScannerViewModel
import app.observers.ScreenObserver
import migration.MigrationHolder
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.QrScannerDeeplinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import kotlinx.coroutines.launch
import scannerbinding.ScannerScreenBinding

class QrScannerFragment : BaseFragment(), DecoratedBarcodeView.TorchListener {

    /**
     * Read lazily from the fragment arguments, so the first access throws if no arguments were
     * set; onCreate is the first reader.
     */
    val deeplinkArgs: QrScannerDeeplinkData by BundleLazy(QrScannerDeeplinkData::class) { requireArguments() }

    /**
     * Passed to the decoder factory so only QR codes are decoded and other barcode formats are
     * ignored.
     */
    val supportedFormats = listOf(BarcodeFormat.QR_CODE)

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! use below relies on
     * being called inside that window.
     */
    @JvmField var binding: ScannerScreenBinding? = null
    lateinit var screenInfo: ScreenInfo
    lateinit var beepManager: BeepManager
    /**
     * Stays null until setupBarcodeView runs, and is reset in onDestroyView so a recreated view
     * gets its own decoder setup.
     */
    var barcodeView: DecoratedBarcodeView? = null
    @JvmField var torchOn: Boolean = false

    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The factory is a lateinit assigned in onCreate, so touching qrViewModel before onCreate
     * finishes throws when the lazy delegate reads it.
     */
    val qrViewModel: QrScannerViewModel by viewModels { viewModelFactory }

    val scanCallback = object : BarcodeCallback {

        // Fires on each continuous decode. The scanner is marked paused and a REFRESH event is
        // posted before redemption starts, so further codes are not handled while this one is
        // processed.
        override fun barcodeResult(result: BarcodeResult) {
            beepManager.playBeepSoundAndVibrate()
            val viewModel = qrViewModel
            val text = result.result.text
            // Pause scanning while the scanned code is being handled
            viewModel.scannerState = QrScannerViewModel.ResumeState.PAUSED
            viewModel.scannerEvent.value = QrScannerViewModel.ScannerEvent.REFRESH
            val tracker = viewModel.analyticsTracker
            val source = viewModel.screenInfo.source
            tracker.trackEvent("Rewards QR Code Scanned", tracker.eventProperties(source))
            // Cancelling the previous job leaves at most one redemption running, so a rapid second
            // scan replaces the first instead of racing it.
            viewModel.scanJob?.cancel(null)
            // The job runs in viewModelScope, so it is tied to the view model's life rather than
            // the fragment view's.
            viewModel.scanJob = viewModel.viewModelScope.launch {
                viewModel.redeemQrCode(text)
            }
        }

        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here because both the analytics source and the dependency graph below need it
        // before the view model exists.
        screenInfo = ScreenInfo(
            previous = deeplinkArgs.source,
            current = "QR Scan Screen",
            section = screenName(),
        )
        beepManager = BeepManager(requireActivity())
        val appComponent = (requireContext().applicationContext as BaseApplication)
            .appComponent
        // The whole component graph is built on each onCreate just to obtain the factory, and
        // every module gets the application context rather than the activity.
        viewModelFactory = VideoFeedComponent(
            DependencyHolder(
                context = requireContext().applicationContext,
                dependency = screenInfo,
            ),
            AppContextHolder(requireContext().applicationContext),
            appComponent,
            CoroutinesModule(),
            DatabaseModule(
                AppContextModule(requireContext().applicationContext),
                MigrationHolder(1),
            ),
        ).viewModelFactory.get()
    }

    /**
     * The null check makes repeated calls a no-op while the same view lives. The decoder factory
     * is set after initializeFromIntent, which installs its own all-formats factory, and before
     * decodeContinuous, so that decoding starts with the QR-only restriction.
     */
    fun setupBarcodeView() {
        if (barcodeView == null) {
            barcodeView = binding!!.scannerView
            barcodeView!!.apply {
                initializeFromIntent(Intent())
                this.barcodeView.setDecoderFactory(DefaultDecoderFactory(supportedFormats))
                decodeContinuous(scanCallback)
            }
        }
    }

    /**
     * Hides the scanner group and shows the permission prompt group, which is the inverse of the
     * PERMISSION_GRANTED branch in the viewState observer.
     */
    fun showCameraPermission() {
        binding!!.groupQrScanner.visibility = View.GONE
        binding!!.groupCameraPerm.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragmet_qr_scanner, container, false)

        // Fails fast with the resource name when the layout lacks a required view.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbar)
            ?: missingView(R.id.appbar)
        val scanButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_camera_perm)
            ?: missingView(R.id.btn_camera_perm)
        val groupCameraPerm = ViewBindings.findChildViewById<Group>(view, R.id.group_camera_perm)
            ?: missingView(R.id.group_camera_perm)
        val groupQrScanner = ViewBindings.findChildViewById<Group>(view, R.id.group_qr_scanner)
            ?: missingView(R.id.group_qr_scanner)
        // These lookups are not stored, but they still make inflation fail early if the views are
        // missing from the layout.
        ViewBindings.findChildViewById<ImageView>(view, R.id.image_camera_perm)
            ?: missingView(R.id.image_camera_perm)
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.img_scanner_border)
            ?: missingView(R.id.img_scanner_border)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            ?: missingView(R.id.progress_bar)
        ViewBindings.findChildViewById<TextView>(view, R.id.text_camera_perm)
            ?: missingView(R.id.text_camera_perm)
        ViewBindings.findChildViewById<TextView>(view, R.id.text_qr_info)
            ?: missingView(R.id.text_qr_info)
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        val scannerView = ViewBindings.findChildViewById<DecoratedBarcodeView>(view, R.id.zxing_barcode_scanner)
            ?: missingView(R.id.zxing_barcode_scanner)

        // Assumes the layout root is a ConstraintLayout; any other root throws ClassCastException
        // here.
        val root = view as ConstraintLayout
        binding = ScannerScreenBinding(
            root,
            appBar,
            scanButton,
            groupCameraPerm,
            groupQrScanner,
            progressBar,
            toolbar,
            scannerView,
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBarcodeView()
        // Raises the app bar in z-order so the full-screen scanner view does not draw over the
        // toolbar.
        binding!!.appBar.bringToFront()

        binding!!.toolbar.apply {
            inflateMenu(R.menu.menu_qr_scanner)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            // The torch toggle decides from isTorchOn. For example, when isTorchOn is false a
            // click calls setTorchOn, and the listener's onTorchOn flips it to true; the next
            // click sees true and turns the torch off.
            setOnMenuItemClickListener {
                if (qrViewModel.isTorchOn) {
                    binding!!.scannerView.setTorchOff()
                } else {
                    binding!!.scannerView.setTorchOn()
                }
                true
            }
        }

        val isFlashAvailable = requireContext().applicationContext.packageManager
            .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

        // Without a flash the torch item is hidden and no torch listener is registered, so the
        // icon and isTorchOn never change.
        if (!isFlashAvailable) {
            binding!!.toolbar.menu.findItem(R.id.action_torch).isVisible = false
        } else {
            binding!!.toolbar.menu.findItem(R.id.action_torch).isVisible = true
            binding!!.scannerView.setTorchListener(this)
        }

        binding!!.scanButton.setOnClickListener {
            qrViewModel.handleScanButtonClick(hasCameraPermission())
        }

        // Permission events switch which group is visible. Any other event only pauses or resumes
        // the camera according to scannerState.
        qrViewModel.scannerEvent.asLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                QrScannerViewModel.ScannerEvent.PERMISSION_REQUIRED -> showCameraPermission()
                QrScannerViewModel.ScannerEvent.PERMISSION_GRANTED -> {
                    binding!!.groupCameraPerm.visibility = View.GONE
                    binding!!.groupQrScanner.visibility = View.VISIBLE
                }
                else -> if (qrViewModel.scannerState == QrScannerViewModel.ResumeState.PAUSED) {
                    barcodeView?.pause()
                } else {
                    barcodeView?.resume()
                }
            }
        }
        // Any emitted result, whatever its content, hides the progress bar.
        qrViewModel.scanResults.observe(viewLifecycleOwner) {
            binding!!.progressBar.visibility = View.GONE
        }
        // The result opens its sheet: the reward, or the server's refusal
        qrViewModel.scanResults.observe(viewLifecycleOwner, ScreenObserver(this, 12))

        val navBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = navBackStackEntry?.savedStateHandle
        // Another destination signals through this back-stack entry when its result screen is
        // dismissed. The flag is reset to false before resuming, so the LiveData's redelivered
        // value to a later observer does not resume a second time.
        savedStateHandle?.getLiveData<Boolean>("QrResultDismissed")?.observe(viewLifecycleOwner) { dismissed ->
            if (dismissed) {
                savedStateHandle.set("QrResultDismissed", false)
                qrViewModel.onResumeState(hasCameraPermission())
            }
        }

        // Posts the initial permission event, which the viewState observer above turns into the
        // matching screen.
        if (hasCameraPermission()) {
            qrViewModel.scannerEvent.value = QrScannerViewModel.ScannerEvent.PERMISSION_GRANTED
        } else {
            qrViewModel.scannerEvent.value = QrScannerViewModel.ScannerEvent.PERMISSION_REQUIRED
        }

        val callback = QrScannerBackPressCallback(this)
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Without camera permission nothing is paused, because no camera was running.
     */
    override fun onPause() {
        val viewModel = qrViewModel
        if (hasCameraPermission()) {
            viewModel.scannerState = QrScannerViewModel.ResumeState.PAUSED
            viewModel.scannerEvent.value = QrScannerViewModel.ScannerEvent.REFRESH
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!torchOn) {
            qrViewModel.onResumeState(hasCameraPermission())
        }
    }

    override fun onDestroyView() {
        // Cleared before super so setupBarcodeView binds afresh after the view is recreated;
        // binding is cleared last, after the superclass teardown.
        barcodeView = null
        super.onDestroyView()
        binding = null
    }

    /**
     * Flips the flag instead of setting it to false, so it stays correct only while every torch
     * change reaches this listener exactly once.
     */
    override fun onTorchOff() {
        qrViewModel.isTorchOn = !qrViewModel.isTorchOn
        binding!!.toolbar.menu.findItem(R.id.action_torch).icon =
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_tourch_off)
    }

    override fun onTorchOn() {
        qrViewModel.isTorchOn = !qrViewModel.isTorchOn
        binding!!.toolbar.menu.findItem(R.id.action_torch).icon =
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_tourch_on)
    }

    /**
     * Checked fresh on each call rather than cached, because the user can grant or revoke the
     * permission while the fragment is alive.
     */
    fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    companion object
}
