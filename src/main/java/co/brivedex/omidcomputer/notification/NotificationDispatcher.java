package co.brivedex.omidcomputer.notification;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import org.json.JSONObject;

import java.util.Map;

/**
 * Hands a received push's data to ReceiverHandler, as the JSON string in the "data" extra that
 * NotificationDataForegroundService parses.
 */
public class NotificationDispatcher {

    public static void dispatch(Context context, Map<String, String> data) {
        Intent intent = new Intent(context, ReceiverHandler.class);
        intent.putExtra("data", new JSONObject(data).toString());
        ContextCompat.startForegroundService(context, intent);
    }
}
