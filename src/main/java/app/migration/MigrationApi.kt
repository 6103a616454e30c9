/*
 * The API that the one-time migration of an older install calls; the migration part declares its
 * calls here. BookmarkBinder holds it like the bookmark API.
 */
package app.migration

interface MigrationApi
