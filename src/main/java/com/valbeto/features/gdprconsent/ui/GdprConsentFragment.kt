/*
 * Shows the GDPR consent prompt as a bottom sheet dialog. onViewCreated builds the dependency
 * graph by hand to get a GdprConsentViewModel. It then turns two phrases of the message into
 * clickable spans, wires the accept and reject buttons, reports that the prompt was shown, and
 * observes the consent result and the rejected state. onStart expands the sheet and applies the
 * deep link's cancelable flag. onDestroy dismisses any alert dialog that is still showing.
 * Lifecycle steps are logged only when the logger has at least one tree.
 */
package com.valbeto.features.gdprconsent.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tracking.TrackingFacade as AnalyticsManager
import app.database.AppContextModule
import app.deeplink6.BundleLazy
import app.observers.ViewClickListener as AcceptClickListener
import app.observers.FragmentObserver as ConsentResultObserver
import app.observers.ClickListener as RejectClickListener
import app.observers.ObserverDispatcher as RejectedStateObserver
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.GdprConsentDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.CommonModule
import consentstore.ConsentStoreFactory
import app.ui.binding5.ActionButtonsBinding
import app.gdprconsent.GdprConsentKeyListener
import app.gdprconsent.GdprConsentViewModel
import app.gdprconsent.SwitchingProviderFactory as GdprConsentViewModelProvider
import app.gdprconsent.PrivacyClickableSpan
import app.gdprconsent.TermsClickableSpan
import gdprtracking.GdprTrackerFactory
import gdprwiring.GdprCommonProvider
import gdprwiring.GdprCoreProvider
import gdprwiring.GdprDispatcherProvider
import timber.log.Timber
import preferences.PreferenceFactory
import presenters.ConsentDataProvider
import presenters.DataSourceFactory
import app.factory2.SeriesPresenter
import app.di.providers2.DatabaseProvider
import repositories.ConsentRepositoryFactory
import app.ui.base.BaseBottomSheetDialog
import app.ui.base.ScreenInfo
import usecases.DataSourceUseCaseFactory
import viewmodelfactory.ViewModelFactoryProvider as ViewModelFactory

class GdprConsentFragment : BaseBottomSheetDialog() {

    private val deepLinkData: GdprConsentDeepLinkData by BundleLazy(GdprConsentDeepLinkData::class) {
        requireArguments()
    }

    /** The deep link's data, as the consent text's links read it */
    val args: GdprConsentDeepLinkData get() = deepLinkData

