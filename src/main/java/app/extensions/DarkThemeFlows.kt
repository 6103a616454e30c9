/*
 * Turns the dark-theme state collector into a flow: collectDarkTheme is the producer block that
 * runs the collector, and toFlow makes a cold flow that runs such a block for each collector, as
 * callbackFlow does.
 */
package app.extensions

import app.network.result.Result
import app.theme.data.DarkThemeStateCollector
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun collectDarkTheme(collector: DarkThemeStateCollector): suspend ProducerScope<Result<Int>>.() -> Unit =
    { collector.collect(this) }

fun <T> (suspend ProducerScope<T>.() -> Unit).toFlow(): Flow<T> = callbackFlow(this)
