/*
 * The custom URI that the app's previous edition was opened with (res/values/links_strings.xml):
 * links that begin with it carry the app's link after it.
 */
package urls

import android.content.Context
import android.net.Uri
import com.bhaskar.divyamarathi.R

class UrlUtils {
    fun getOldAppCustomUri(context: Context): Uri = Uri.parse(context.getString(R.string.old_app_custom_uri))
}
