/*
 * Bridges calls from a hosted web page to native app actions. Queries for user, device and local
 * data return the view model's string directly. Action calls are forwarded to the view model.
 * Actions that need the fragment come back as Event streams that initObservers watches and routes
 * to private handlers, which decode the JSON and then navigate, share, toast or write to the
 * clipboard. The companion object exposes the same handlers statically, taking the fragment and
 * the Event.
 */
package app.observers2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.coroutineScope
import app.actions.toDeepLinkAction
import kotlinx.serialization.json.Json
import app.core.logging.ExceptionLogger
import app.deeplink.DeepLinkAction
import app.deeplink6.DeepLinkUtils
import app.deeplink6.HyperlinkOpener
import app.imageloader.ImageSize
import timber.log.Timber
import app.share.OnShareAction
import app.share.ShareData
import app.share.ShareManager
import app.share.ShareOptions
import app.ui.base.BaseFragment
import app.webview.AndroidWebInterface
import com.valbeto.libraries.actions.ActionTarget as WebActionTarget
import com.valbeto.libraries.actions.data.NewsDetailDeepLinkData
import com.valbeto.libraries.actions.data.WebFullDeepLinkData
import com.valbeto.libraries.webbridge.data.models.ArticleOpenData
import com.valbeto.libraries.webbridge.data.models.CategoryOpenData
import com.valbeto.libraries.webbridge.data.models.OpenViaDeeplinkData
import com.valbeto.libraries.webbridge.data.models.WebArticleShareData
import com.valbeto.libraries.webbridge.data.models.WebGenericShareData
import com.valbeto.libraries.webbridge.data.models.WebOpenLinkData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notification.tracking.NotificationEvents
import tracking.NavigationHelper
import tracking3.TrackingData
import event.Event
import app.deeplink6.Openable

abstract class BaseWebBridgeFragment : AndroidWebInterface, BaseFragment() {

    /**
     * Fallback tracking source for link, deep-link and full-web navigation when the page's payload
     * gives no source of its own; article shares and opens fall back to "Web" instead.
     */
    abstract var baseSource: String
    /**
     * Supplied by each subclass; every bridge call and every observed stream in this class goes
     * through this one instance.
     */
    abstract val baseWebBridgeViewModel: BaseWebBridgeViewModel

    /**
     * Shared decoder for every page payload: unknown keys are ignored, so extra fields the page
     * sends do not fail decoding, and lenient mode accepts loosely formatted JSON.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    interface WebBridgeCallback {
        fun onStart()
        fun onResult(result: Int?)
        fun onCancel()
        fun onFinish()
    }

    /**
     * Observers need viewLifecycleOwner, which exists only once the view is created, so they are
     * registered here after the super call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }

    private fun initObservers() {
        with(baseWebBridgeViewModel) {
            // Each stream is bound to the view lifecycle, so handlers stop running when the view
            // is destroyed; a handler runs only when getContentIfNotHandled returns non-null.
            showToastLiveData.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { showWebToast(it) }
            }
            navigateLiveData.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { NavigationHelper.navigate(it, requireContext()) }
            }
            shareArticleLiveData.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { shareArticleFromWeb(it) }
            }
            openArticleFromWebLiveData.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { openArticleFromWeb(it) }
            }
            openFullWebLiveData.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { openFullWebScreen(it) }
            }
            openViaDeepLinkJsonDataLiveData.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { handleDeepLinkJsonData(it) }
            }
            openLinkLiveData.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { openLinkFromWeb(it) }
            }
            genericShareV1LiveData.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { genericShareFromWeb(it) }
            }
            clipboardLiveData.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { handleClipboardData(it) }
            }
        }
    }

    /**
     * Both close requests are left empty here, so a page asking to close has no effect unless a
     * subclass overrides them.
     */
    override fun closeScreen() {
        // no-op
    }

    override fun closeScreenV2() {
        // no-op
    }

    /**
     * Unlike the action calls, these three return a value synchronously to the caller, straight
     * from the view model.
     */
    @Throws(InterruptedException::class)
    override fun getAppUserDataV2(): String {
        return baseWebBridgeViewModel.getAppUserData()
    }

    @Throws(InterruptedException::class)
    override fun getDeviceInfoData(): String {
        return baseWebBridgeViewModel.getDeviceInfoData()
    }

    @Throws(InterruptedException::class)
    override fun getLocalData(key: String): String? {
        return baseWebBridgeViewModel.getLocalData(key)
    }

    override fun openArticleV2(dictionary: String) {
        baseWebBridgeViewModel.openArticle(dictionary)
    }

    /**
     * The only bridge call that decodes its JSON in the fragment before handing a typed object to
     * the view model, so a malformed payload fails here.
     */
    override fun openCategory(dictionary: String) {
        val data = json.decodeFromString(CategoryOpenData.serializer(), dictionary)
        baseWebBridgeViewModel.handleCategoryOpen(data)
    }

    override fun openFullWeb(webFullUrl: String) {
        baseWebBridgeViewModel.openFullWeb(webFullUrl)
    }

