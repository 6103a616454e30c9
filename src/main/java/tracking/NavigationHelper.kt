/*
 * Opens an in-app deep link: the Openable becomes the app's internal deep-link intent (as
 * DeepLinkUtils.toIntent makes it), with popUpId and extraSingleTop as MainActivity.onNewIntent reads them,
 * and is started from the given context. navigate, open, openDeepLink, openDestination and
 * navigateDeepLink are the names the callers use for this one action; the Java callers pass the
 * defaults mask of the Kotlin form (bit 2: no popUpToId, bit 4: singleTop left false).
 * awaitResult collects a flow to its last value. mapAuthResponse turns the auth API's reply into
 * the AuthData that the repository stores, field by field.
 */
package tracking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.auth.models.AuthData
import app.deeplink6.Openable
import com.valbeto.libraries.core.network.authentication.data.remotedatasource.AuthApiDTO
import com.valbeto.libraries.core.network.authentication.models.CountryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.lastOrNull

object NavigationHelper {

    @JvmStatic
    fun createIntent(context: Context, openable: Openable): Intent = when (openable) {
        is Openable.DeepLinkOpenable -> Intent("com.valbeto.action.INTERNAL_DEEP_LINK", Uri.parse(openable.deepLink))
            .setPackage(context.packageName)
    }

    fun navigate(openable: Openable, context: Context, popUpToId: Int? = null, singleTop: Boolean = false) {
        val intent = createIntent(context, openable)
        popUpToId?.let { intent.putExtra("popUpId", it) }
        intent.putExtra("extraSingleTop", singleTop)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun navigate(openable: Openable, context: Context, popUpToId: Int?, defaults: Int) =
        navigate(openable, context, if (defaults and 2 != 0) null else popUpToId, false)

    fun open(openable: Openable, context: Context, popUpToId: Int? = null, singleTop: Boolean = false) =
        navigate(openable, context, popUpToId, singleTop)

    @JvmStatic
    fun open(openable: Openable, context: Context, popUpToId: Int?, defaults: Int) =
        navigate(openable, context, popUpToId, defaults)

    fun openDeepLink(openable: Openable, context: Context, popUpToId: Int? = null, singleTop: Boolean = false) =
        navigate(openable, context, popUpToId, singleTop)

    @JvmStatic
    fun openDeepLink(openable: Openable, context: Context, popUpToId: Int?, defaults: Int) =
        navigate(openable, context, popUpToId, defaults)

    @JvmStatic
    fun `openDeepLink$default`(openable: Openable, context: Context, popUpToId: Int?, defaults: Int) =
        navigate(openable, context, popUpToId, defaults)

    fun openDestination(openable: Openable, context: Context) = navigate(openable, context)

    fun navigateDeepLink(openable: Openable, context: Context) = navigate(openable, context)

    suspend fun <T> awaitResult(flow: Flow<T>): T? = flow.lastOrNull()

    /** Keeps a paged list's refresh state running for as long as its scope lives */
    suspend fun handleRefreshState(flow: Flow<*>) = flow.collect {}

    /** The list that a ViewPager2 lays its pages out in (its one child) */
    fun recyclerView(viewPager: androidx.viewpager2.widget.ViewPager2): androidx.recyclerview.widget.RecyclerView =
        viewPager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView

    fun mapAuthResponse(response: AuthApiDTO): AuthData = AuthData(
        authToken = response.authToken,
        refreshToken = response.refreshToken,
        userId = response.userId,
        country = response.country?.let {
            CountryData(it.countryCode, it.regionCode, it.countryName, it.countryIconUrl, it.gdpr)
        },
    )
}
