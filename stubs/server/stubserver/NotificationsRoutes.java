package stubserver;

/** Notification list, notification status, push token and logout endpoints (data/notifications.json). */
class NotificationsRoutes {

    static void register(ApiServer server) {
    }
}
