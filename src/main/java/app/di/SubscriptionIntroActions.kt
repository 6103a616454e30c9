/*
 * Callbacks for dismissing the intro and for its subscribe, read-free and close taps.
 */
package app.di

interface SubscriptionIntroActions {
    fun onDismiss()

    fun onSubscribeTapped()

    fun onReadFreeTapped()

    fun onCloseTapped()
}
