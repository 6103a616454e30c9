/*
 * Turns the intent that started or re-entered this activity into an in-app destination, opens it
 * and then finishes. resolveDeepLinkUri runs from onCreate and onNewIntent and reads the intent
 * that the subclass returns from extractDeepLinkIntent. It takes the first route that matches:
 * JSON metadata in an extra, a branch_deeplink extra, a Branch open whose referring params are
 * fetched in a coroutine, the old custom URI, a URI with a url parameter, or else the raw data or
 * a news feed default. Most routes pass a URI and optional JSON to DeepLinkResolveViewModel, whose
 * result feeds handleDeepLinkResult; network URLs are opened directly instead. Branch session
 * callbacks in onStart and onNewIntent also reach processBranchParams, gated by
 * branchParamsProcessed until onStop.
 */
package deeplink3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.URLUtil

import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.ui.base.BaseActivity
import app.deeplink.BranchSdkHelper
import app.deeplink6.DeepLinkUtils
import app.di3.ReferringParamsLogger
import app.core.logging.ExceptionLogger
import timber.log.Timber
import crashlog.LastDeepLinkLogger
import event.Event
import deeplink.RootDeepLinkHandler
import tracking.NavigationHelper
import urls.UrlUtils
import util.ActionMapper
import util.TechLogUtils
import com.valbeto.libraries.actions.data.CustomTabDeepLinkData
import com.bhaskar.divyamarathi.R

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import org.json.JSONObject

