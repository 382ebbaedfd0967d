/*
 * Receives Firebase Cloud Messaging messages, logs their data map and passes non-empty maps to
 * NotificationDispatcher.dispatch; any exception is logged and not rethrown.
 */
package co.brivedex.omidcomputer.notification;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class NotificationReceiver extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Log.d("Notif nMessageRecd", ": " + remoteMessage.getData());
            if (remoteMessage.getData().size() > 0) {
                NotificationDispatcher.dispatch(this, remoteMessage.getData());
            }
        } catch (Exception e) {
            Log.d("onMessageReceived", "Exception: " + e);
        }
    }

}
