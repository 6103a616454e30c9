/*
 * Reads stored bottom-sheet rows through the DAO and decodes each row's JSON data into a
 * GenericBottomSheetCard. A card can be looked up by id, as the first global match for the app's
 * version code and a time, or as the first match that also depends on the session count.
 */
package bottomsheet2

import com.valbeto.libraries.bottomsheetdelegate.GenericBottomSheetCard
import appinfo.IApp
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import onboard.data.OnboardLocalDataSource

class BottomSheetRepository(
    private val bottomSheetLocalDataSource: BottomSheetLocalDataSource,
    private val onboardLocalDataSource: OnboardLocalDataSource,
    private val appInfo: IApp<String, Int, Boolean, Float>,
) {

    /**
     * Unknown keys are ignored, and coercible bad values fall back to their defaults, so stored
     * JSON need not match the card class exactly.
     */
    /** The local source, which the shown-state and refresh-check use cases reach through the repository */
    val localDataSource get() = bottomSheetLocalDataSource

    private val json =
        Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
        }

    suspend fun getBottomSheetCardForId(id: String): GenericBottomSheetCard? {
        val entity = bottomSheetLocalDataSource.bottomSheetDao.getBottomSheetById(id)
        // No row gives null, while malformed JSON throws.
        return entity?.let {
            json.decodeFromString(GenericBottomSheetCard.serializer(), it.data)
        }
    }

    suspend fun getGlobalBottomSheet(timeMillis: Long): GenericBottomSheetCard? {
        val versionCode = appInfo.getVersionCode()
        val entity =
            bottomSheetLocalDataSource.bottomSheetDao.getBottomSheetsForVersion("global", versionCode.toLong(), timeMillis).firstOrNull()
        return entity?.let {
            json.decodeFromString(GenericBottomSheetCard.serializer(), it.data)
        }
    }

    suspend fun getSessionBottomSheet(timeMillis: Long): GenericBottomSheetCard? {
        val session =
            withContext(onboardLocalDataSource.dispatcher) {
                onboardLocalDataSource.getSessionCount()
            }

        val versionCode = appInfo.getVersionCode()
        val entity =
            bottomSheetLocalDataSource.bottomSheetDao.getBottomSheetsForSession("session", session, versionCode.toLong(), timeMillis).firstOrNull()
        return entity?.let {
            json.decodeFromString(GenericBottomSheetCard.serializer(), it.data)
        }
    }
}