    /**
     * Set in onViewCreated and read there for analytics. It is lateinit, so reading it before then
     * throws.
     */
    internal lateinit var screenInfo: ScreenInfo
    /**
     * Copy of the deep link's cancelable flag, taken in onViewCreated.
     */
    @JvmField var cancelable = false
    /**
     * Dismissed and cleared in onDestroy, but only if it is still showing at that point.
     */
    var consentDialog: AlertDialog? = null

    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: GdprConsentViewModel by viewModels { viewModelFactory }
    /**
     * Bound in onCreateView to the inflated consent layout, and read by onViewCreated for the text
     * and buttons.
     */
    lateinit var binding: ActionButtonsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The tree count check means no message is logged when the logger has no trees.
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "GDPR: consent fragment oncreate")
        }
        val view = inflater.inflate(R.layout.fragment_gdpr_consent, container, false)
        binding = ActionButtonsBinding.bind(view)
        return view
    }

    override fun onDestroy() {
        // The reference is cleared only inside this check, so a dialog that is no longer showing
        // stays referenced.
        if (consentDialog != null && consentDialog!!.isShowing) {
            consentDialog?.dismiss()
            consentDialog = null
        }
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "GDPR: consent fragment ondismiss")
        }
    }

    override fun onStart() {
        super.onStart()
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "GDPR: consent fragment onstart")
        }
        // The parent of the root view is taken as the bottom sheet container whose behavior is
        // looked up. The cast throws if the view has no parent.
        val bottomSheet = requireView().parent as View
        val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Applied on every start. When the flag is false, back presses and touches outside the
        // sheet do not dismiss the dialog.
        isCancelable = deepLinkData.isCancelable
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen name is fixed and no referrer is passed.
        screenInfo = ScreenInfo(
            deepLinkData.source,
            "In App Prompt",
            null,
        )
        cancelable = deepLinkData.isCancelable

        // Builds the screen's dependency graph and injects the view model factory.
        val coreComponent = (requireActivity().applicationContext as BaseApplication).coreComponent()
        val commonModule = CommonModule()
        val appContextModule = AppContextModule(requireContext().applicationContext)
        val dataSourceFactory = DataSourceFactory.create(
            GdprCoreProvider(coreComponent),
            GdprCommonProvider(commonModule)
        )
        val dataSourceUseCaseFactory = DataSourceUseCaseFactory(dataSourceFactory, 1)
        val dispatcherProvider = GdprDispatcherProvider(commonModule)
        val consentDataProvider = ConsentDataProvider(dataSourceUseCaseFactory, dispatcherProvider, 8)
        // One databaseProvider instance feeds the consent store, consent repository and preference
        // factories.
        val databaseProvider = DatabaseProvider(appContextModule, 6)
        val consentStoreFactory = ConsentStoreFactory(databaseProvider, 10)
        val consentRepositoryFactory = ConsentRepositoryFactory(appContextModule, databaseProvider, 2)
        val preferenceFactory = PreferenceFactory(appContextModule, databaseProvider, 4)
        val seriesPresenter = SeriesPresenter(dataSourceUseCaseFactory, dispatcherProvider, 7)
        // The tracker factory is a shared singleton instance and is not built here.
        val trackerFactory = GdprTrackerFactory.InstanceHolder.INSTANCE
        val gdprConsentViewModelProvider = dagger.internal.DoubleCheck.provider(
            GdprConsentViewModelProvider(
                consentDataProvider,
                trackerFactory,
                consentStoreFactory,
                consentRepositoryFactory,
                preferenceFactory,
                seriesPresenter,
                0
            )
        )
        // Only GdprConsentViewModel is registered, and viewModelFactory must be set before
        // viewModel is first read further down.
        val viewModelProviders = dagger.internal.MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        viewModelProviders.put(GdprConsentViewModel::class.java, gdprConsentViewModelProvider as javax.inject.Provider<ViewModel>)
        viewModelFactory =
            dagger.internal.SingleCheck.provider(ViewModelFactory.create(viewModelProviders.build())).get() as ViewModelProvider.Factory

        // Key events on the dialog go to a listener that holds this fragment. If dialog is null,
        // no listener is set.
        dialog?.setOnKeyListener(
            GdprConsentKeyListener(this@GdprConsentFragment)
        )

        // The message is copied into a SpannableString so two phrases inside it can become links.
        val fullText = getString(R.string.gdpr_message)
        val spannableString = SpannableString(fullText)

        val termsClickableSpan =
            TermsClickableSpan(this@GdprConsentFragment)
        val privacyClickableSpan =
            PrivacyClickableSpan(this@GdprConsentFragment)

        // The span covers the first occurrence of "view our Cookie Policy" plus its 22 characters,
        // with an exclusive end. If the phrase starts at index 40, the span runs from 40 to 62.
        spannableString.setSpan(
            termsClickableSpan,
            spannableString.indexOf("view our Cookie Policy"),
            spannableString.indexOf("view our Cookie Policy") + 22,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // In the same way, "Privacy Policy" is 14 characters long, so a first occurrence at index
        // p gets the span from p to p + 14.
        spannableString.setSpan(
            privacyClickableSpan,
            spannableString.indexOf("Privacy Policy"),
            spannableString.indexOf("Privacy Policy") + 14,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod lets taps on the text reach the onClick of the clickable spans.
        binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
        binding.tvDesc.text = spannableString

        // Both buttons pass their clicks to listeners that hold this fragment.
        binding.btnReject.setOnClickListener(RejectClickListener(this@GdprConsentFragment, 1))
        binding.btnAccept.setOnClickListener(AcceptClickListener(this@GdprConsentFragment, 3))

        // Reports that the consent prompt was shown.
        val gdprConsentViewModel = viewModel
        // The shown event carries a Source value from the screen info and uses the tracker's
        // analytics settings. It fires on every view creation, including after the view is
        // recreated.
        val source = screenInfo.current
        val tracker = gdprConsentViewModel.tracker
        AnalyticsManager.trackEvent(
            "GDPR Data Consent Shown",
            java.util.Collections.singletonMap("Source", source),
            tracker.analyticsSettings
        )

        // Both streams are observed with the view lifecycle owner, so delivery stops once the view
        // is destroyed.
        viewModel.consentResultExposed.observe(
            viewLifecycleOwner,
            ConsentResultObserver(this, 3)
        )
        viewModel.rejectedStateExposed.observe(
            viewLifecycleOwner,
            RejectedStateObserver(this, 5)
        )
    }

    companion object {
        const val FRAGMENT_ID = 0
    }
}
