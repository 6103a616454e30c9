/*
 * Answers a web page's file-input request by storing the callback on the fragment and launching a
 * system picker for openable files, returning true to claim the request.
 */
package app.webview2

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import timber.log.Timber

internal class FileChooserLauncher(private val fragment: WebViewFragment) :
    Function2<ValueCallback<Array<Uri>>, WebChromeClient.FileChooserParams?, Boolean> {
    override fun invoke(filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
        // The page waits on this callback for the picked URIs, so it must outlive this call.
        fragment.filePathCallback = filePathCallback
        if (Timber.treeCount > 0) {
            val acceptTypes = fileChooserParams?.acceptTypes?.joinToString()
            Timber.log(Log.VERBOSE, null as Throwable?,
                    "FileChooserParams " + fileChooserParams?.title + " " + fileChooserParams?.filenameHint + " " + acceptTypes)
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
        fileChooserParams?.acceptTypes
            ?.mapNotNull { t -> if ('/' in t) t.trim() else MimeTypeMap.getSingleton().getMimeTypeFromExtension(t.trim().removePrefix(".")) }
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, it.toTypedArray())
            }
        fragment.startActivityForResult(intent, 1)
        return true
    }
}
