/*
 * Holds the magazine DAO that serves as the local source.
 */
package di.factories

import epaper.db.MagazineDao

class MagazineLocalDataSource(
    val magazineDao: MagazineDao,
)