abstract class BaseDeepLinkActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var rootDeepLinkHandler: RootDeepLinkHandler

    @Inject
    lateinit var branchSdkManager: BranchSdkHelper

    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val deepLinkViewModel by viewModels<DeepLinkResolveViewModel> { viewModelFactory }

    /**
     * Set by processBranchParams once params carrying db_metadata have been resolved, and reset in
     * onStop. This is shared by the Branch session callbacks and the coroutine fallback, so after
     * one of them resolves metadata, any later Branch params are ignored until the next stop.
     */
    val branchParamsProcessed = AtomicBoolean(false)

    /**
     * Called in onCreate after super.onCreate and before the result observer is attached or any
     * link is resolved.
     */
    abstract fun initContent()

    /**
     * Supplies the intent whose extras and data drive resolution. If it returns null, every check
     * in resolveDeepLinkUri fails and the else branch resolves the news feed default URI.
     */
    abstract fun extractDeepLinkIntent(intent: Intent?): Intent?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContent()
        // The observer is attached before resolution starts, so every result is routed through
        // dispatch into handleDeepLinkResult, which opens the target and finishes.
        deepLinkViewModel.result.observe(this) { dispatch { handleDeepLinkResult(it) } }
        resolveDeepLinkUri(intent, false)
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Re-initialises the Branch session with isReInit true. The callback checks the params
        // against the newly delivered intent, while resolveDeepLinkUri below resolves that intent
        // independently.
        BranchSdkHelper().initSession(
            context = WeakReference(this),
            appContext = applicationContext,
            currentIntent = this.intent,
            isReInit = true,
        ) { referringParams, _ ->
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "onNewIntent $referringParams")
            }
            handleBranchData(referringParams, intent)
        }
        // isReInit only appears in the tech log, so this call follows the same routes as the one
        // in onCreate.
        resolveDeepLinkUri(intent, true)
    }

    final override fun onStart() {
        super.onStart()
        // Starts the Branch session for this start. Its params are matched against the activity's
        // current intent and can only be processed while branchParamsProcessed is false.
        BranchSdkHelper().initSession(
            context = WeakReference(this),
            appContext = applicationContext,
            currentIntent = this.intent,
            isReInit = false,
        ) { referringParams, _ ->
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "onStart $referringParams")
            }
            handleBranchData(referringParams, this.intent)
        }
    }

    /**
     * Forwards params to processBranchParams only when all three hold: the intent counts as
     * external, it is a Branch open intent, and the params contain db_metadata. Params without
     * metadata are dropped here.
     */
    private fun handleBranchData(params: JSONObject?, intent: Intent?) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "processBranchParamsViaCallback onNewIntent $params")
        }
        // The extra defaults to true, and a null intent also yields true, so only an explicit
        // false marks the link as coming from inside the app.
        val fromExternal = intent?.getBooleanExtra("extra_from_external_deeplink", true) ?: true

        if (fromExternal && isBranchOpenIntent(applicationContext, intent)) {
            if (params?.has("db_metadata") == true) {
                processBranchParams(params, fromExternal = true)
            }
        }
    }

    final override fun onStop() {
        // Clearing the flag before stopping lets the Branch params from the next onStart be
        // resolved again.
        branchParamsProcessed.set(false)
        super.onStop()
    }

    private fun resolveDeepLinkUri(intent: Intent?, isReInit: Boolean) {
        // Reads the flag from the original intent, not from the one extractDeepLinkIntent returns.
        val fromExternal = intent?.getBooleanExtra("extra_from_external_deeplink", true) ?: true

        val uriDeepLinkIntent =
            extractDeepLinkIntent(intent)

        val deepLink = uriDeepLinkIntent?.getStringExtra("db_metadata")

        val branchDeepLink = uriDeepLinkIntent?.getStringExtra("branch_deeplink")

        val libAsynchBranchUrl = uriDeepLinkIntent?.data?.toString()

        // Sent as millis modulo 100000, which is always in 0..99999; for example, 1700000012345
        // gives 12345.
        val sn = System.currentTimeMillis()
        ReferringParamsLogger().sendTechLog(
            mapOf(
                "Tech Event Name" to "resolveDeeplinkUri",
                "Tech Property 1" to TechLogUtils.toTechLogValue(deepLink),
                "Tech Property 2" to branchDeepLink,
                "Tech Property 3" to libAsynchBranchUrl,
                "Tech Property 4" to isReInit.toString(),
                "Tech Property 5" to sn % 100000,
            ),
        )

        // The branches are tried in order and only the first match runs, so a non-blank
        // db_metadata extra wins even when the intent also carries a Branch link or data URI.
        when {
            !deepLink.isNullOrBlank() -> {
                LastDeepLinkLogger.getInstance()
                    .log("last_deep_link $deepLink at : ${System.currentTimeMillis()}")
                // Malformed JSON is logged and becomes null, and resolution still goes ahead with
                // the intent URI and null params.
                val jsonObject =
                    runCatching { JSONObject(deepLink) }.onFailure { error ->
                        ExceptionLogger.log(
                            "deeplink_exception",
                            "high",
                            "resolveDeepLinkUri: error ",
                            error,
                        )
                    }.getOrNull()
                // source and sub source are read from the intent being resolved
                val source: String =
                    intent?.getStringExtra("source") ?: "NOTIFICATION_DEF"
                val subsource: String? = intent?.getStringExtra("subSource")

                val uri = Uri.Builder()
                    .scheme("dbintent")
                    .authority("intentauthority")
                    .appendQueryParameter("source", source)
                    .appendQueryParameter("subSource", subsource)
                    .build()

                deepLinkViewModel.resolveDeepLink(rootDeepLinkHandler, uri, jsonObject, fromExternal)
            }

            !branchDeepLink.isNullOrBlank() -> {
                // The extra is parsed as a URI and treated like a url-as-parameter link: its url
                // query value is opened or, failing that, the news feed is resolved.
                handleUrlAsParamUri(applicationContext, branchDeepLink.toUri(), fromExternal)
            }

            isBranchOpenIntent(applicationContext, uriDeepLinkIntent) -> {
                LastDeepLinkLogger.getInstance()
                    .log("last_deep_link $deepLink at : ${System.currentTimeMillis()}")
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, " resolveDeepLinkUri branchInitSession fallback")
                }
                // Runs in lifecycleScope, so the fetch is cancelled if the activity is destroyed
                // before it completes.
                lifecycleScope.launch {
                    val context = applicationContext

                    var latestReferringParams: JSONObject? = null
                    // True when the data URI's forceDirectFetch parameter is present and not
                    // "false" or "0", or when the extra_via_internal_link_handler extra is true.
                    // In that case the session lookups are skipped and params stay null.
                    val forceDirectFetch =
                        uriDeepLinkIntent?.let { intent ->
                            intent.data?.getBooleanQueryParameter("forceDirectFetch", false)
                                ?: false ||
                                intent.getBooleanExtra("extra_via_internal_link_handler", false)
                        } ?: false

                    if (!forceDirectFetch) {
                        latestReferringParams =
                            branchSdkManager.latestReferringParamsSync(
                                context = WeakReference(this@BaseDeepLinkActivity),
                                appContext = context,
                                currentIntent = uriDeepLinkIntent,
                                dispatcher = coroutineDispatcher,
                            ).referringParams

                        if (Timber.treeCount > 0) {
                            Timber.log(Log.VERBOSE, null as Throwable?, " latestReferringParamsSync $latestReferringParams")
                        }

                        // The value kept from this block is the one getReferringParams returns;
                        // the sync result is only logged.
                        latestReferringParams =
                            branchSdkManager.getReferringParams(
                                appContext = context,
                            )

                        if (Timber.treeCount > 0) {
                            Timber.log(Log.VERBOSE, null as Throwable?, " latestReferringParams $latestReferringParams")
                        }
                    }

                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "latestReferringParamsSync $latestReferringParams")
                    }

                    val libAsynchBranchUrl = uriDeepLinkIntent?.data?.toString()

                    // Falls back to fetching by the link itself whenever the params lack
                    // db_metadata and the intent has a data URI, which is always the case under
                    // forceDirectFetch.
                    if (latestReferringParams?.has("db_metadata") != true &&
                        !libAsynchBranchUrl.isNullOrEmpty()
                    ) {
                        if (Timber.treeCount > 0) {
                            Timber.log(Log.VERBOSE, null as Throwable?, "latestReferringParamsSync fetchBranchData: $libAsynchBranchUrl")
                        }
                        latestReferringParams =
                            branchSdkManager.fetchBranchData(
                                context = context,
                                linkValue = libAsynchBranchUrl,
                                dispatcher = coroutineDispatcher,
                            ).referringParams
                    }

                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "latestReferringParamsSync params: $latestReferringParams")
                    }

                    // May receive null or metadata-less params; processBranchParams still resolves
                    // them but does not set the flag.
                    processBranchParams(latestReferringParams, fromExternal)
                }
            }

            uriDeepLinkIntent?.data.isOpenViaOldAppCustomUri(applicationContext) -> {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "isOpenViaOldAppCustomUri")
                }
                val uriFromIntent =
                    uriDeepLinkIntent?.data
                        ?.let { data ->
                            // strip the old app's custom uri prefix from the link
                            val oldAppUri = UrlUtils().getOldAppCustomUri(applicationContext).toString()
                            // Removes the old URI prefix and its trailing slash anywhere in the
                            // string, ignoring case; if the old URI prints as S, then
                            // "S/newsfeed?a=1" becomes "newsfeed?a=1".
                            val updatedUri = data.toString().replace("$oldAppUri/", "", ignoreCase = true)
                            if (Timber.treeCount > 0) {
                                Timber.log(Log.VERBOSE, null as Throwable?, "getUriFromIntent $updatedUri")
                            }
                            Uri.parse(updatedUri)
                        }
                        ?: Uri.parse("dbapp://newsfeed/?source={source}&landingCatId={landingCatId}&externalDeeplink={externalDeeplink}")
                LastDeepLinkLogger.getInstance().log("last_deep_link $uriFromIntent at : ${System.currentTimeMillis()}")
                deepLinkViewModel.resolveDeepLink(rootDeepLinkHandler, uriFromIntent, null, fromExternal)
            }

            uriDeepLinkIntent?.data.isOpenViaUrlAsParamUri(applicationContext) -> {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "isOpenViaUrlAsParamUri")
                }
                // Only scheme and authority were matched, so the url query parameter may still be
                // missing, which leads to the news feed fallback.
                handleUrlAsParamUri(applicationContext, uriDeepLinkIntent?.data, fromExternal)
            }

            else -> {
                val uri = uriDeepLinkIntent?.data
                    ?: Uri.parse("dbapp://newsfeed/?source={source}&landingCatId={landingCatId}&externalDeeplink={externalDeeplink}")
                LastDeepLinkLogger.getInstance().log("last_deep_link $uri at : ${System.currentTimeMillis()}")
                deepLinkViewModel.resolveDeepLink(rootDeepLinkHandler, uri, null, fromExternal)
            }
        }
    }

    private fun handleUrlAsParamUri(
        context: Context,
        data: Uri?,
        fromExternal: Boolean,
    ) {
        // getQueryParameter returns the decoded value, so an encoded nested URL arrives here ready
        // to parse.
        val branchUrl = data?.getQueryParameter("url")
        var uri = branchUrl?.toUri()
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "handleUrlAsParamUri branchUrl: $branchUrl")
        }

        // Branch links get forceDirectFetch=true, so when they come back to this activity the
        // coroutine route goes straight to fetchBranchData.
        if (uri != null && branchSdkManager.isBranchHost(applicationContext, uri)) {
            uri =
                uri
                    .buildUpon()
                    .appendQueryParameter("forceDirectFetch", "true")
                    .build()
        }

        // external url
        if (uri != null && URLUtil.isNetworkUrl(uri.toString())) {
            // Only http and https URLs, as checked by isNetworkUrl, reach this point.
            val intent = DeepLinkUtils.viewIntent(uri)
            val componentName = intent.resolveActivity(context.packageManager)
            if (componentName != null) {
                startActivity(intent)
                // When the view intent resolves to an activity whose class name matches
                // localClassName, this activity is not finished here.
                if (componentName.className != localClassName) {
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "Current Activity is not AppDeepLinkActivity (NotificationActivity)")
                    }
                    finish()
                }
            } else {
                // When nothing on the device handles the view intent, the URL opens as a custom
                // tab action titled "External Link".
                startActivity(
                    NavigationHelper.createIntent(
                        this,
                        ActionMapper.toAction(CustomTabDeepLinkData(uri.toString(), "External Link")),
                    ),
                )
                finish()
            }
        } else {
            // no usable url: fall back to the news feed home
            deepLinkViewModel.resolveDeepLink(
                rootDeepLinkHandler,
                Uri.parse("dbapp://newsfeed/?source={source}&landingCatId={landingCatId}&externalDeeplink={externalDeeplink}"),
                null,
                fromExternal,
            )
        }
    }

    private fun processBranchParams(
        params: JSONObject?,
        fromExternal: Boolean,
    ) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "isBranchParamsProcessedInSession : $branchParamsProcessed")
        }
        if (!branchParamsProcessed.get()) {
            // The flag is set only for params with db_metadata, so null params are still resolved
            // but leave later calls free to run.
            if (params?.has("db_metadata") == true) {
                branchParamsProcessed.set(true)
            }
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "handleJsonFromBranchData params: $params")
            }
            val uri = Uri.Builder().scheme("dbbranch").authority("branchauthority").build()
            deepLinkViewModel.resolveDeepLink(rootDeepLinkHandler, uri, params, fromExternal)
        }
    }

    /**
     * True when the data host is a Branch host, or when the data's scheme and authority equal the
     * ones built from the url_param_scheme and branch_open_param_host resources. A null intent or
     * null data gives false.
     */
    private fun isBranchOpenIntent(
        context: Context,
        intent: Intent?,
    ): Boolean =
        intent?.data?.let { branchSdkManager.isBranchHost(context, it) } == true ||
            Uri.Builder()
                .scheme(context.getString(R.string.url_param_scheme))
                .authority(context.getString(R.string.branch_open_param_host))
                .build()
                .let { branchUri ->
                    val data = intent?.data
                    data != null &&
                        branchUri.authority == data.authority &&
                        branchUri.scheme == data.scheme
                }

    /**
     * Compares only scheme and authority, so any path or query on the incoming URI still matches.
     */
    private fun Uri?.isOpenViaOldAppCustomUri(context: Context): Boolean {
        if (this == null) return false
        val oldAppUri = UrlUtils().getOldAppCustomUri(context)
        return oldAppUri.authority == authority && oldAppUri.scheme == scheme
    }

    /**
     * Runs the block immediately on the calling thread.
     */
    private fun dispatch(block: () -> Unit) = block()

    /**
     * Opens the resolved link's screen, handing on whether it came from outside the app and this
     * activity's sub navigation source, then finishes; the intent left behind reopens the app's
     * start if the activity is brought back from recents.
     */
    private fun handleDeepLinkResult(event: Event<DeepLinkResolveViewModel.ResolvedDeepLink>?) {
        // Returns without opening anything when the event is null or getContent yields null.
        val resolvedDeepLink = event?.getContent() ?: return
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "handleIntent  $event , resolvedDeepLink ->$resolvedDeepLink ")
        }
        val target = NavigationHelper.createIntent(this, resolvedDeepLink.openable)
        target.putExtra("extra_from_external_deeplink", resolvedDeepLink.isFromOutsideApp)
        // The sub navigation source is copied from this activity's own intent and may be null.
        target.putExtra("extra_sub_internal_nav_source", intent.getStringExtra("extra_sub_internal_nav_source"))
        startActivity(target)
        intent = NavigationHelper.createIntent(this, DeepLinkUtils.deepLinkOpenable("reopenfromrecent"))
        finish()
    }

    private fun Uri?.isOpenViaUrlAsParamUri(context: Context): Boolean {
        if (this == null) return false
        val urlParamUri = Uri.Builder()
            .scheme(context.getString(R.string.url_param_scheme))
            .authority(context.getString(R.string.url_param_host))
            .build()
        return urlParamUri.authority == authority && urlParamUri.scheme == scheme
    }
}
