/*
 * Checks how a Firebase push is routed. NotificationReceiver starts ReceiverHandler, which is
 * moved to the foreground through ForegroundEnablingService and reads the payload. Depending on
 * the screen in front, it reloads an open chat, leaves the home screen alone, or saves the ids in
 * UserPreferences and starts the order list. Tapping the posted notification starts OpenedHandler.
 * Robolectric only records started services, so push and tapNotification run each hop by hand.
 * Every test begins signed in with order 900 accepted.
 */
package co.brivedex.omidcomputer.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import co.brivedex.omidcomputer.JobTest;
import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.features.main.ChatActivity;
import co.brivedex.omidcomputer.features.main.MainActivity;
import co.brivedex.omidcomputer.features.main.order.OrderListActivity;
import com.google.firebase.messaging.RemoteMessage;
import common.app.base.storage.UserPreferences;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Which screen or broadcast a push leads to, by its payload and the screen in front. */
public class PushTest extends JobTest {

    @Before
    public void signedInWithAnAcceptedOrder() {
        // The handler parses the push on the AsyncTask's thread: run it at once; answers arrive on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Answers are scheduled on the main looper, so idle() is what delivers them.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        signIn("09121111111");
        order(900, "09121111111");
        // Acceptance assigns a worker. workerReply throws without one.
        server.workerAccept(900);
    }

    @Test
    public void workerReplyReloadsOpenChatAndHomeInFrontIsOnlyTold() {
        // The chat is opened as the app opens it: the order id as a string "id" extra, with a
        // "key" extra.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("id", "900").putExtra("key", "علی کاردان")).setup();
        idle();
        server.workerReply(900, "در راه هستم");
        // A message_id push for the open order makes the chat reload and show the stored reply.
        push(Map.of("message_id", "900"));
        assertTrue(texts(chat.get()).contains("در راه هستم"));

        // Paused and stopped, the chat is no longer in front, so the following pushes meet the
        // home screen.
        chat.pause().stop();
        MainActivity main = launch(MainActivity.class);
        push(Map.of("message_id", "900"));
        push(Map.of("request_id", "900", "status", "47"));
        // With the home screen in front, neither push starts a screen or saves a message id.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(main.isFinishing());
        assertNull(new UserPreferences(app).getString("messagePopupId"));
    }

    @Test
    public void inBackgroundIdsAreSavedAndTheOrderListOpensThenHomeOpensItOnce() {
        UserPreferences store = new UserPreferences(app);
        push(Map.of("request_id", "900", "status", "44"));
        // With nothing in front, the push starts the order list from the app context and saves its
        // request id and status.
        assertEquals(OrderListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("900", store.getString("popupRequestId"));
        assertEquals("44", store.getString("popupStatus"));
        push(Map.of("message_id", "900"));
        assertEquals(OrderListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("900", store.getString("messagePopupId"));

        // Home opens the order list once for the saved message id, and clears the saved ids.
        MainActivity main = launch(MainActivity.class);
        // The home screen follows the saved message id into the order list once and clears both
        // saved ids. The second launch therefore starts nothing.
        follow(main, OrderListActivity.class);
        assertNull(store.getString("messagePopupId"));
        assertNull(store.getString("popupRequestId"));
        main = launch(MainActivity.class);
        assertNull(shadowOf(main).getNextStartedActivity());

        // An empty payload starts no handler.
        Robolectric.buildService(NotificationReceiver.class).create().get().onMessageReceived(new RemoteMessage(Map.of()));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void tappedNotificationOpensTheChatOrTheOrderList() {
        push(Map.of("message_id", "900"));
        // Drops the order-list start the push caused, so the next started activity comes from the
        // tap.
        shadowOf(app).clearNextStartedActivities();
        tapNotification();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The tapped message notification leads through the home screen to the chat of order 900.
        assertEquals("900", follow(launch(MainActivity.class, home), ChatActivity.class).getIntent().getStringExtra("id"));

        push(Map.of("request_id", "900", "status", "44"));
        shadowOf(app).clearNextStartedActivities();
        tapNotification();
        assertEquals(OrderListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The status notification opens the order list once and nothing more.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Taps the push's notification (titled with the app's name), as the system does: its intent starts its handler. */
    private void tapNotification() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Only notifications titled with the app name count, and exactly one must be posted.
        List<Notification> posted = shadowOf(manager).getAllNotifications().stream().filter(notification ->
                app.getString(R.string.app_name).equals(notification.extras.getString(Notification.EXTRA_TITLE))).toList();
        assertEquals(1, posted.size());
        assertTrue("its channel shows it",
                manager.getNotificationChannel(posted.get(0).getChannelId()).getImportance() > NotificationManager.IMPORTANCE_NONE);
        try {
            // Sending the content intent is what the system does on a tap. A canceled intent fails
            // the test.
            posted.get(0).contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        // Clearing the notifications keeps the one-notification check true for the next push's
        // tap.
        manager.cancelAll();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(OpenedHandler.class.getName(), started.getComponent().getClassName());
        // Runs OpenedHandler's start with flags 0 and start id 1.
        Robolectric.buildService(OpenedHandler.class, started).create().startCommand(0, 1);
        // Clears the started services so the next push's checks read only that push's services.
        shadowOf(app).clearStartedServices();
        idle();
    }

    /** Hands a push to NotificationReceiver as Firebase would, then runs the handler service it starts. */
    private void push(Map<String, String> data) {
        Robolectric.buildService(NotificationReceiver.class).create().get().onMessageReceived(new RemoteMessage(data));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ReceiverHandler.class.getName(), started.getComponent().getClassName());
        // The handler is started with the intent the receiver sent.
        ReceiverHandler handler = Robolectric.buildService(ReceiverHandler.class, started).create().startCommand(0, 1).get();
        // The helper its start calls on puts it in the foreground with a notification on a channel that exists.
        assertEquals(ForegroundEnablingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The helper service is run by hand. The handler's last foreground notification must then
        // use a channel that exists.
        Robolectric.buildService(ForegroundEnablingService.class).create().startCommand(0, 1);
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(
                shadowOf(handler).getLastForegroundNotification().getChannelId()));
        shadowOf(app).clearStartedServices();
        // Drains the main looper so the handler's results reach screens and preferences before the
        // test checks them.
        idle();
    }
}
