/*
 * Reports the discriminators a polymorphic serializer knows (DeepLinkUriSerializer).
 */
package common

interface CountProvider {
    fun getDiscriminators(): Any
}
