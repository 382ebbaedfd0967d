/*
 * Runs a background service that keeps itself in the foreground and turns each start intent's
 * "data" extra into a JSONObject for handleNotificationData, which subclasses replace. onCreate
 * stores the instance in the static field, asks ForegroundEnablingService to start, then calls
 * startForeground itself with a clock-derived id. The enabling service's onStartCommand reads that
 * static field, so onCreate must set it before calling startService. Each onStartCommand saves the
 * intent and starts a ParseDataTask, which parses off the main thread, so overrides of
 * handleNotificationData run there too.
 */
package co.brivedex.omidcomputer.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.text.Html;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.features.general.splash.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("Registered")
public class NotificationDataForegroundService extends Service {
    /**
     * Keep known instance for service available for {@link ForegroundEnablingService}
     */
    static NotificationDataForegroundService instance;

    /**
     * Overwritten on every start; it hands the intent from onStartCommand to the task that is
     * constructed right after.
     */
    private Intent lastIntent;

    /**
     * Builds the foreground notification for Android 8 and later: it creates the channel first,
     * then a notification that opens SplashActivity when tapped.
     */
    private void showForegroundNotification(int notificationId) {
        Intent notifyIntent = new Intent(this, SplashActivity.class);
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity
                (this, 0, notifyIntent, PendingIntent.FLAG_ONE_SHOT);
        String appName = getResources().getString(R.string.app_name);

        // This channel id must match the one ForegroundEnablingService passes to its builder, or
        // that service's notification would have no channel on Android 8 and later.
        NotificationChannel myNotificationChannel = new NotificationChannel("co.brivedex.omidcomputer", appName, NotificationManager.IMPORTANCE_NONE);
        myNotificationChannel.setLightColor(Color.BLUE);
        myNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(myNotificationChannel);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "co.brivedex.omidcomputer");
        mBuilder.setSmallIcon(getApplicationInfo().icon);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(pendingIntent);
        // fromHtml followed by toString strips any markup in the app name down to plain text.
        mBuilder.setContentText(Html.fromHtml(appName).toString());
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        mBuilder.setCategory(Notification.CATEGORY_SERVICE);

        startForeground(notificationId, mBuilder.build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this; // register instance
        if (startService(new Intent(this, ForegroundEnablingService.class)) == null)
            throw new RuntimeException("Couldn't find " + ForegroundEnablingService.class.getSimpleName());
        // Derived from the clock; for example 1700000012345 % 10000 + 1 gives 2346, always in 1
        // to 10000, since startForeground takes no id 0.
        int notificationId = (int) (System.currentTimeMillis() % 10000) + 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //called when API Version is 26 or greater
            showForegroundNotification(notificationId);
        } else { //called when API Verion less than 26
            // Before Android 8 no channel is needed, so an empty Notification is enough for
            // startForeground.
            startForeground(notificationId, new Notification());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null; // Mark instance as destroyed
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("StaticFieldLeak")
    public class ParseDataTask extends AsyncTask<Void, Void, Void> {
        // The start's own intent, kept before a later start replaces lastIntent.
        private final Intent intent = lastIntent;

        @Override
        protected Void doInBackground(Void... voids) {
            // A start without a "data" extra does nothing.
            if (intent.hasExtra("data")) {
                try {
                    // Malformed JSON ends in the catch below, so the handler is never called for
                    // it.
                    JSONObject data = new JSONObject(intent.getStringExtra("data"));
                    handleNotificationData(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lastIntent = intent;
        new ParseDataTask().execute();
        return Service.START_NOT_STICKY;
    }

    /**
     * Override this method to handle your notification payload
     */
    public void handleNotificationData(JSONObject data) {
        // The base version only logs the payload.
        Log.d("Notif:From", ": " + data.toString());
    }
}
