/*
 * The loading, success and error states that the edit-profile screen tells its profile by.
 */
package state

sealed class UiState {
    object Loading : UiState()
    object Success : UiState()
    object Error : UiState()
}
