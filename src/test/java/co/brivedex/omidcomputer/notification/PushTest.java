package co.brivedex.omidcomputer.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import co.brivedex.omidcomputer.JobTest;
import co.brivedex.omidcomputer.features.main.ChatActivity;
import co.brivedex.omidcomputer.features.main.MainActivity;
import co.brivedex.omidcomputer.features.main.order.OrderListActivity;
import com.google.firebase.messaging.RemoteMessage;
import common.app.base.storage.ProgressDialog2;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Issue 16: which screen or broadcast a push leads to, by its payload and the screen in front. */
public class PushTest extends JobTest {

    @Before
    public void signedInWithAnAcceptedOrder() {
        // The handler parses the push on the AsyncTask's thread: run it at once; answers arrive on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        signIn("09121111111");
        order(900, "09121111111");
        server.workerAccept(900);
    }

    @Test
    public void workerReplyReloadsOpenChatAndLeadsFromHomeToIt() {
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("id", "900").putExtra("key", "علی کاردان")).setup();
        idle();
        server.workerReply(900, "در راه هستم");
        push(Map.of("message_id", "900"));
        assertTrue(texts(chat.get()).contains("در راه هستم"));

        chat.pause().stop();
        MainActivity main = launch(MainActivity.class);
        server.workerReply(900, "رسیدم، در را باز کنید");
        push(Map.of("message_id", "900"));
        ChatActivity opened = follow(main, ChatActivity.class);
        assertTrue(texts(opened).contains("رسیدم، در را باز کنید"));
    }

    @Test
    public void inBackgroundIdsAreSavedAndTheirScreenOpensWithHomeInFrontOnlyTold() {
        ProgressDialog2 store = new ProgressDialog2(app);
        push(Map.of("request_id", "900", "status", "44"));
        assertEquals(OrderListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("900", store.getString("popupRequestId"));
        assertEquals("44", store.getString("popupStatus"));
        push(Map.of("message_id", "900"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Home opens the chat of the saved request id once, and clears the saved ids.
        MainActivity main = launch(MainActivity.class);
        assertEquals("900", follow(main, ChatActivity.class).getIntent().getStringExtra("id"));
        assertNull(store.getString("serviceRequestId"));
        assertNull(store.getString("popupRequestId"));
        main = launch(MainActivity.class);

        push(Map.of("request_id", "900", "status", "47"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(main.isFinishing());

        Robolectric.buildService(NotificationReceiver.class).create().get().onMessageReceived(new RemoteMessage(Map.of()));
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** Hands a push to NotificationReceiver as Firebase would, then runs the handler service it starts. */
    private void push(Map<String, String> data) {
        Robolectric.buildService(NotificationReceiver.class).create().get().onMessageReceived(new RemoteMessage(data));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ReceiverHandler.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(ReceiverHandler.class, started).create().startCommand(0, 1);
        shadowOf(app).clearStartedServices();
        idle();
    }
}
