/*
 * The in-app web page screen (dbapp://web/full/?url={url}...): the page at the link's url in a
 * WebView, with the JS bridge under "AndroidInterface", a loading / error state with retry in the
 * second child of the flipper, a file chooser for the page's file inputs, the reader's dark mode,
 * a reload once the screen comes back after five minutes paused, and back steps through the page's
 * history before leaving the screen.
 */
package app.webview2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.bridge.BridgeDataSourceHolder
import app.deeplink6.BundleLazy
import app.inject.providers.BaseBridgeLocalDataSource
import app.login3.LoginLocalDataSource
import app.net.StringEncoder
import app.network.result.NetworkState
import app.observers2.BaseWebBridgeFragment
import app.observers2.BaseWebBridgeViewModel
import app.paging.adapter.NetworkStateViewHolder
import app.preferences.CacheFreshnessUseCase
import app.preferences.DarkModeConfigUseCase
import app.theme.ThemePrefsHolder
import app.tracking.CategoryOpenAction
import app.tracking.TrackEventAction
import app.update.dataOrNull
import app.webview.FileChooserChromeClient
import app.webview.WebInterfaceDelegate
import app.webview.WebNavigationClient
import androidx.room.Room
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.WebFullDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.valbeto.libraries.webbridge.data.datasource.local.database.WebDatabase
import com.valbeto.library.web.ui.utils.WebViewAutoRefreshHandler
import coroutines.CoroutinesModule
import dagger.internal.DoubleCheck
import deviceinfo.DeviceInfoDataSource
import javax.inject.Provider
import telemetry.WebUiSupportTelemetry
import webbinding.FragmentWebViewBinding
import webdata.WebRepository

/**
 * Shows a web page in a two-child flipper: child 0 holds the page, child 1 the loading or error
 * view that onViewCreated adds. onAttach must run first, as it builds the view model factory by
 * hand from the core component and one shared WebDatabase; the first read of viewModel needs that
 * factory. pageCallback moves the flipper between its two children as loads start, fail and
 * finish. Back presses walk the WebView's history and then give back to the activity. binding and
 * stateLayout live from onCreateView to onDestroyView, so any code that may run outside that span
 * reads them with ?.
 */
