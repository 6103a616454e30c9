/*
 * Nullable section and category fields with no Room annotations.
 */
package app.storage.newsfeed

data class MetadataEntity(
    @JvmField val sectionId: String?,
    @JvmField val sectionCatId: String?,
    @JvmField val sectionCatName: String?,
    @JvmField val sectionCatListingUrl: String?
)
