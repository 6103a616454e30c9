/*
 * Presents the font-size choice as a bottom sheet. When the view is created, it builds a
 * FontSizeComponent from the app's core component, a fresh CoroutinesModule and a ScreenInfo
 * carrying the deep-link source. It takes the view-model factory from that component, observes the
 * view model's font size, and hands radio-group changes to a listener bound to this fragment.
 * onStart runs after the view exists and adjusts the sheet's BottomSheetBehavior.
 */
package com.valbeto.features.apptheme.font.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseBottomSheetDialog
import app.ui.base.ScreenInfo
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.FontSizeDialogDeepLinkData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import coroutines.CoroutinesModule
import app.deeplink6.BundleLazy
import app.categorygrid.FontSizeComponent
import app.categorygrid.FontSizeModule
import app.ui.listeners.FontSizeViewModel
import app.ui.listeners.RadioCheckListener
import app.observers.TaggedObserver

class FontSizeBottomSheetFragment : BaseBottomSheetDialog() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_font_size_bottomsheet, container, false)

    override fun onStart() {
        super.onStart()
        // The cast assumes the layout's parent is a View. BottomSheetBehavior.from throws if that
        // view's layout params carry no BottomSheetBehavior.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The viewModels delegate is lazy, so the factory lambda runs only on the first read of
     * viewModel. That read must come after onViewCreated assigns viewModelFactory, or the lateinit
     * access throws.
     */
    val viewModel: FontSizeViewModel by viewModels { viewModelFactory }

    /**
     * Arguments are decoded on first use, and requireArguments throws if the fragment was created
     * without a bundle.
     */
    private val args by BundleLazy(FontSizeDialogDeepLinkData::class) { requireArguments() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screenInfo = ScreenInfo(args.source, "In App Prompt", null)
        val coreComponent = (requireContext().applicationContext as BaseApplication).provideCoreComponent()
        val coroutinesModule = CoroutinesModule()
        val fontSizeModule = FontSizeModule(screenInfo)
        viewModelFactory = FontSizeComponent(fontSizeModule, coreComponent, coroutinesModule)
            .viewModelFactoryProvider.get()
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and avoids
        // duplicate observers when it is recreated.
        viewModel.fontSizeLiveDataReadOnly.observe(viewLifecycleOwner, TaggedObserver(view, 5))
        val radioGroup: RadioGroup = view.findViewById(R.id.radio_group)

        radioGroup.setOnCheckedChangeListener(RadioCheckListener(this, 0))

    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