    override fun openLink(dictionary: String) {
        baseWebBridgeViewModel.openLink(dictionary)
    }

    override fun openViaDeepLinkJsonData(dictionary: String) {
        baseWebBridgeViewModel.openViaDeepLinkJsonData(dictionary)
    }

    override fun setLocalDataV2(dictionary: String) {
        baseWebBridgeViewModel.setLocalData(dictionary)
    }

    override fun shareArticleV2(dictionary: String) {
        baseWebBridgeViewModel.shareArticle(dictionary)
    }

    override fun showToast(message: String) {
        baseWebBridgeViewModel.showToast(message)
    }

    override fun trackMixpanelEvent(jsonObjectString: String) {
        baseWebBridgeViewModel.sendWebEventsTracking(jsonObjectString)
    }

    override fun writeToClipboard(clipData: String) {
        baseWebBridgeViewModel.writeToClipboard(clipData)
    }

    override fun genericShareV1(shareJsonObjectString: String) {
        baseWebBridgeViewModel.genericShareV1(shareJsonObjectString)
    }

    /**
     * Unlike shareArticleFromWeb, this share runs in a coroutine and ends its work on the IO
     * dispatcher.
     */
    private fun genericShareFromWeb(jsonString: String) {
        val lifecycle = viewLifecycleOwner.lifecycle
        // Launched in the view lifecycle's scope, so the share is cancelled if the view is
        // destroyed before it finishes.
        lifecycle.coroutineScope.launch {
            val data = json.decodeFromString(WebGenericShareData.serializer(), jsonString)

            val imageSize = ImageSize(512)
            // Missing source becomes "Web" and missing text an empty message; the image URL and
            // target app package pass through as given.
            val source = data.source ?: "Web"
            val trackingData = TrackingData(source = source, shareMethod = "Link + Text + Image")
            val shareOptions = ShareOptions(
                type = "WEB_SHARE",
                imageSize = imageSize,
                trackingData = trackingData,
                toShareAppPackage = data.androidAppPackage
            )

            val message = data.text ?: ""
            val imageUrl = data.imageUrl
            // The context is read on the main thread before switching dispatchers, while the
            // fragment is still known to be attached.
            val context = requireContext()

            withContext(
                Dispatchers.IO) {
                // The share action object is built and then invoked right away.
                OnShareAction(shareOptions, null, context, imageUrl, ShareManager.shareRepository, message)()
            }
        }
    }

    /**
     * Decodes the page's article data, maps it to a news-detail deep-link action and navigates
     * with it.
     */
    private fun openArticleFromWeb(jsonString: String) {
        val data = json.decodeFromString(ArticleOpenData.serializer(), jsonString)
        val action = data.toDeepLinkAction()
        NavigationHelper.navigate(action, requireContext())
    }

    private fun openLinkFromWeb(jsonString: String) {
        val data = json.decodeFromString(WebOpenLinkData.serializer(), jsonString)
        // Match the target sent by the web page by name; the first entry is the fallback.
        val webTarget = WebActionTarget.values().firstOrNull {
            it.name.equals(data.actionTarget, true)
        } ?: WebActionTarget.UNKNOWN
        // Maps the library's target enum one-to-one onto the opener's targets; as a when
        // expression it must cover every constant, so a new library constant will not compile
        // until it is mapped. A page value of "app_web" matches APP_WEB because the name match
        // ignores case.
        val target = when (webTarget) {
            WebActionTarget.UNKNOWN -> HyperlinkOpener.Hyperlink.Target.UNKNOWN
            WebActionTarget.APP_NATIVE -> HyperlinkOpener.Hyperlink.Target.APP_NATIVE
            WebActionTarget.APP_WEB -> HyperlinkOpener.Hyperlink.Target.APP_WEB
            WebActionTarget.PDF -> HyperlinkOpener.Hyperlink.Target.PDF
            WebActionTarget.EXTERNAL_WEB -> HyperlinkOpener.Hyperlink.Target.EXTERNAL_WEB
            WebActionTarget.APP_INTERNAL_WEB_VIEW -> HyperlinkOpener.Hyperlink.Target.APP_INTERNAL_WEB_VIEW
        }
        val hyperlink = HyperlinkOpener.Hyperlink(data.actionUrl, target)
        // A page-supplied source wins; otherwise the subclass's baseSource is used.
        val source = data.source ?: baseSource
        HyperlinkOpener.open(requireContext(), hyperlink, source)
    }

