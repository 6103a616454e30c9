/*
 * Groups the e-paper data sources so a bound resource takes a single constructor argument. The
 * city list resource reads preferences and the city-edition sources from it, and the e-paper
 * resource reads the remote source.
 */
package app.epaper.repository

import app.belvevan.BelveVanRepository
import app.epaper.EpaperPreferencesHolder
import app.factory3.BelveVanService
import cityselection.LocationCommonLocalDatasource
import epaper.api2.EpaperRepository as EpaperRemoteDataSource
import ftue.data.FtueLocalDataSource

class EpaperDataSources(
    val epaperLocalDataSource: EpaperPreferencesHolder,
    val epaperRemoteDataSource: EpaperRemoteDataSource,
    val ftueLocalDataSource: FtueLocalDataSource,
    val belveVanLocalDataSource: BelveVanRepository,
    val belveVanRemoteDataSource: BelveVanService,
    val locationCommonLocalDatasource: LocationCommonLocalDatasource,
)
