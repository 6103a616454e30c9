/*
 * Reads the selected category ids from the repository's category DAO and returns them as a list.
 */
package app.usersync.repository

class SelectedCategoriesFetch(private val repository: UserPreferenceSyncRepository) {
    suspend operator fun invoke(): List<SelectedCategoryIds> = repository.userSyncCategoryLocalDataSource.categoryPreferenceDao
        .getSelectedIds()
}
