/*
 * Gives access to the magazine DAO and the city edition DAO.
 */
package epaper.db

import app.belvevan.BelveVanDao

interface MagazineDatabase {
    fun getMagazineDao(): MagazineDao
    fun getEditionDao(): BelveVanDao
}
