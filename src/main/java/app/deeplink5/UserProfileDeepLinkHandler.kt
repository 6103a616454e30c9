/*
 * Groups a Context, a LoginScreenInfo kept as profileRepository, and the incoming
 * UserProfileDeepLinkData. The class has no methods, only these three values.
 */
package app.deeplink5

import android.content.Context
import app.login.domain.LoginScreenInfo
import com.valbeto.libraries.actions.data.UserProfileDeepLinkData

class UserProfileDeepLinkHandler(
  val context: Context,
  val profileRepository: LoginScreenInfo,
  val deepLinkData: UserProfileDeepLinkData?,
)
