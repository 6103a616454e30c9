/*
 * Wraps a Context so it can be passed into the download component.
 */
package app.download4

import android.content.Context

class ContextHolder(val context: Context)
