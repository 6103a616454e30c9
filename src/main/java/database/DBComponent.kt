/*
 * The name under which the news feed's generated Dagger components (the worker's and the tab page's)
 * take the database component; DatabaseModule, which the callers hand in, implements it.
 */
package database

interface DBComponent : app.database.DatabaseComponent
