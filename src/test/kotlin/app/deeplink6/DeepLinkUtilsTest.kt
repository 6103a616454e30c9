package app.deeplink6

import android.net.Uri
import androidx.navigation.NavDeepLink
import app.support.toDeepLinkOpenable
import com.valbeto.libraries.actions.data.LocalNewsCategoryDeepLinkData
import com.valbeto.libraries.actions.data.NewsFeedHomeDeepLinkData
import com.valbeto.libraries.actions.data.WebFullDeepLinkData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An action model becomes its dbapp:// link, the nav graph's pattern (the model's own template)
 * matches that link into the fragment's arguments, and BundleLazy reads the same model back.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkUtilsTest {

    private inline fun <reified T : app.serialization2.TypedSerializerKey<T>> roundTrip(model: T): T {
        val link = model.toDeepLinkOpenable().deepLink
        val args = NavDeepLink(model.getTypeName()).getMatchingArguments(Uri.parse(link), emptyMap())
            ?: error("the pattern doesn't match $link")
        return BundleLazy(T::class) { args }.value
    }

    @Test
    fun everyArgumentRoundTripsThroughItsDeepLink() {
        val local = LocalNewsCategoryDeepLinkData("521", "Jaipur & around", "jaipur", "3", "widget")
        assertEquals(local, roundTrip(local))
        // a URL as an argument keeps its own query
        val web = WebFullDeepLinkData(url = "https://site.example/a?b=1&c=2", source = "menu", displayName = "Polls", showActionBar = true)
        assertEquals(web, roundTrip(web))
        val home = NewsFeedHomeDeepLinkData("push", 7L, "https://news.example/x-1.html")
        assertEquals(home, roundTrip(home))
    }
}
