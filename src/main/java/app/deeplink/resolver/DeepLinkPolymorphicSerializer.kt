/*
 * The polymorphic deep-link serializer that DeepLinkSerializer extends: DeepLinkSerializer2 is its
 * body, written out under that name.
 */
package app.deeplink.resolver

typealias DeepLinkPolymorphicSerializer<T> = DeepLinkSerializer2<T>
