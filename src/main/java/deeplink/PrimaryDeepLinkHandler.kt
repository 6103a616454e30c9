/*
 * Turns an incoming deep link URI and optional JSON extras into an Openable by testing cases in a
 * fixed order: a URI the path processor matches, one the async processor matches, a scheme
 * starting with newsapp, then the dbbranch and dbintent schemes. Each case builds a
 * DeepLinkUrlResolutionData and passes it with a source label to resolveDeepLink, which hands
 * non-null data to the resolver. The first matching case returns, so the order decides the rule
 * for a URI that fits several.
 */
package deeplink

import android.net.Uri
import android.util.Log
import app.deeplink6.Openable
import branchlink.BranchDeepLinkProcessor
import com.valbeto.libraries.deeplink.core.DeepLinkUrlResolutionData
import com.valbeto.libraries.deeplink.core.resolver.parser.models.ImplicitPortUri
import com.valbeto.libraries.deeplink.core.resolver.parser.models.ImplicitPortUriData
import intentdata.IntentDataDeepLinkProcessor
import kotlinx.serialization.json.Json
import timber.log.Timber
import org.json.JSONObject
import paths.DeepLinkPaths
import processors.AsyncDeepLinkProcessor
import processors.ImplicitDeepLinkProcessor
import processors.PathDeepLinkProcessor
import deeplink.intent.DeepLinkDataToIntentResolver as DeepLinkUrlResolver

/**
 * The primary deep link handler. It tries each known kind of deep link in turn
 * and resolves the first one that matches into an [Openable].
 */
class PrimaryDeepLinkHandler(
    private val implicitProcessor: ImplicitDeepLinkProcessor,
    private val asyncProcessor: AsyncDeepLinkProcessor,
    private val pathProcessor: PathDeepLinkProcessor,
    private val resolver: DeepLinkUrlResolver,
    private val branchProcessor: BranchDeepLinkProcessor,
    private val intentDataProcessor: IntentDataDeepLinkProcessor
) : DeepLinkHandler {

    override suspend fun process(
        uri: Uri?,
        dataJson: JSONObject?
    ): Openable? {
        if (uri == null) {
            return null
        }

        if (pathProcessor.matches(uri)) {
            if (Timber.treeCount > 0) {
                Timber.log(
                    Log.VERBOSE, null as Throwable?,
                    "execute :" + uri.schemeSpecificPart + " last " + uri.lastPathSegment
                )
            }
            val lastPathSegment = uri.lastPathSegment
            // Maps the last path segment to a known link and wraps the query parameters as its data
            val linkJson = DeepLinkPaths.uriByPath[lastPathSegment]?.let { mappedUri ->
                val data = JSONObject()
                // queryParameterNames holds each name once, so a repeated parameter keeps only its
                // first value. For example, ?id=5&tab=top gives data {"id":"5","tab":"top"}.
                for (name in uri.queryParameterNames) {
                    data.put(name, uri.getQueryParameter(name))
                }
                JSONObject(mapOf("link" to JSONObject(mapOf("uri" to mappedUri, "data" to data))))
            }
            // If the last segment has no entry in uriByPath, linkJson is null and the method
            // returns null without trying the later cases.
            val resolutionData = linkJson?.let {
                // Unknown fields are ignored, but JSON that doesn't fit DeepLinkUrlResolutionData
                // throws, and nothing here catches it.
                Json { ignoreUnknownKeys = true }
                    .decodeFromString(DeepLinkUrlResolutionData.serializer(), it.toString())
            }
            return resolveDeepLink(resolutionData, "External Link", null)
        }

        if (asyncProcessor.matches(uri)) {
            val resolutionData = asyncProcessor.execute(uri)
            return resolveDeepLink(resolutionData, "External Link", null)
        }

        if (Timber.treeCount > 0) {
            Timber.log(
                Log.VERBOSE, null as Throwable?,
                "ImplicitDeepLinkProcessor matches :" + uri + " with schema " + uri.scheme
            )
        }
        if (uri.scheme?.startsWith("newsapp") == true) {
            if (Timber.treeCount > 0) {
                Timber.log(
                    Log.VERBOSE, null as Throwable?,
                    "ImplicitDeepLinkProcessor execute :" + uri.schemeSpecificPart + " with schema " + uri.fragment
                )
            }
            val portUri = uri.buildUpon().scheme("dbapp").build().toString()
            val resolutionData = DeepLinkUrlResolutionData(ImplicitPortUri(ImplicitPortUriData(portUri)))
            return resolveDeepLink(resolutionData, "Implicit Uri", null)
        }

        if (uri.scheme == "dbbranch") {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "BranchDeepLinkProcessor execute :" + dataJson)
            }
            // optString yields "" for an absent key, so an empty db_metadata falls back to
            // metadata. If both are empty, or dataJson is null, no data is built and the result is
            // null.
            val metadata = dataJson?.optString("db_metadata")?.takeUnless { it.isEmpty() }
                ?: dataJson?.optString("metadata")
            val resolutionData = metadata?.takeIf { it.isNotEmpty() }?.let {
                Json { ignoreUnknownKeys = true }
                    .decodeFromString(DeepLinkUrlResolutionData.serializer(), it)
            }
            return resolveDeepLink(resolutionData, "External Link", null)
        }

        if (uri.scheme == "dbintent") {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "IntentDataDeepLinkProcessor execute :" + dataJson)
            }
            // The whole dataJson, not one field of it, is decoded as the resolution data.
            val resolutionData = dataJson?.let {
                Json { ignoreUnknownKeys = true }
                    .decodeFromString(DeepLinkUrlResolutionData.serializer(), it.toString())
            }
            // Without a source query parameter the label defaults to NOTIFICATION_DEF, and
            // subSource stays null when absent.
            val source = uri.getQueryParameter("source") ?: "NOTIFICATION_DEF"
            val subSource = uri.getQueryParameter("subSource")
            return resolveDeepLink(resolutionData, source, subSource)
        }

        // Any other scheme gives null, which leaves the choice to the caller.
        return null
    }

    /**
     * Resolves the given [data] into an [Openable], or returns `null` when there is no data.
     */
    suspend fun resolveDeepLink(
        data: DeepLinkUrlResolutionData?,
        source: String,
        subSource: String?
    ): Openable? {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "source " + source + " :: deepLinkUrlResolutionData " + data)
        }
        // A null here covers every case above that could not build data.
        if (data == null) {
            return null
        }
        return resolver.resolve(data, source, subSource)
    }
}
