// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService: the real one needs Google's
// servers and the app's Firebase project file, neither of which can be had here.
// Nothing delivers messages to it; a subclass gets them through onMessageReceived when called directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
