/*
 * The widget's stories from the one the reader chose: the pager opens on its first page, so the
 * stories before the chosen one are left out. When no story has the chosen id, all stay.
 */
package app.update

import com.valbeto.libraries.appcoredatabase.imagestory.ImageStoryEntity

fun filterSelected(selectedStoryId: Long, stories: List<ImageStoryEntity>): List<ImageStoryEntity> =
    stories.dropWhile { it.imgStoryId != selectedStoryId }.ifEmpty { stories }
