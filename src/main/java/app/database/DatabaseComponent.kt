/*
 * The database component as the generated providers of the feature components take it: the same
 * databases and DAOs as AppComponent, which DatabaseModule implements.
 */
package app.database

interface DatabaseComponent : AppComponent, com.di.lang.AppComponent, database.AppDatabase {
    /** The ads manager that deeplink4.ScheduleProvider hands out: ads are not rebuilt (README), so a plain stand-in */
    fun getAdsManager(): Any = Any()
}
