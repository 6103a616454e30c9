/*
 * Shows one e-paper or magazine page image so the user can crop it and save it to device storage.
 * onCreate reads the navigation arguments and builds a Dagger component that injects the view
 * model factory. onViewCreated then asks the image view model to load the page, and its bitmap
 * LiveData fills the crop view, the cached bitmap field and the download item's visibility. The
 * floating button crops the page into the bitmap; the edition view model's navigation event pops
 * back, while the menu item and save button lead to downloadImage. onDestroyView
 * clears the shared bitmap field.
 */
package com.valbeto.epaper.epaperedition.ui

import analytics.Analytics
import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import app.database.AppContextModule
import app.database.DatabaseModule
import app.databinding2.ImageCropBinding
import app.epaper.imagedownload.EpaperEditionViewModel
import app.epaper.imagedownload.EpaperImageViewModel
import app.notifications.storage.ContextHolder
import app.observers.EpaperCropFragmentArgs
import app.ui.base.BaseFragment
import app.update.ResultUnwrapper
import extensions.requestPermission
import app.observers.ViewClickListener
import basecomponent.BaseApplication
import com.bhaskar.divyamarathi.R
import coroutines.CoroutinesModule
import app.di5.AppComponent
import filesystem.MediaFileUtils
import filesystem.downloadEpaper
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import migration.MigrationHolder
import tracking.TrackingFacade

