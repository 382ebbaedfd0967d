/*
 * Routes a notification payload either to a running screen by local broadcast or, failing that, to
 * stored preferences and a fresh OrderListActivity. The choice depends on AppClass.isFlagEnabled
 * for "Main" and "Chat", and request_id and message_id are handled separately, so one payload can
 * trigger both. For example, {"request_id":"42","status":"done"} with "Main" off stores 42 and
 * done, then opens OrderListActivity.
 */
package co.brivedex.omidcomputer.notification;

import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.brivedex.omidcomputer.features.main.order.OrderListActivity;
import co.brivedex.omidcomputer.utils.AppClass;

import common.app.base.storage.UserPreferences;

import org.json.JSONObject;

public class ReceiverHandler extends NotificationDataForegroundService {

    private UserPreferences preferences;

    @Override
    public void handleNotificationData(JSONObject data) {
        try {
            preferences = new UserPreferences(this);
            Log.d("Notif+ : From", ": " + data.toString());
            if (data != null) {
                String requestId = data.optString("request_id");
                // optString gives "" for a missing status, so the broadcast or the preference
                // still receives a value.
                String status = data.optString("status");

                if (requestId != null && !requestId.equals("")) {
                    if (AppClass.isFlagEnabled("Main")) {
                        Intent broadCastOrder = new Intent("MainBroadcast");
                        broadCastOrder.putExtra("popupRequestId", requestId);
                        broadCastOrder.putExtra("popupStatus", status);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(broadCastOrder);
                    } else {
                        preferences.putString("popupRequestId", requestId);
                        preferences.putString("popupStatus", status);
                        Intent intent = new Intent(this, OrderListActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }

                String messageId = data.optString("message_id");


                if (messageId != null && !messageId.equals("")) {
                    // Chat is checked first, so while it is enabled the message goes only to
                    // ChatBroadcast, under the extra name messageId rather than messagePopupId.
                    if (AppClass.isFlagEnabled("Chat")) {
                        Intent intent = new Intent("ChatBroadcast");
                        intent.putExtra("messageId", messageId);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    } else if (AppClass.isFlagEnabled("Main")) {
                        Intent intent = new Intent("MainBroadcast");
                        intent.putExtra("messagePopupId", messageId);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    } else {
                        // Unlike the request path, only the id is stored here, with no status.
                        preferences.putString("messagePopupId", messageId);
                        Intent intent = new Intent(this, OrderListActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }

        } catch (Exception e) {
            // On any exception this fallback ignores both flags and sends request_id and status on
            // MainBroadcast, even when the normal path had already sent or stored them.
            Log.d("onMessageReceived", ": " + e);
            String requestId = data.optString("request_id");
            String status = data.optString("status");

            Intent broadCastOrder = new Intent("MainBroadcast");
            broadCastOrder.putExtra("popupRequestId", requestId);
            broadCastOrder.putExtra("popupStatus", status);
            LocalBroadcastManager.getInstance(this).sendBroadcast(broadCastOrder);
        }
    }

}