    private fun handleDeepLinkJsonData(jsonString: String) {
        // Logs only when a Timber tree is planted, so no log string is built otherwise.
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "BaseWebBridgeFragment handleDeepLinkJsonData -> $jsonString")
        }
        try {
            val data = json.decodeFromString(OpenViaDeeplinkData.serializer(), jsonString)
            val source = data.source ?: baseSource
            // The nested jsonData is turned back into a JSON string and passed as the navigation
            // metadata, tagged with the fixed sub-source "webBridge".
            val intent = DeepLinkUtils.internalJsonNavigationIntent(
                dbMetaDataJson = data.jsonData.toString(),
                source = source,
                subInternalNavSource = "webBridge"
            )
            startActivity(intent)
        } catch (e: Exception) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.ERROR, e, null)
            }
            ExceptionLogger.log("web_exception", "high", "handleDeepLinkJsonData", e)
        }
    }

    private fun showWebToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Copies story id, category id and category display name across; a missing source becomes
     * "Web". The inner call resolves to the imported extension on NewsDetailDeepLinkData.
     */
    private fun ArticleOpenData.toDeepLinkAction(): DeepLinkAction {
        return NewsDetailDeepLinkData(
            storyId = storyId,
            catId = categoryId,
            catDisplayName = catDisplayName,
            source = source ?: "Web"
        ).toDeepLinkAction()
    }

    private fun openFullWebScreen(webFullUrl: String) {
        val encodedUrl = Uri.encode(webFullUrl)
        // Source is always baseSource here, never taken from the page, and the full-web screen
        // opens without an action bar.
        val deepLinkAction = WebFullDeepLinkData(
            url = encodedUrl,
            source = baseSource,
            displayName = null,
            showActionBar = false
        ).toDeepLinkAction()

        NavigationHelper.navigate(deepLinkAction, requireContext())
    }

    private fun shareArticleFromWeb(jsonString: String) {
        val data = json.decodeFromString(WebArticleShareData.serializer(), jsonString)

        val imageSize = ImageSize(512)
        val source = data.source ?: "Web"
        val trackingData = TrackingData(source = source, shareMethod = "Link + Text + Image")
        val shareOptions = ShareOptions(
            type = "NEWS",
            imageSize = imageSize,
            trackingData = trackingData
        )

        // A non-empty overrideTemplate is shared as the message verbatim; a null or empty one
        // falls back to a message built from title, story URL and category name.
        val shareData = if (data.overrideTemplate.isNullOrEmpty()) {
            ShareData(
                data.shareMessage(),
                data.imageUrl,
                null
            )
        } else {
            ShareData(
                data.overrideTemplate,
                data.imageUrl,
                null
            )
        }

        // Runs synchronously on the calling thread with share type "NEWS" and no target app
        // package.
        ShareManager.share(requireContext(), shareData, shareOptions)
    }

    private fun WebArticleShareData.shareMessage(): String {
        return NotificationEvents.buildShareMessage(title, storyUrl, categoryName)
    }

    private fun handleClipboardData(text: String) {
        // Replaces the current primary clip with a plain-text clip labelled "invite url".
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("invite url", text))
    }


    /**
     * The bridge's events as the merged dispatchers hand them on (app.observers and observers2):
     * each takes the fragment and the Event, and does what the fragment's own observer of that
     * stream does. The four generic names follow the order in which initObservers observes the
     * streams that have no named handler (toast, deep-link JSON, generic share, clipboard).
     */
    companion object {
        /**
         * Takes the event's content and casts it to a nullable String; a null content yields null,
         * so the handler that follows is skipped.
         */
        private fun Event<*>.text(): String? = getContentIfNotHandled() as String?

        @JvmStatic
        fun onPrimaryEvent(fragment: BaseWebBridgeFragment, event: Event<*>) { event.text()?.let { fragment.showWebToast(it) } }

        /**
         * The only static handler whose content is an Openable rather than a JSON string; it
         * navigates with the fragment's context.
         */
        @JvmStatic
        fun onNavigateObserved(fragment: BaseWebBridgeFragment, event: Event<*>) {
            (event.getContentIfNotHandled() as Openable?)?.let { NavigationHelper.navigate(it, fragment.requireContext()) }
        }

        @JvmStatic
        fun onShareArticleObserved(fragment: BaseWebBridgeFragment, event: Event<*>) { event.text()?.let { fragment.shareArticleFromWeb(it) } }

        @JvmStatic
        fun onOpenArticleObserved(fragment: BaseWebBridgeFragment, event: Event<*>) { event.text()?.let { fragment.openArticleFromWeb(it) } }

        @JvmStatic
        fun onOpenFullWebObserved(fragment: BaseWebBridgeFragment, event: Event<*>) { event.text()?.let { fragment.openFullWebScreen(it) } }

        @JvmStatic
        fun onSecondaryEvent(fragment: BaseWebBridgeFragment, event: Event<*>) { event.text()?.let { fragment.handleDeepLinkJsonData(it) } }

        @JvmStatic
        fun onOpenLinkObserved(fragment: BaseWebBridgeFragment, event: Event<*>) { event.text()?.let { fragment.openLinkFromWeb(it) } }

        @JvmStatic
        fun onEvent(fragment: BaseWebBridgeFragment, event: Event<*>) { event.text()?.let { fragment.genericShareFromWeb(it) } }

        @JvmStatic
        fun onBridgeEvent(fragment: BaseWebBridgeFragment, event: Event<*>) { event.text()?.let { fragment.handleClipboardData(it) } }
    }
}
