/*
 * Shows the outcome of a QR scan in a bottom sheet, taking title, subtitle, button text and
 * success flag from the deep link arguments. onCreate decodes the optional action JSON and builds
 * the view model factory. onCreateDialog makes the sheet open fully expanded. onCreateView builds
 * the binding by hand, and onViewCreated fills the views. Every way the sheet closes, whether
 * through the close image, the action button or the fragment pausing, goes through onDismiss.
 * onDismiss writes a QrResultDismissed flag into the previous back stack entry's saved state, so
 * the screen underneath can react.
 */
package com.valbeto.features.beldanor.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBottomSheetDialog
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.QrResultAction
import com.valbeto.libraries.actions.data.QrResultDeeplinkData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import app.deeplink6.BundleLazy
import data.remote.update.MapFactoryHelper
import app.injection2.DefaultProvider
import app.injection2.PlaceholderViewModel
import kotlinx.serialization.json.Json
import scannerbinding.DetailScreenBinding
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck

class QrResultFragment : BaseBottomSheetDialog() {

    /**
     * Non-null only from onCreateView until the view is destroyed; the binding!! accesses in
     * onViewCreated rely on that.
     */
    private var binding: DetailScreenBinding? = null
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: PlaceholderViewModel by viewModels { viewModelFactory }

    private val deeplinkDataLazy = BundleLazy(QrResultDeeplinkData::class, bundleProvider = { requireArguments() })

    /**
     * isLenient accepts relaxed JSON such as unquoted strings, and coerceInputValues replaces
     * nulls or unknown enum values for non-nullable properties with their defaults instead of
     * failing.
     */
    private val json = Json { isLenient = true; coerceInputValues = true }
    internal var action: QrResultAction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the deep link has no actionJson; malformed JSON still throws a
        // SerializationException from onCreate.
        action = deeplinkDataLazy.value.actionJson?.let {
            json.decodeFromString(
                QrResultAction.serializer(),
                it
            )
        }
        // map of view model classes to their providers, backing the view model factory
        val mapBuilder = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        mapBuilder.put(PlaceholderViewModel::class.java, DefaultProvider.InstanceHolder.INSTANCE)
        viewModelFactory =
            DoubleCheck.provider(SingleCheck.provider(MapFactoryHelper.create(mapBuilder.build()))).get() as ViewModelProvider.Factory
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the superclass dialog to be a BottomSheetDialog; anything else throws
        // ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet's container view is looked up once the dialog is shown; if it is not found,
        // the behaviour is left unchanged.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            bottomSheet?.let {
                // With skipCollapsed set, dragging the expanded sheet down hides it directly
                // instead of stopping at the collapsed height.
                BottomSheetBehavior.from(it).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_qr_result, container, false)
        // missingId follows each lookup in turn, so the exception names the first required view
        // that is absent; for example, a missing image_reward yields that ID.
        var missingId = R.id.button_action
        val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button_action)
        if (actionButton != null) {
            missingId = R.id.image_close
            val closeImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_close)
            if (closeImage != null) {
                missingId = R.id.image_reward
                val rewardImage = ViewBindings.findChildViewById<ImageView>(view, R.id.image_reward)
                if (rewardImage != null) {
                    missingId = R.id.text_summary
                    val summaryText = ViewBindings.findChildViewById<TextView>(view, R.id.text_summary)
                    if (summaryText != null) {
                        missingId = R.id.text_title
                        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.text_title)
                        if (titleText != null) {
                            val root = view as ConstraintLayout
                            binding = DetailScreenBinding(rewardImage, summaryText, titleText, closeImage, root, actionButton)
                            return root
                        }
                    }
                }
            }
        }
        // a view the binding requires is missing from the layout
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        // The flag is written before super.onDismiss, while the nav controller still has this
        // entry; if there is no previous entry, nothing is stored.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("QrResultDismissed", true)
        super.onDismiss(dialogInterface)
    }

    override fun onPause() {
        // Any pause, such as the app going to the background, closes the sheet; allowing state
        // loss avoids the IllegalStateException a normal dismiss throws after state has been
        // saved.
        dismissAllowingStateLoss()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.subtitle.text = deeplinkDataLazy.value.title
        binding!!.title.text = deeplinkDataLazy.value.subtitle
        binding!!.actionButton.text = deeplinkDataLazy.value.cta

        // isSuccess selects the scratch-card image; any other result shows the invalid-QR image.
        if (deeplinkDataLazy.value.isSuccess) {
            binding!!.image.setImageResource(R.drawable.img_scratch_cards)
        } else {
            binding!!.image.setImageResource(R.drawable.img_invalid_qr)
        }

        // Both tap handlers dismiss, so each one ends in onDismiss and posts the QrResultDismissed
        // flag.
        binding!!.thumbnail.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding!!.actionButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object

}
