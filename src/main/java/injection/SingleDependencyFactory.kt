/*
 * What the referral welcome sheet's module holds (see screen.ReferralScreenModule): the screen it
 * was opened from (6).
 */
package injection

import javax.inject.Provider
import screen.ReferralScreenModule

class SingleDependencyFactory(private val module: ReferralScreenModule, private val index: Int) : Provider<Any> {
    override fun get(): Any = when (index) {
        6 -> module.screenInfo
        else -> throw AssertionError(index)
    }
}
