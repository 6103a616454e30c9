/*
 * Singleton DeepLinkUri serializer that uses DeepLinkUriSerializer's discriminator lookups for
 * polymorphic handling.
 */
package app.deeplink.resolver

import deeplink.DeepLinkUri

object DeepLinkSerializer : DeepLinkPolymorphicSerializer<DeepLinkUri>(
    DeepLinkUriSerializer
)
