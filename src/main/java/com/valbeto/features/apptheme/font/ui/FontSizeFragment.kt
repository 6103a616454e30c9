/*
 * Shows a full-screen font-size setting with a preview. onViewCreated builds the FontSizeComponent
 * from the core component and a ScreenInfo with the deep-link source, stores its factory for the
 * lazy viewModel, and installs the toolbar. The fragment then observes the view model's font size
 * and passes each value to applyFontSize, which restyles the heading and body preview texts.
 * Radio-group changes go to FontSizeCheckListener, which is given this fragment.
 */
package com.valbeto.features.apptheme.font.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.base.ScreenInfo
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.FontSizeProfileDeepLinkData
import coroutines.CoroutinesModule
import app.deeplink6.BundleLazy
import app.categorygrid.FontSizeComponent
import app.categorygrid.FontSizeModule
import app.ui.listeners.FontSizeCheckListener
import app.ui.listeners.FontSizeViewModel
import theme.resolveTextSize
import android.widget.RadioGroup

class FontSizeFragment : Fragment() {
    fun applyFontSize(fontSize: Int) {
        viewModel
        // This maps the stored size to a style: 2 gives Font_Medium, 3 gives Font_Large, and any
        // other value, including 0, gives Font_Default.
        val fontStyleId = when (fontSize) {
            2 -> R.style.Font_Medium
            3 -> R.style.Font_Large
            else -> R.style.Font_Default
        }

        // When view is null (before onCreateView or after onDestroyView) or the TextView is
        // absent, the ?. chain skips the update.
        view?.findViewById<TextView>(R.id.heading_tv)?.let { headingTextView ->
            headingTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                requireContext().resolveTextSize(R.attr.textAppearanceHeadline2, fontStyleId).toFloat()
            )
        }

        view?.findViewById<TextView>(R.id.body_tv)?.let { bodyTextView ->
            bodyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                requireContext().resolveTextSize(R.attr.textAppearanceBody2, fontStyleId).toFloat()
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_font_size, container, false)

    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The delegate is lazy, so viewModelFactory must be assigned before the first read of
     * viewModel, or the lateinit access throws.
     */
    val viewModel: FontSizeViewModel by viewModels { viewModelFactory }

    private val args by BundleLazy(FontSizeProfileDeepLinkData::class) { requireArguments() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screenInfo = ScreenInfo(args.source, "In App Prompt", null)
        val coreComponent = (requireContext().applicationContext as BaseApplication).provideCoreComponent()
        val coroutinesModule = CoroutinesModule()
        val fontSizeModule = FontSizeModule(screenInfo)
        viewModelFactory = FontSizeComponent(fontSizeModule, coreComponent, coroutinesModule)
            .viewModelFactoryProvider.get()
        (activity as AppCompatActivity).setSupportActionBar(
            view.findViewById<Toolbar>(
                R.id.toolbar
            )
        )
        // Each emitted value re-runs applyFontSize, so the preview follows the current setting.
        // For example, 3 sizes both texts from Font_Large.
        viewModel.fontSizeLiveDataReadOnly.observe(viewLifecycleOwner) { fontSize ->

            applyFontSize(fontSize.peekContent())
        }
        val radioGroup: RadioGroup = view.findViewById(R.id.radio_group)

        // Checked-change events go to a listener that holds this fragment. No other checked-change
        // handling is set here.
        radioGroup.setOnCheckedChangeListener(FontSizeCheckListener(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
