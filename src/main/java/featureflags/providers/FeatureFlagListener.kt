/*
 * Hooks for resetting a provider's state and triggering a new fetch of its values.
 */
package featureflags.providers

interface FeatureFlagListener {
    fun reset()
    fun fetch()
}
