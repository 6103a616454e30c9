/*
 * Keeps a Ralmeto DAO and a provider of settings preferences: the rashi list's local side.
 */
package app.horoscope

import app.ralmeto.RalmetoSettingsPref
import javax.inject.Provider
import ralmeto.dao.RalmetoInfoDao

public class RalmetoRepository(
    val dao: RalmetoInfoDao,
    val sharedPreferences: Provider<RalmetoSettingsPref>
) {
}
