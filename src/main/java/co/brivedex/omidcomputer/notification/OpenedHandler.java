/*
 * Reacts to a notification payload by opening a screen. A non-empty message_id is saved under
 * "serviceRequestId" and starts MainActivity, and a non-empty request_id is saved under
 * "popupRequestId" and starts OrderListActivity. The two checks are independent, so a payload with
 * both keys starts both activities.
 */
package co.brivedex.omidcomputer.notification;

import android.content.Intent;
import android.util.Log;

import co.brivedex.omidcomputer.features.main.MainActivity;
import co.brivedex.omidcomputer.features.main.order.OrderListActivity;

import common.app.base.storage.UserPreferences;

import org.json.JSONObject;

public class OpenedHandler extends NotificationDataForegroundService {

    @Override
    public void handleNotificationData(JSONObject data) {
        Log.d("Notif : From", "OpenedHandler: " + data.toString());
        UserPreferences preferences = new UserPreferences(this);
        if (data != null) {
            String popupRequestId = data.optString("request_id");
            String serviceRequestId = data.optString("message_id");

            if (serviceRequestId != null && !serviceRequestId.equals("")) {
                Intent intent = new Intent(this, MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context,
                // which has no task of its own; the id is stored before startActivity so it is
                // already saved when the screen opens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                preferences.putString("serviceRequestId", serviceRequestId);
                startActivity(intent);
            }

            if (popupRequestId != null && !popupRequestId.equals("")) {
                Intent intent = new Intent(this, OrderListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                preferences.putString("popupRequestId", popupRequestId);
                startActivity(intent);
            }


        }
    }

}
