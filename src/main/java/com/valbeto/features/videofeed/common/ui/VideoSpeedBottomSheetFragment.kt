/*
 * Shows a bottom sheet for choosing video playback speed. It inflates its layout and forces the
 * sheet fully open on start. In onViewCreated it builds its own view-model factory from the
 * application's core component, checks the radio button that matches the stored speed, and then
 * attaches a listener for changes. The factory has to be assigned before the view model is first
 * read, because the viewModels delegate pulls the factory lazily on first access.
 */
package com.valbeto.features.videofeed.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseBottomSheetDialog
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior
import component.VideoSpeedComponent
import viewmodelfactory.ViewModelFactoryProvider
import dagger.internal.SingleCheck
import dagger.internal.InstanceFactory
import dagger.internal.MapProviderFactory
import app.ui.listeners.RadioCheckListener
import app.video.VideoAppSessionViewModel

class VideoSpeedBottomSheetFragment : BaseBottomSheetDialog() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * This is assigned only in onViewCreated. Touching viewModel before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: VideoAppSessionViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_video_speed_bottomsheet, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The sheet container is the parent of this fragment's view. BottomSheetBehavior.from
        // throws IllegalArgumentException if that parent's layout params carry no
        // BottomSheetBehavior. Setting STATE_EXPANDED makes the sheet open at full height instead
        // of its peek height.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the view-model factory from the application's core component.
        val coreComponent = (requireContext().applicationContext as BaseApplication).coreComponent()
        val component = VideoSpeedComponent(coreComponent)
        val viewModelProvider = ViewModelFactoryProvider(component, 7)
        val providers = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        providers.put(VideoAppSessionViewModel::class.java, viewModelProvider)
        viewModelFactory = SingleCheck.provider(
            InstanceFactory.create(ViewModelFactoryProvider.newFactory(providers.build()))
        ).get() as ViewModelProvider.Factory

        // Speeds are matched by exact float equality. Values 1.25, 1.5, 1.75 and 2 are exactly
        // representable, so they match. Any other value falls to the 1x button; for example, 1.3f
        // or 0.5f both check x_1_rb.
        when (viewModel.appSessionProps.currentTextScale()) {
            1.25.toFloat() -> {
                view.findViewById<RadioButton>(R.id.x_1_25_rb).isChecked = true
            }

            1.5.toFloat() -> {
                view.findViewById<RadioButton>(R.id.x_1_50_rb).isChecked = true
            }

            1.75.toFloat() -> {
                view.findViewById<RadioButton>(R.id.x_1_75_rb).isChecked = true
            }

            2f -> {
                view.findViewById<RadioButton>(R.id.x_2_rb).isChecked = true
            }

            else -> {
                view.findViewById<RadioButton>(R.id.x_1_rb).isChecked = true
            }
        }

        // The listener is attached only after the pre-selection above, so checking the stored
        // speed's button is not reported as a new choice.
        view.findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener(
            RadioCheckListener(this, 1)
        )
    }

}