class WebViewFragment : BaseWebBridgeFragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val webFullDeepLinkData: WebFullDeepLinkData by BundleLazy(WebFullDeepLinkData::class) { requireArguments() }
    internal val viewModel: WebViewModel by viewModels { viewModelFactory }
    override val baseWebBridgeViewModel: BaseWebBridgeViewModel get() = viewModel
    /**
     * Replaced in onAttach by the link's source, so every track call in onViewCreated already
     * carries that source.
     */
    override var baseSource: String = "Web"

    internal var binding: FragmentWebViewBinding? = null
    internal var stateLayout: NetworkStateViewHolder? = null
    internal var filePathCallback: ValueCallback<Array<Uri>>? = null
    lateinit var onBackPressedCallback: OnBackPressedCallback

    // Set by a failed load and cleared when the next load starts, so the finished error page keeps the error state
    private var loadFailed = false

    /**
     * A failed load followed by the finish of its error page runs onResult, which sets loadFailed,
     * and then onFinish, where showPage sees the flag and keeps child 1; a later onStart clears
     * the flag, so the next finish shows the page again.
     */
    private val pageCallback = object : WebBridgeCallback {
        override fun onStart() {
            loadFailed = false
        }

        // The result code is not read: any failure shows the same "please try again" error.
        override fun onResult(result: Int?) {
            loadFailed = true
            binding?.viewFlipper?.displayedChild = 1
            stateLayout?.bind(NetworkState.NetworkStateError(Exception(getString(R.string.please_try_again))))
        }

        override fun onCancel() = showPage()

        override fun onFinish() = showPage()
    }

    private fun showPage() {
        if (!loadFailed) binding?.viewFlipper?.displayedChild = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        baseSource = webFullDeepLinkData.source
        val core = (context.applicationContext as BaseApplication).getCoreComponent()
        val dispatchers = CoroutinesModule()
        val default = dispatchers.providesDefaultDispatcher()
        // Double-checked under a lock on WebDatabase, so only one database is built per process
        // even if two screens attach at once; a schema change with no migration drops its stored
        // data.
        val webDatabase = WebDatabase.instance ?: synchronized(WebDatabase) {
            WebDatabase.instance ?: Room.databaseBuilder(context.applicationContext, WebDatabase::class.java, "bhaskar-web-db")
                .fallbackToDestructiveMigration().build().also { WebDatabase.instance = it }
        }
        val bridgeDataSource = BaseBridgeLocalDataSource(
            webDatabase.keyValuePairDao(),
            core.provideAuthUidProvider(),
            core.provideAuthTokenProvider(),
            core.provideIApp(),
            DeviceInfoDataSource(context.applicationContext, dispatchers.providesIoDispatcher()),
            LoginLocalDataSource(DoubleCheck.lazy(Provider { core.provideLoginSharedPreference() })),
            default,
            StringEncoder(),
        )
        // Whatever class is asked for, it returns a WebViewModel, so it serves only the viewModel
        // property above.
        viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = WebViewModel(
                CacheFreshnessUseCase(default),
                TrackEventAction(default),
                CategoryOpenAction(default),
                DarkModeConfigUseCase(WebRepository(ThemePrefsHolder(DoubleCheck.lazy(Provider { core.provideAppThemeSharedPreferences() }))), default),
                BridgeDataSourceHolder(bridgeDataSource),
                WebUiSupportTelemetry(),
            ) as T
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe to force here: onCreateView has just set it.
        val binding = binding!!
        // The same decoded url is tracked and loaded.
        val url = Uri.decode(webFullDeepLinkData.url)
        TrackWebFragmentOpened(viewModel, url, webFullDeepLinkData.displayName, baseSource).track()

        binding.toolbar.isVisible = webFullDeepLinkData.showActionBar
        binding.toolbar.title = webFullDeepLinkData.displayName
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // Added after the layout's own child, so this view is child 1 and the WebView child 0, as
        // the indexes in pageCallback and showPage assume.
        stateLayout = NetworkStateViewHolder.create(binding.viewFlipper, Button2ClickListener(this)).also {
            binding.viewFlipper.addView(it.itemView)
            it.bind(NetworkState.ShimmerLoadingState(false))
        }
        // The loading state stays up until onFinish or onCancel calls showPage.
        binding.viewFlipper.displayedChild = 1

        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebNavigationClient(pageCallback)
            // A null callback gives false without launching anything; otherwise
            // FileChooserLauncher's answer is returned.
            webChromeClient = FileChooserChromeClient { callback, params ->
                callback != null && FileChooserLauncher(this@WebViewFragment).invoke(callback, params)
            }
            addJavascriptInterface(WebInterfaceDelegate(this@WebViewFragment), "AndroidInterface")
        }

        // Only the data of a Success or SuccessAndLoading is applied; Error and Loading leave the
        // page's dark setting as it was.
        viewModel.darkModeState.observe(viewLifecycleOwner) { result ->
            result.dataOrNull()?.let { binding.webView.applyNightMode(it) }
        }
        // getContentIfNotHandled yields each event once, so a view built again does not reload for
        // an event it already handled.
        viewModel.refreshed.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { reload() }
        }
        // Tied to the view's lifecycle; its refresh request reaches the page only when
        // viewModel.refreshed then emits and reload runs.
        viewLifecycleOwner.lifecycle.addObserver(WebViewAutoRefreshHandler { viewModel.requestRefresh(true) })

        // With history, back goes one page back and the screen stays. Without it, the callback
        // turns itself off before dispatching again; if it stayed on, the dispatcher would give
        // the press straight back to it.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val webView = this@WebViewFragment.binding?.webView
                val canGoBack = webView?.canGoBack() == true
                TrackBackButtonCallback(viewModel, canGoBack).track()
                if (canGoBack) {
                    webView!!.goBack()
                } else {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        // Bound to the view's lifecycle, so the callback is removed with the view and a new one is
        // added when the view is built again.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        TrackUrlLoadRequest(viewModel, url, webFullDeepLinkData.displayName, baseSource).track()
        binding.webView.loadUrl(url)
    }

    fun reload() {
        binding?.webView?.reload()
        // A monotonic mark, so changes to the device clock do not shift the time since the last
        // refresh.
        viewModel.lastRefreshMark = kotlin.time.TimeSource.Monotonic.markNow()
    }

    // The page's close call comes on the bridge's thread: the screen closes on the main thread
    override fun closeScreen() {
        // The screen may have left its activity before the posted block runs; findNavController
        // would then throw, so the isAdded check skips it.
        activity?.runOnUiThread { if (isAdded) findNavController().navigateUp() }
    }

    override fun closeScreenV2() = closeScreen()

    @Deprecated("The file chooser's result comes back through the fragment's activity result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 carries the chooser's result. The callback is answered even on
        // cancel, when parseResult gives null, and then dropped, so the page can open a chooser
        // again.
        if (requestCode == 1) {
            filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            filePathCallback = null
        }
    }

    override fun onDestroyView() {
        // Cleared so the page callbacks and the back callback find no view once it is gone.
        stateLayout = null
        binding = null
        super.onDestroyView()
    }
}

/** The reader's dark mode on a page: 2 forces it dark, 3 forces it light, any other value follows the system */
@Suppress("DEPRECATION")
fun WebView.applyNightMode(darkMode: Int) {
    // For example, darkMode 2 gives FORCE_DARK_ON, and 0 or 5 give FORCE_DARK_AUTO.
    settings.forceDark = when (darkMode) {
        2 -> WebSettings.FORCE_DARK_ON
        3 -> WebSettings.FORCE_DARK_OFF
        else -> WebSettings.FORCE_DARK_AUTO
    }
}
