/*
 * The referral welcome sheet's graph (ReferralRewardProcessInitFragment wires it by hand): the
 * module that holds the screen it was opened from, which its analytics report.
 */
package screen

import app.ui.base.ScreenInfo

class ReferralScreenModule(val screenInfo: ScreenInfo)
