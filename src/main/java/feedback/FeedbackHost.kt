/*
 * The feedback binding's module as the context provider takes it: the application context that
 * the feedback mail intent is built with.
 */
package feedback

import android.content.Context

class FeedbackHost(@JvmField val context: Context)
