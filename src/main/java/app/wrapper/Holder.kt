/*
 * Holds a single ScreenInfo in a read-only property, with no other state.
 */
package app.wrapper

import app.ui.base.ScreenInfo

class Holder(@JvmField val value: ScreenInfo)
