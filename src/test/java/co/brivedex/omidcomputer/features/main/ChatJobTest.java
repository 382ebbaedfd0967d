package co.brivedex.omidcomputer.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import co.brivedex.omidcomputer.JobTest;
import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.features.main.order.DetailOrderActivity;
import org.junit.Test;
import stubs.backend.State;

public class ChatJobTest extends JobTest {

    @Test
    public void chatShowsThreadSendsAndRejectsEmpty() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        signIn("09121111111");
        State.Order order = new State.Order();
        order.id = 900;
        order.user = server.user("09121111111");
        order.created_at = State.now();
        server.orders.add(order);
        server.workerAccept(900);
        server.workerReply(900, "سلام، فردا ساعت ده می‌آیم");

        Intent intent = new Intent(app, DetailOrderActivity.class).putExtra("id", 900).putExtra("title", "x").putExtra("state", "39");
        DetailOrderActivity detail = launch(DetailOrderActivity.class, intent);
        System.out.println(texts(detail));
        click(detail.findViewById(R.id.txtChat));
        ChatActivity chat = follow(detail, ChatActivity.class);
        System.out.println("CHAT: " + texts(chat));
        ((EditText) chat.findViewById(R.id.edt_chatbox)).setText("لطفا زودتر بیایید");
        click(chat.findViewById(R.id.img_send));
        System.out.println("CHAT2: " + texts(chat));
        System.out.println("MSGS: " + order.messages.size());
    }
}
