/*
 * A server action's target (the referral and QR answers' ActionTarget) as the Hyperlink target that
 * HyperlinkOpener opens: the two enums hold the same constants, matched by name.
 */
package actiontarget

import app.deeplink6.HyperlinkOpener.Hyperlink
import com.valbeto.libraries.actions.ActionTarget

fun ActionTarget.toLinkTarget(): Hyperlink.Target = Hyperlink.Target.valueOf(name)
