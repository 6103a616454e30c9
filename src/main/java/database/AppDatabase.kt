/*
 * The database component as app.di.providers3.ConfigProvider takes it, for the city data DAO that
 * getAuthStore names; DatabaseModule implements it through DatabaseComponent.
 */
package database

interface AppDatabase : app.database.AppComponent
