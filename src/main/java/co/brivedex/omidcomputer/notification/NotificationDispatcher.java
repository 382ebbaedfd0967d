package co.brivedex.omidcomputer.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import co.brivedex.omidcomputer.R;

import org.json.JSONObject;

import java.util.Map;

/**
 * Hands a received push's data to ReceiverHandler, as the JSON string in the "data" extra that
 * NotificationDataForegroundService parses, and posts it as a notification whose tap hands the
 * same data to OpenedHandler.
 */
public class NotificationDispatcher {

    public static void dispatch(Context context, Map<String, String> data) {
        Intent intent = new Intent(context, ReceiverHandler.class);
        // new JSONObject(data) turns the map into one JSON object whose values stay strings.
        intent.putExtra("data", new JSONObject(data).toString());
        // From Android 8 the started service must call startForeground soon after it starts, or
        // the system stops the app.
        ContextCompat.startForegroundService(context, intent);
        // Reads the extra back, so the notification carries exactly the string the service
        // received.
        showNotification(context, intent.getStringExtra("data"));
    }

    private static void showNotification(Context context, String data) {
        Intent openIntent = new Intent(context, OpenedHandler.class);
        openIntent.putExtra("data", data);
        // Each push gets its own id, so a tap opens its own data and not that of an earlier push.
        int notificationId = (int) (System.currentTimeMillis() % 10000);
        // The id is the current time in ms modulo 10000, so it ranges from 0 to 9999. For example,
        // a time ending in 12345 gives 2345. The id is also the request code. FLAG_ONE_SHOT lets
        // the intent be sent only once. From API 26 a plain service may not be started from the
        // background, hence the foreground start.
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? PendingIntent.getForegroundService(context, notificationId, openIntent, PendingIntent.FLAG_ONE_SHOT)
                : PendingIntent.getService(context, notificationId, openIntent, PendingIntent.FLAG_ONE_SHOT);
        String appName = context.getResources().getString(R.string.app_name);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Unlike the foreground service's channel, this one shows its notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only updates its name, so doing it on every
            // push is harmless.
            notificationManager.createNotificationChannel(new NotificationChannel("co.brivedex.omidcomputer.push", appName, NotificationManager.IMPORTANCE_DEFAULT));
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "co.brivedex.omidcomputer.push");
        mBuilder.setSmallIcon(context.getApplicationInfo().icon);
        mBuilder.setWhen(System.currentTimeMillis());
        // Tapping the notification also removes it.
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setContentTitle(appName);
        notificationManager.notify(notificationId, mBuilder.build());
    }
}
