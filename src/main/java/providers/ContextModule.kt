/*
 * The e-paper list graph's context module: the context its holder gives.
 */
package providers

import platform.ContextProvider

class ContextModule(provider: ContextProvider) {
    val context = provider.context
}
