/*
 * The three providers of the subscription store's local parts, in the order its data source takes
 * them: the status table, the config table and the preferences.
 */
package collection

import javax.inject.Provider

class ProviderList(val first: Provider<*>, val second: Provider<*>, val third: Provider<*>) {
    companion object {
        fun of(first: Provider<*>, second: Provider<*>, third: Provider<*>) = ProviderList(first, second, third)
    }
}
