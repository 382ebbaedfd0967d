// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessaging: the real one needs Google's servers
// and the app's Firebase project file, neither of which can be had here. Registers nothing.
package com.google.firebase.messaging;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private boolean autoInitEnabled;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void setAutoInitEnabled(boolean enable) {
        autoInitEnabled = enable;
    }
}
