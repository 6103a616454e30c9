/*
 * Turns one Explore entry into a deep-link action the app can open. execute reads the entry's
 * meta. When meta is absent it falls back to a default category link. Otherwise meta.actionType
 * picks a builder. Each builder wraps a data object with DeepLinks.toDeepLinkAction and tags it
 * with "Discover Section" as the source. The ralmeto and web builders throw IllegalStateException
 * through error() when their input is incomplete, and that fails the whole execute call.
 */
package app.explore

import android.net.Uri
import app.deeplink6.Openable.Deeplinkable
import app.domain.usecase.SuspendUseCase
import app.support.DeepLinks
import com.valbeto.features.explore.data.repository.ExploreData
import com.valbeto.features.explore.data.repository.Meta
import com.valbeto.libraries.actions.data.EpaperHomeDeepLinkData
import com.valbeto.libraries.actions.data.LocalNewsCategoryDeepLinkData
import com.valbeto.libraries.actions.data.NewsCategoryDeepLinkData
import com.valbeto.libraries.actions.data.NewsCategoryGridDeepLinkData
import com.valbeto.libraries.actions.data.RalmetoNativeDeepLinkData
import com.valbeto.libraries.actions.data.WebFullDeepLinkData
import com.valbeto.libraries.actions.data.WebPartialDeepLinkData
import kotlinx.coroutines.CoroutineDispatcher

class ExploreDeepLinkUseCase(
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<ExploreData, Deeplinkable>(coroutineDispatcher) {

    override suspend fun execute(parameter: ExploreData): Deeplinkable {
        // The elvis fallback runs only when meta is null, because every branch of the when yields
        // a non-null Deeplinkable or throws.
        return parameter.meta?.let {
            when (it.actionType) {
                "local" -> getLocalNewsLinkAction()
                "categoryGridViewNative" -> getCategoryGridDeeplinkAction(parameter)
                "webView" -> getWebPageDeepLinkAction(parameter, it)
                "ralmetoNative" -> getRalmetoPageDeepLinkAction(it, parameter)
                // Unknown action types always open the plain news category
                else -> DeepLinks.toDeepLinkAction(
                    NewsCategoryDeepLinkData(
                        parameter.id.toString(),
                        parameter.displayName,
                        parameter.nameEn,
                        "-2",
                        "Discover Section",
                        null,
                    )
                )
            }
        } ?: getDefaultDeeplinkAction(parameter)
    }

    /**
     * The id is compared as a string, so only an entry whose id prints as 12022 opens a local news
     * category link. Every other id opens a plain news category link with the same id, names and
     * source, plus a trailing null.
     */
    private fun getDefaultDeeplinkAction(parameter: ExploreData): Deeplinkable {
        return if ("12022" == parameter.id.toString()) {
            DeepLinks.toDeepLinkAction(
                LocalNewsCategoryDeepLinkData(
                    parameter.id.toString(),
                    parameter.displayName,
                    parameter.nameEn,
                    "-2",
                    "Discover Section",
                )
            )
        } else {
            DeepLinks.toDeepLinkAction(
                NewsCategoryDeepLinkData(
                    parameter.id.toString(),
                    parameter.displayName,
                    parameter.nameEn,
                    "-2",
                    "Discover Section",
                    null,
                )
            )
        }
    }

    /**
     * androidUrl is required here. When it is null, error() throws with both the meta and the
     * entry in the message.
     */
    private fun getRalmetoPageDeepLinkAction(
        it: Meta,
        parameter: ExploreData
    ): Deeplinkable = DeepLinks.toDeepLinkAction(
        RalmetoNativeDeepLinkData(
            parameter.displayName,
            it.androidUrl
                ?: error("androidUrl should not be null in $it , feed Category -> $parameter"),
            parameter.nameEn,
            "Discover Section",
        )
    )

    private fun getWebPageDeepLinkAction(
        parameter: ExploreData,
        it: Meta
    ): Deeplinkable {
        val title = parameter.displayName
        val url = Uri.encode(it.androidUrl)
        // "fullView" passes no title and false, while "partView" passes the display name as title
        // and true. Any other viewType throws instead of falling back.
        return when (it.viewType) {
            "fullView" -> DeepLinks.toDeepLinkAction(
                WebFullDeepLinkData(
                    url,
                    "Discover Section",
                    null,
                    false,
                ),
            )

            "partView" -> DeepLinks.toDeepLinkAction(
                WebPartialDeepLinkData(
                    url,
                    "Discover Section",
                    title,
                    true,
                )
            )

            else -> error("Cannot handle webView for ${it.viewType}")
        }
    }

    /**
     * The "local" action ignores the entry entirely and always opens the epaper home.
     */
    private fun getLocalNewsLinkAction(): Deeplinkable =
        DeepLinks.toDeepLinkAction(EpaperHomeDeepLinkData("Discover Section"))

    /**
     * The grid link reuses the entry's id and names but has no "-2" argument, unlike the category
     * links.
     */
    private fun getCategoryGridDeeplinkAction(parameter: ExploreData): Deeplinkable =
        DeepLinks.toDeepLinkAction(
            NewsCategoryGridDeepLinkData(
                parameter.id.toString(),
                parameter.displayName,
                parameter.nameEn,
                "Discover Section",
            )
        )
}
