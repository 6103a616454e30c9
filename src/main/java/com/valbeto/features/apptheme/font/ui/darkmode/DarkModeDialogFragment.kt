/*
 * Shows a bottom sheet for choosing dark mode on, off or system default. onViewCreated builds a
 * view model factory from the app's core component and the deep-link source. It then feeds the
 * view model's dark-mode value into an observer holding the three buttons and passes radio changes
 * to a listener that is given this fragment.
 */
package com.valbeto.features.apptheme.font.ui.darkmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import coroutines.CoroutinesModule
import app.darkmode.di.DarkModeComponent
import app.darkmode.di.DarkModeModule
import app.deeplink6.BundleLazy
import app.darkmode.ui.DarkModeObserver
import app.darkmode.ui.DarkModeRadioListener
import app.darkmode.ui.DarkModeViewModel
import app.ui.base.BaseBottomSheetDialog
import app.ui.base.ScreenInfo
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.DarkModeDialogDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DarkModeDialogFragment : BaseBottomSheetDialog() {

  /**
   * Assigned in onViewCreated; reading viewModel earlier throws, because this lateinit is still
   * unset when the lazy delegate first asks for it.
   */
  lateinit var viewModelFactory: ViewModelProvider.Factory

  val viewModel: DarkModeViewModel by viewModels { viewModelFactory }

  /**
   * Decoded on first use from the fragment's arguments; requireArguments throws if the fragment
   * was created without any.
   */
  private val deepLinkData: DarkModeDialogDeepLinkData by BundleLazy(DarkModeDialogDeepLinkData::class) {
    requireArguments()
  }

  /**
   * Starts true; nothing in this class changes it.
   */
  var isInitialSelection = true

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(
      R.layout.fragment_dark_mode_bottomsheet,
      container,
      false
    )
  }

  override fun onStart() {
    super.onStart()
    val parent = requireView().parent as View
    // The view's parent is the sheet container; expanding it shows the whole sheet instead of a
    // partial peek.
    BottomSheetBehavior.from(parent).apply {
      state = BottomSheetBehavior.STATE_EXPANDED
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val screenInfo = ScreenInfo(
      deepLinkData.source,
      "In App Prompt",
      null
    )
    val coreComponent = (requireContext().applicationContext as BaseApplication).coreComponent()
    val coroutinesModule = CoroutinesModule()
    val darkModeModule = DarkModeModule(screenInfo)
    // Must run before the observe call below, which is the first read of viewModel.
    viewModelFactory =
      DarkModeComponent(darkModeModule, coreComponent, coroutinesModule).viewModelFactoryProvider.get()

    val mRadioGroup = view.findViewById<RadioGroup>(R.id.radio_group)
    val mRbDarkModeOn = view.findViewById<RadioButton>(R.id.dark_mode_on_rb)
    val mRbDarkModeOff = view.findViewById<RadioButton>(R.id.dark_mode_off_rb)
    val mRbDarkModeSystemDefault: RadioButton =
      view.findViewById<RadioButton>(R.id.dark_mode_system_default_rb)

    viewModel.darkMode.observe(
      viewLifecycleOwner,
      DarkModeObserver(mRbDarkModeOff, mRbDarkModeOn, mRbDarkModeSystemDefault)
    )

    mRadioGroup.setOnCheckedChangeListener(DarkModeRadioListener(this))
  }
}
