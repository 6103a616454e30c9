/*
 * Invokes updatePostJobNewTagVisibleStateUseCase once and discards whatever it returns.
 */
package profile.ui

internal class UpdatePostJobTagVisibilityCollector(
    private val viewModel: ProfileViewModel,
) {
    suspend fun collect() {
        viewModel.updatePostJobNewTagVisibleStateUseCase(Unit)
    }
}
