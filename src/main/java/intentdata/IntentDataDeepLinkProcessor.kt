/*
 * The processor of deep-link JSON carried in an intent (the dbintent: URI); PrimaryDeepLinkHandler
 * decodes it itself.
 */
package intentdata

class IntentDataDeepLinkProcessor
