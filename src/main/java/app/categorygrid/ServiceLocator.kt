/*
 * Holds the provider that DeepLinkUriSerializer.getDiscriminators reads: by default the
 * discriminators of DeepLinkRoutes.
 */
package app.categorygrid

import app.deeplink.resolver.DeepLinkRoutes
import javax.inject.Provider

class ServiceLocator(val provider: Provider<Any>) {
    companion object {
        var instance = ServiceLocator { DiscriminatorsProvider(DeepLinkRoutes.routes.values.toList()) }
    }
}
