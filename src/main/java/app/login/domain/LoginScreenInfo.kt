/*
 * Pairs screen info with the string naming where login started.
 */
package app.login.domain

import app.ui.base.ScreenInfo

data class LoginScreenInfo(
    val screenInfo: ScreenInfo,
    val loginSource: String,
)
