/*
 * The web links that open outside the app's own screens (dbapp://web/customtab, dbapp://web/pdf and
 * dbapp://web/external, as CustomTabDeepLinkData, WebPdfDeeplinkData and WebExternalDeeplinkData
 * give them): a custom tab in a browser for the first, any app that views the url for the others. The
 * screen shows nothing and leaves the back stack as it found it, or the graph's start screen when it was alone.
 */
package app.webview2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.bhaskar.divyamarathi.R

class ExternalLinkFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = Uri.parse(requireArguments().getString("url"))
        val nav = findNavController()
        val intent = if (nav.currentDestination?.id == R.id.customTabFragment) {
            // resolved by a browser's web filter, not by the app's own filters for its site
            CustomTabsIntent.Builder().build().intent.setData(url)
                .apply { selector = Intent(Intent.ACTION_VIEW, Uri.parse("https:")).addCategory(Intent.CATEGORY_BROWSABLE) }
        } else {
            Intent(Intent.ACTION_VIEW, url)
        }
        startActivity(intent)
        // Opened from the start by a link, this is the only screen: the graph's start one takes its place
        if (nav.previousBackStackEntry != null) nav.popBackStack()
        else nav.navigate(nav.graph.startDestinationId, null, NavOptions.Builder().setPopUpTo(nav.graph.id, true).build())
    }
}
