/*
 * Exposes a RalmetoInfoDao under the name database to whoever implements it.
 */
package app.provider

import ralmeto.dao.RalmetoInfoDao

interface DatabaseProvider {
    fun database(): RalmetoInfoDao
}
