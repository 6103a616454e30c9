/*
 * Keeps a Ralmeto DAO and a provider of settings preferences, and declares no further members.
 */
package app.horoscope

import app.ralmeto.RalmetoSettingsPref
import javax.inject.Provider
import ralmeto.dao.RalmetoInfoDao

public class RalmetoRepository(
    private val ralmetoDao: RalmetoInfoDao,
    private val ralmetoSharedPreferences: Provider<RalmetoSettingsPref>
) {
}
