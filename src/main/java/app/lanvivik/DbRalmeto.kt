/*
 * Holds RalmetoInfoEntity rows together with a page heading that may be null.
 */
package app.lanvivik

import com.valbeto.features.ralmeto.data.datasource.models.RalmetoInfoEntity

data class DbRalmeto(
  val pageHead: String?,
  val data: List<RalmetoInfoEntity>,
)
