/*
 * Checks the chat with a worker, opened from an order's detail screen. The test seeds an order, a
 * worker who accepted it and two worker replies on the server, then reads the thread, sends a
 * message and tries an empty send.
 */
package co.brivedex.omidcomputer.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import co.brivedex.omidcomputer.JobTest;
import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.features.main.order.DetailOrderActivity;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.junit.Test;
import stubs.backend.State;

/** Chat with the worker (the pushes: PushTest). */
public class ChatJobTest extends JobTest {

    @Test
    public void chatShowsThreadSendsTypedMessageAndRefusesEmptyOne() {
        // Answers come back on the main looper, as in the app (the first one after onCreate has set the list up).
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        signIn("09121111111");
        State.Order order = order(900, "09121111111");
        // Accepting the order is what fills order.worker, which is read just below.
        server.workerAccept(900);
        server.workerReply(900, "سلام، درخواست شما را دیدم");
        server.workerReply(900, "فردا ساعت ده می‌آیم");
        String worker = order.worker.get("last_name").getAsString();

        // The id extra picks the seeded order 900.
        DetailOrderActivity detail = launch(DetailOrderActivity.class, new Intent(app, DetailOrderActivity.class).putExtra("id", 900).putExtra("state", "0"));
        click(detail.findViewById(R.id.txtChat));
        ChatActivity chat = follow(detail, ChatActivity.class);
        String seen = texts(chat);
        assertTrue(seen, seen.contains("(" + worker + ")"));
        int first = seen.indexOf("سلام، درخواست شما را دیدم");
        // The two replies must appear in the order they were sent.
        assertTrue(seen, first >= 0 && first < seen.indexOf("فردا ساعت ده می‌آیم"));

        EditText box = chat.findViewById(R.id.edt_chatbox);
        box.setText("لطفا زودتر بیایید");
        click(chat.findViewById(R.id.img_send));
        // Index 2 follows the two worker replies, so the typed message must be the third one
        // stored.
        State.Message sent = order.messages.get(2);
        assertEquals("user", sent.sender);
        assertEquals("لطفا زودتر بیایید", sent.message);
        assertTrue(texts(chat).contains("لطفا زودتر بیایید"));
        assertEquals("", box.getText().toString());
        // After the send finishes, both loaders are hidden and the send button is visible again.
        assertEquals("the loaders go and the send button is back", View.GONE, chat.findViewById(R.id.LoadingChat).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.LoadingView).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.img_send).getVisibility());

        // With the box now empty, the click must set an animation and store no fourth message,
        // even after the looper has run.
        chat.findViewById(R.id.img_send).performClick();
        assertNotNull(chat.findViewById(R.id.img_send).getAnimation());
        idle();
        assertEquals(3, order.messages.size());
    }
}
