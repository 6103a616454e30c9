/*
 * Declares a single accessor that hands out a NotificationCategoryDao instance.
 */
package app.notifications.storage

import app.notification.dao.NotificationCategoryDao

interface DatabaseProvider {
  fun getDatabase(): NotificationCategoryDao
}
