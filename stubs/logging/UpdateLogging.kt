/*
 * Stand-in for the app-update wrapper's logging: logger() writes a state's lines to Timber under
 * the state's tag.
 */
package logging

import app.update2.TaggedLogger
import timber.log.Timber

class TaggedLog(private val tag: String) {
    fun debug(message: String) {
        Timber.tag(tag).d(message)
    }

    fun error(error: Throwable, message: String) {
        Timber.tag(tag).e(error, message)
    }
}

fun TaggedLogger.logger(): TaggedLog = TaggedLog(getTag())
