package app.module

import app.ui.base.ScreenInfo

// Wrapper class for ScreenInfo
class ScreenInfoHolder(@JvmField val screenInfo: ScreenInfo)
