/*
 * Copies the premium flag into premiumStatusState using setValue. A failed lookup leaves the
 * previous value in place.
 */
package profile.ui

import app.update.getOrNull

class CheckPremiumStatusCoroutine(private val viewModel: ProfileViewModel2) {
    suspend fun run() {
        val premiumData = viewModel.isPremiumActiveUserDataUseCase(Unit).getOrNull()
        if (premiumData != null) {
            viewModel.mutablePremiumStatusState.value = premiumData.premium
        }
    }
}
