/*
 * Acts as a go-between that sends the user to login before a bookmark action and then routes on
 * the result. onCreate builds screenInfo and the view model factory, opens the login flow deep
 * link, and logs an "Init" telemetry event. Each later onActivityCreated reads the login result:
 * success opens the bookmark deep link, failure navigates back, and no result yet leaves the
 * screen waiting. The shouldDestroyNow flag keeps state between those calls, so that after a
 * success the next pass only navigates up.
 */
package com.valbeto.features.bookmarkcontroller.ui

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.support.DeepLinks as ApplinkBridge
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import bookmark.viewmodel.BookmarkViewModel
import com.valbeto.libraries.actions.data.BookmarkDeeplinkData
import com.valbeto.libraries.actions.data.BookmarkLoginControllerDeeplinkData
import com.valbeto.libraries.actions.data.LoginFlowControllerDeepLinkData
import app.deeplink6.BundleLazy
import navigator.openScreen as open
import timber.log.Timber
import extensions.previousScreenName as getPrevScreen
import extensions.getResult as returnIsLoginFlowSuccess
import app.repo.SingleDepProvider
import app.singleton.SingletonProvider as TechLoggerFactory
import viewmodelfactory.ViewModelFactoryProvider

class BookmarkLoginFlowController : BaseFragment() {
    lateinit var screenInfo: ScreenInfo

    private val navArgs by BundleLazy(BookmarkLoginControllerDeeplinkData::class) { requireArguments() }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<BookmarkViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenInfo = ScreenInfo(
            section = navArgs.source,
            current = "Bookmark Login Flow Controller",
            previous = getPrevScreen()
        )
        // Builds the view model factory for this screen.
        val bookmarkViewModelProvider =
            dagger.internal.DoubleCheck.provider(SingleDepProvider(TechLoggerFactory.Holder.instance, 2)) as javax.inject.Provider<ViewModel>
        val viewModelProviders = dagger.internal.MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        viewModelProviders.put(BookmarkViewModel::class.java, bookmarkViewModelProvider)
        // This must run before the first viewModel access below, because the viewModels delegate
        // reads the lateinit viewModelFactory when it first resolves the view model.
        viewModelFactory = dagger.internal.DoubleCheck.provider(
            dagger.internal.SingleCheck.provider(ViewModelFactoryProvider.create(viewModelProviders.build()))
        ).get() as ViewModelProvider.Factory
        // Login opens with isComingFromProfile fixed to false, and it reuses the source and
        // loginMessage taken from this screen's own deep link arguments.
        if (savedInstanceState == null) {
            ApplinkBridge.toDeepLinkAction(
                LoginFlowControllerDeepLinkData(
                    source = navArgs.source,
                    loginMessage = navArgs.loginMessage
                )
            ).open(requireContext())
        }
        viewModel.telemetry.logTechEvent(
            mapOf(
                "Tech Event Name" to "loginControllerStatus",
                "Tech Property 1" to "BookmarkLoginFlow",
                "Tech Property 2" to "Init"
            )
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, " shouldDestroyNow $shouldDestroyNow BookmarkLoginFlowController")
        }
        if (shouldDestroyNow) {
            findNavController().navigateUp()
            return
        }
        // A null here means no login result has been returned under this key yet, for example on
        // the first pass right after onCreate, so neither branch runs.
        val isLoginFlowSuccess = returnIsLoginFlowSuccess<Boolean>("isLoginFlowSuccess")
        if (isLoginFlowSuccess != null) {
            if (isLoginFlowSuccess) {
                ApplinkBridge.toDeepLinkAction(
                    BookmarkDeeplinkData(screenInfo.section.orEmpty())
                ).open(requireContext())
                // The flag is set here instead of navigating at once, so the next
                // onActivityCreated pass takes the early navigateUp branch above.
                shouldDestroyNow = true
            } else {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Declared below its first use but still set to false at construction, before any lifecycle
     * callback reads it.
     */
    private var shouldDestroyNow = false
    override fun onDestroy() {
        // Uses the same event name and first property as the Init event in onCreate, so the two
        // events can be paired per controller instance.
        viewModel.telemetry.logTechEvent(
            mapOf(
                "Tech Event Name" to "loginControllerStatus",
                "Tech Property 1" to "BookmarkLoginFlow",
                "Tech Property 2" to "Destory"
            )
        )
        super.onDestroy()
    }
}
