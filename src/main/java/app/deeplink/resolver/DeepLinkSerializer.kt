/*
 * Singleton DeepLinkUri serializer that uses DeepLinkUriSerializer's discriminator lookups for
 * polymorphic handling.
 */
package app.deeplink.resolver

object DeepLinkSerializer : DeepLinkPolymorphicSerializer<DeepLinkUri>(
    DeepLinkUriSerializer
)
