/*
 * A broadcast channel read as a flow, as kotlinx-coroutines' BroadcastChannel.asFlow did before the
 * library dropped it: each collector opens its own subscription, which starts with the channel's
 * latest value (a conflated channel keeps one) and is cancelled when the collection ends.
 */
@file:Suppress("DEPRECATION_ERROR")

package countrycode.login

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

fun <T> BroadcastChannel<T>.asFlow(): Flow<T> = flow { emitAll(openSubscription()) }