class EpaperCropFragment : BaseFragment() {
    /**
     * Assigned in onCreate from the reader's graph; the viewModels delegates below read it lazily, so
     * neither view model may be touched before then.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: EpaperEditionViewModel by viewModels { viewModelFactory }
    private val imageViewModel: EpaperImageViewModel by viewModels { viewModelFactory }
    lateinit var binding: ImageCropBinding
    /**
     * Last value delivered by imageViewModel.bitmap; while it is null, downloadImage does nothing
     * and cropImage receives null.
     */
    var bitmap: Bitmap? = null
    lateinit var bundleArgs: EpaperCropFragmentArgs
    /**
     * Null before the menu is inflated and after onDestroyView, so the safe calls on it skip
     * visibility updates at those times.
     */
    private var menuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without an arguments bundle.
        bundleArgs = requireArguments().let {
            EpaperCropFragmentArgs.fromBundle(it)
        }
        val appComponent =
            (requireContext().applicationContext as BaseApplication).getCoreComponent()
        val coroutinesModule = CoroutinesModule()
        val appContextModule = AppContextModule(requireContext().applicationContext)
        val migrationModule = MigrationHolder(1)
        val offlineDataModule = DatabaseModule(
            appContextModule,
            migrationModule
        )
        // A new component is built for each fragment instance; the factory must be set here,
        // before onViewCreated reaches either view model.
        viewModelFactory = AppComponent(
            ContextHolder(requireContext()),
            appComponent,
            coroutinesModule,
            offlineDataModule
        ).viewModelFactory.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImageCropBinding.inflate(inflater, container, false)
        // Without this, onCreateOptionsMenu is not called and the download item never exists.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.crop_menu, menu)
        menuItem = menu.findItem(R.id.action_download)
        // Starts hidden; the bitmap observer shows it only once a non-null bitmap arrives.
        menuItem?.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_download) {
            // From API 33 the save starts at once; below that it waits for the write-storage
            // permission result in requestStorageAccess.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                downloadImage()
            } else {
                requestStorageAccess()
            }
        }
        // The superclass result is returned even when the download item was handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Re-applied each time the fragment starts, so the activity stays in portrait while this
        // screen is visible.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun downloadImage() {
        // The name comes from the current time in milliseconds, so successive saves get different
        // names unless two fall within the same millisecond.
        val fileName =
            MediaFileUtils.sanitizeFileName("Epaper " + System.currentTimeMillis())
        // When no bitmap has loaded yet, the whole save is skipped: no progress bar, toast or
        // analytics.
        bitmap?.let { image ->
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                binding.progressBar.visibility = View.VISIBLE

                // The arguments carry the date as yyyy-MM-dd; the saved image uses dd-MM-yyyy
                val parsedDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    .parse(bundleArgs.date)
                // If parsing yields null, date stays null and saveImage receives an empty string
                // instead.
                val date = parsedDate?.let {
                    SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(it)
                }

                downloadEpaper(
                    requireContext(),
                    image,
                    bundleArgs.name.orEmpty(),
                    date ?: "",
                    fileName,
                    bottomIndicator = false
                )
                // The progress bar is hidden and the toast shown only after saveImage returns.
                binding.progressBar.visibility = View.GONE
                Toast.makeText(
                    requireContext(),
                    R.string.image_downloaded,
                    Toast.LENGTH_SHORT
                ).show()

                Analytics.trackDownload(
                    bundleArgs.type,
                    2,
                    bundleArgs.name.orEmpty(),
                    bundleArgs.date,
                    bundleArgs.pageTitle
                )
            }
        }
    }

    private fun requestStorageAccess() {
        // onShowRationale shows a non-cancelable dialog whose positive button opens this app's
        // settings page; onDenied shows the fab again with a toast; the trailing lambda receives
        // whether the permission was granted.
        requestPermission(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            onShowRationale = { _ ->
                val message =
                    getString(R.string.storage_permission_needed)
                val settingDialog = AlertDialog.Builder(requireContext())
                settingDialog.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.settings) { _: DialogInterface?, _: Int ->
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        // The package: scheme with this app's package name makes the settings
                        // screen open on this app's details.
                        intent.data = Uri.parse("package:" + requireContext().packageName)
                        startActivity(intent)
                    }
                    .setNegativeButton(
                        R.string.later
                    ) { dialog: DialogInterface?, _: Int -> dialog?.cancel() }
                settingDialog.create().show()
            },
            onPermissionDenied = {
                binding.fab.show()
                Toast.makeText(
                    requireContext(),
                    "Unable to access the storage media. Please grant permission",
                    Toast.LENGTH_SHORT
                )
                    .show()
            },
            onNeverAskAgain = {
                Toast.makeText(
                    requireContext(),
                    "The app will not function properly without storage access",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        ) {
            // Only a granted permission continues to the save; a refusal ends in onDenied or
            // onNeverAskAgain.
            downloadImage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar: Toolbar = binding.toolbar
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        // The toolbar arrow pops the navigation back stack, just as the crop navigation event
        // does.
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // Updates the crop view, the download item and the cached field together; a null value
        // clears the image and hides the item.
        imageViewModel.bitmap.observe(viewLifecycleOwner, Observer {
            binding.cropImageView.setImageBitmap(it)
            menuItem?.isVisible = it != null
            bitmap = it
        })

        // Any emitted value navigates up; the payload is ignored.
        viewModel.navigationEventLiveData.observe(
            viewLifecycleOwner,
            Observer {
                findNavController().navigateUp()
            }
        )

        // Loading starts each time the view is created, including when the fragment returns from
        // the back stack, and uses the same arguments read in onCreate.
        imageViewModel.loadImage(
            bundleArgs.ecode,
            bundleArgs.imgageUrl,
            bundleArgs.date,
            bundleArgs.pageTitle,
            bundleArgs.type,
            ResultUnwrapper.imageSize
        )

        // Crops the page: the crop replaces the bitmap that the save then takes (ViewClickListener 0).
        binding.fab.setOnClickListener(ViewClickListener(this, 0))

        binding.saveButton.setOnClickListener {
            // Calls downloadImage directly, without the API level check and permission request
            // that the menu item goes through.
            downloadImage()
        }

        // Type 2 marks a magazine, everything else is the e-paper
        val contentType = bundleArgs.type
        val eventName =
            if (contentType == 2) "Magazine Crop Flow Opened" else "e-Paper Crop Flow Opened"
        // Sent through the trackers listed in Analytics.trackers, with the title, page and date
        // taken from the navigation arguments.
        TrackingFacade.trackEvent(
            eventName,
            mapOf(
                "Source" to "e-Paper Section",
                "Content Type" to if (contentType == 2) "Magazine" else "e-Paper",
                "Content Title" to bundleArgs.name,
                "Page Number" to bundleArgs.pageTitle,
                "Published Datetime" to bundleArgs.date
            ),
            Analytics.trackingOptions
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-locks portrait and resets the crop view to fill its parent after any configuration
        // change delivered to the fragment.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding.cropImageView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
    }

    override fun onDestroyView() {
        // Cleared so the observer and the menu code do not keep a reference to a menu from the
        // destroyed view.
        menuItem = null
        // The bitmap stays owned by imageViewModel and is not recycled here; nulling the field
        // makes later downloadImage or cropImage calls see null.
        bitmap?.let {
            binding.cropImageView.setImageBitmap(null)
            bitmap = null
        }
        super.onDestroyView()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
