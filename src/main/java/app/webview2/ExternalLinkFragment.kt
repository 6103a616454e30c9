/*
 * The web links that open outside the app's own screens (dbapp://web/customtab, dbapp://web/pdf and
 * dbapp://web/external, as CustomTabDeepLinkData, WebPdfDeeplinkData and WebExternalDeeplinkData
 * give them): a custom tab for the first, any app that views the url for the others. The screen
 * shows nothing and leaves the back stack as it found it.
 */
package app.webview2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bhaskar.divyamarathi.R

class ExternalLinkFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = Uri.parse(requireArguments().getString("url"))
        val nav = findNavController()
        val intent = if (nav.currentDestination?.id == R.id.customTabFragment) {
            CustomTabsIntent.Builder().build().intent.setData(url)
        } else {
            Intent(Intent.ACTION_VIEW, url)
        }
        startActivity(intent)
        nav.popBackStack()
    }
}
