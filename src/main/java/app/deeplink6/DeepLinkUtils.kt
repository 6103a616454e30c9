/*
 * Builds deep link strings and the Android intents that carry them back into this app. A deep link
 * comes either from a NewsFeedHomeDeepLinkData wrapper or from a key whose serializer appends its
 * arguments to the key's path template. toIntent targets the caller's own package, while
 * internalJsonNavigationIntent and viewIntent read packageName, so that field must be set before
 * either of them runs.
 */
package app.deeplink6

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.bundle.DefaultSerialFormat
import app.bundle.BundleArgumentEncoder
import app.serialization2.TypedSerializerKey
import app.support.toDeepLinkOpenable
import com.valbeto.libraries.actions.data.NewsFeedHomeDeepLinkData
import kotlinx.serialization.KSerializer

/**
 * Utility class for handling deep links
 */
object DeepLinkUtils {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which would
     * surface from viewIntent or internalJsonNavigationIntent.
     */
    lateinit var packageName: String

    @JvmStatic
    fun deepLinkOpenable(deepLink: String): Openable.DeepLinkOpenable = NewsFeedHomeDeepLinkData(deepLink).toDeepLinkOpenable()
    fun toIntent(context: Context, openable: Openable): Intent {
        // The when has a single branch because Openable has a single subclass, and it is
        // exhaustive, so adding a subclass stops this compiling until the new case is handled.
        val uri =
            when (openable) {
                is Openable.DeepLinkOpenable -> Uri.parse(openable.deepLink)
            }

        return Intent("com.valbeto.action.INTERNAL_DEEP_LINK", uri).setPackage(context.packageName)
    }

    @JvmStatic
    val deepLinkCodec = DefaultSerialFormat()

    fun <T : TypedSerializerKey<T>> buildDeepLink(key: T): String {
        val serializer = key.getSerializer() as KSerializer<T>
        val deepLinkTemplate = key.getTypeName()
        // The serializer appends the key's arguments to the template
        val args = StringBuilder(deepLinkTemplate)
        serializer.serialize(BundleArgumentEncoder(args), key)
        return args.toString()
    }

    /**
     * Creates an intent for internal JSON-based navigation
     */
    fun internalJsonNavigationIntent(
        dbMetaDataJson: String,
        source: String,
        subInternalNavSource: String = "internalModuleNav",
        clearNavStack: Boolean = false,
        subSource: String? = null,
    ): Intent =
        Intent("com.valbeto.action.INTERNAL_DEEP_LINK", Uri.parse("bhaskar://internalJsonNavigation"))
            .setPackage(packageName)
            .putExtra("db_metadata", dbMetaDataJson)
            .putExtra("source", source)
            .putExtra("subSource", subSource)
            .putExtra("extra_sub_internal_nav_source", subInternalNavSource)
            .putExtra("extra_from_external_deeplink", clearNavStack)

    fun viewIntent(uri: Uri): Intent =
        Intent(Intent.ACTION_VIEW, uri)
            .setPackage(packageName)
}
