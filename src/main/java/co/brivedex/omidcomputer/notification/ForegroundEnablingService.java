package co.brivedex.omidcomputer.notification;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * Helper that is started from NotificationDataForegroundService.onCreate and stops itself after
 * one start.
 */
public class ForegroundEnablingService extends Service {

/**
 * Puts the running {@link NotificationDataForegroundService} into the foreground
 * with a shared notification id, then removes this service's own notification.
 */

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationDataForegroundService notificationDataForegroundService = NotificationDataForegroundService.instance;
        // Fails hard when the other service is not running, because it has no instance to promote.
        if (notificationDataForegroundService == null)
            throw new RuntimeException(NotificationDataForegroundService.class.getSimpleName() + " not running");
        promoteToForeground(notificationDataForegroundService);

        // This service enters the foreground with the same id 10, then removes that notification
        // and stops.
        promoteToForeground(this);
        stopForeground(true);
        stopSelf();

        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressWarnings("deprecation")
    private static void promoteToForeground(Service service) {
        // Fixed id 10 is shared by both services; the notification is built empty through the
        // deprecated Builder API, on Android 8 and later on the channel that
        // NotificationDataForegroundService.onCreate has created.
        service.startForeground(10, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(service, "co.brivedex.omidcomputer")
                : new Notification.Builder(service)).getNotification());
    }
}
