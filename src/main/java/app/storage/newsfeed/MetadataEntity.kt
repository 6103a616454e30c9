/*
 * Nullable section and category fields with no Room annotations.
 */
package app.storage.newsfeed

data class MetadataEntity(
    val sectionId: String?,
    val sectionCatId: String?,
    val sectionCatName: String?,
    val sectionCatListingUrl: String?
)
