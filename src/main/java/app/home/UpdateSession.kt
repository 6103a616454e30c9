/*
 * Invokes updateSessionCountUseCase with Unit and ignores its result.
 */
package app.home

class UpdateSession(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        viewModel.updateSessionCountUseCase(Unit)
    }
}
