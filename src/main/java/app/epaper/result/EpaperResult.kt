/*
 * The day's e-paper editions as the editions screen reads them: the server's status code and display
 * message, the request date and the editions. GetEpaperUsecase narrows the editions to the selected
 * cities and, when none is left, names the selected region in editionSelectiveRegion, which
 * EpaperViewModel reads as the city message.
 */
package app.epaper.result

import com.valbeto.epaper.epapermain.data.model.EpaperInfo

data class EpaperResult(
    val code: Int,
    val message: String,
    val edition: List<EpaperInfo>,
    val date: String = "",
) {
    var editionSelectiveRegion: String? = null

    val epaperInfos: List<EpaperInfo> get() = edition

    val cityMessage: String? get() = editionSelectiveRegion
}
