package notification

/**
 * @param notificationActivityLocalDatasource To access notification related data.
 */
class NotificationActivityRepository(
    val notificationActivityLocalDatasource: NotificationActivityLocalDatasource,
)
