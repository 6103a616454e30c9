/*
 * Invokes the view model's markDateChangeFtueUseCase with Unit and suspends until it returns.
 */
package epaper.viewmodel

class EpaperDateFtueCoroutine(
    private val viewModel: EpaperViewModel,
) {
    suspend operator fun invoke() {
        viewModel.apply {
            markDateChangeFtueUseCase.invoke(Unit)
        }
    }
}
