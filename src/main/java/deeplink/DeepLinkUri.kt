/*
 * The parsed form of an external-scheme deep link (the models under
 * com.valbeto.libraries.deeplink.core.resolver.parser.models). Each model names its base URI, the
 * same string as its serial name, under one of several names: deepLinkBaseUriType, baseUri, baseUri()
 * or getUri().
 * The resolver matches on deepLinkBaseUriType and the serializers pick a model by discriminator.
 */
package deeplink

import app.serialization2.TypedSerializerKey

interface DeepLinkUri {
    val deepLinkBaseUriType: String get() = baseUri
    val baseUri: String get() = getUri()
    fun getUri(): String = baseUri()
    fun baseUri(): String = deepLinkBaseUriType
    fun discriminator(): String = deepLinkBaseUriType
}

typealias DeepLink = DeepLinkUri
typealias DeepLinkBaseUri = DeepLinkUri
typealias FtueState = DeepLinkUri

/** The in-app deep-link models (com.valbeto.libraries.actions.data) under the name some of them use. */
typealias TypeData<T> = TypedSerializerKey<T>
