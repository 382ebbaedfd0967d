/*
 * BroadcastReceiver that tracks whether the device has a network and passes each change on to
 * registered listeners. Each handled broadcast updates the stored state, then each listener gets
 * onConnected or onDisconnected. On connecting it also sends an app-wide broadcast, and on losing
 * the connection it shows a toast. A listener added later is told the last known state at once.
 */
package co.brivedex.omidcomputer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class ConnectivityReceiver extends BroadcastReceiver {


    private final List<ConnectivityListener> listeners = new ArrayList<>();
    // null until the first connectivity broadcast has been received
    private Boolean connected = null;


    @Override
    public void onReceive(Context context, Intent intent) {


        // Broadcasts without extras are ignored, leaving the state and the listeners untouched.
        if (intent == null || intent.getExtras() == null)
            return;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = manager.getActiveNetworkInfo();
        // In the remaining case, with no connected network and EXTRA_NO_CONNECTIVITY false or
        // absent, the previous state is kept and listeners are notified of it again.
        if (ni != null && ni.getState() == NetworkInfo.State.CONNECTED) {
            connected = true;
            doTaskWhenConnected(context);


        } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
            connected = false;
            Toast.makeText(context, "\u0639\u062f\u0645 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a !", Toast.LENGTH_SHORT).show();
        }

        notifyListeners();

    }

    private void doTaskWhenConnected(Context context) {

        // An implicit broadcast with a fixed action string; any receiver registered for that
        // action is triggered each time a connection is seen.
        Intent sendLevel = new Intent();
        sendLevel.setAction("com.hello.action");
        context.sendBroadcast(sendLevel);

    }


    private void notifyListeners() {
        for (ConnectivityListener listener : listeners) {
            notifyListener(listener);
        }
    }

    private void notifyListener(ConnectivityListener listener) {
        // Before the first broadcast that sets the state, nothing is called; null listeners that
        // were added are skipped here.
        if (connected == null || listener == null) {
            return;
        }

        if (connected) {
            listener.onConnected();
        } else {
            listener.onDisconnected();
        }
    }

    /**
     * Duplicates are not checked, so a listener added twice gets every callback twice.
     */
    public void addListener(ConnectivityListener listener) {
        listeners.add(listener);
        notifyListener(listener);
    }

    public interface ConnectivityListener {

        void onConnected();

        void onDisconnected();

    }
}
