/*
 * Watches one WebView's navigation. Page start, first visible commit and finish become onStart,
 * onCancel and onFinish on the listener, and failed requests are filtered before onResult.
 * onPageStarted records currentUrl, so errors are judged against the most recently started page.
 * Link loads go through shouldHandleExternalUrl, which hands mail and phone links to other apps.
 */
package app.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.core.net.toUri
import app.core.logging.ExceptionLogger
import timber.log.Timber
import app.observers2.BaseWebBridgeFragment

/**
 * Intercepts `mailto` urls and opens the user's email app,
 * and
 * intercepts `tel:` links and opens the dialer.
 * Page load events and relevant load errors are passed to [listener].
 */
class WebNavigationClient(
    val listener: BaseWebBridgeFragment.WebBridgeCallback
) : WebViewClient() {
    /**
     * Overwritten on every page start and never cleared. While it is null, only scripts on hosts
     * containing "newsportal" can be reported.
     */
    var currentUrl: String? = null

    fun reportResourceError(
        request: WebResourceRequest,
        errorCode: Int?
    ) {
        val url = request.url ?: return

        val isInterested =
            if (currentUrl?.contains(url.toString()) == true) {
                true
            } else {
                // Other failed resources are reported only when they are scripts served from the
                // app's own hosts or from a host related to (contained in/containing) the main page host.
                val isOwnHostResource = url.host?.contains("newsportal") == true

                val domainMatch =
                    currentUrl?.let {
                        val mainHost = it.toUri().host
                        val errorHost = url.host
                        mainHost != null &&
                            errorHost != null &&
                            (
                                mainHost.contains(errorHost, ignoreCase = true) ||
                                    errorHost.contains(mainHost, ignoreCase = true)
                            )
                    } == true

                // Even a related host is reported only when the last path segment ends in .js.
                // /static/app.js?v=2 qualifies, while /img/logo.png and a URL with no path do not.
                val isJsResource =
                    (isOwnHostResource || domainMatch) && url.lastPathSegment?.endsWith(".js") == true

                isJsResource
            }

        if (isInterested) {
            listener.onResult(errorCode)
        }
    }

    /**
     * onCancel is tied to the first visible commit, which WebView reports before onPageFinished.
     */
    override fun onPageCommitVisible(
        view: WebView?,
        url: String?
    ) {
        super.onPageCommitVisible(view, url)
        listener.onCancel()
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?
    ) {
        super.onPageFinished(view, url)
        listener.onFinish()
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        super.onPageStarted(view, url, favicon)
        currentUrl = url
        listener.onStart()
    }

    /**
     * WebView calls this overload from API 23. Older versions use a callback this class does not
     * override.
     */
    @RequiresApi(23)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        reportResourceError(request, error.errorCode)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        // onResult receives null for HTTP status failures and the WebResourceError code for load
        // failures.
        super.onReceivedHttpError(view, request, errorResponse)
        request?.let { reportResourceError(it, null) }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean = shouldHandleExternalUrl(view, request?.url)

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?
    ): Boolean = shouldHandleExternalUrl(view, if (!url.isNullOrEmpty()) url.toUri() else null)

    companion object {
        // Returns true only after handing off a mailto or tel link, which stops the WebView
        // loading it. A null view or url, any other scheme, or a thrown exception give false. A
        // missing email or dialer app is caught inside the helpers, so the link still counts as
        // handled.
        fun shouldHandleExternalUrl(
            view: WebView?,
            url: Uri?
        ): Boolean {
            val result =
                if (url == null || view == null) {
                    false
                } else {
                    try {
                        when {
                            MailTo.isMailTo(url.toString()) -> {
                                // Opens email compose activity.
                                openMailTo(view.context, url)
                                true
                            }

                            url.toString().startsWith("tel:") -> {
                                // Opens dialer with the given number.
                                dialNumber(view.context, url)
                                true
                            }

                            else -> {
                                false
                            }
                        }
                    } catch (ex: Exception) {
                        ExceptionLogger.logNormal("web_exception", "WebView override url ${ex.message}", ex)
                        false
                    }
                }

            return result
        }

        fun openMailTo(
            context: Context,
            uriToEmail: Uri
        ) {
            val mailData = MailTo.parse(uriToEmail.toString())

            // EXTRA_EMAIL takes a String array, hence the one-element array. Subject and body are
            // copied even when the link had none.
            val mailTo =
                Intent(Intent.ACTION_SENDTO)
                    .setData(Uri.parse("mailto:")) // Only email apps handle this.
                    .putExtra(
                        Intent.EXTRA_EMAIL,
                        arrayOf(mailData.to),
                    )
                    .apply {
                        // Preserves CC from the mailto link.
                        if (!mailData.cc.isNullOrBlank()) {
                            putExtra(Intent.EXTRA_CC, arrayOf(mailData.cc))
                        }
                    }.putExtra(Intent.EXTRA_SUBJECT, mailData.subject)
                    .putExtra(Intent.EXTRA_TEXT, mailData.body)

            try {
                context.startActivity(mailTo)
            } catch (e: ActivityNotFoundException) {
                if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "ACTION_SEND not found: $e")
            }
        }

        fun dialNumber(
            context: Context,
            uriNumberToDial: Uri
        ) {
            try {
                // ACTION_DIAL only opens the dialer with the number filled in. The user places the
                // call, so no call permission is needed.
                val email =
                    Intent(Intent.ACTION_DIAL)
                        .setData(Uri.parse(uriNumberToDial.toString()))

                context.startActivity(email)
            } catch (e: ActivityNotFoundException) {
                if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "ACTION_DIAL not found: $e")
            }
        }
    }
}
