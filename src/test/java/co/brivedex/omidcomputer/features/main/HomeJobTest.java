package co.brivedex.omidcomputer.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import co.brivedex.omidcomputer.JobTest;
import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.features.main.order.PriceListActivity;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeJobTest extends JobTest {

    private static final String MOBILE = "09121111111";

    @Test
    public void homeShowsSlidesCategoriesDrawerPricesAndInvite() {
        signIn(MOBILE);
        server.user(MOBILE).first_name = "علی";
        server.user(MOBILE).balance = 250000;
        MainActivity main = launch(MainActivity.class);
        settle();
        assertNull("nothing to rate, nothing opens", shadowOf(main).getNextStartedActivity());
        String home = texts(main);
        for (String shown : new String[]{"متخصص به خانه شما می‌آید", "مودم و وای‌فای", "تعمیر کامپیوتر", "شبکه", "نصب نرم‌افزار"}) {
            assertTrue(home, home.contains(shown));
        }

        click(main.findViewById(R.id.toolbar_menu));
        String drawer = texts(main);
        System.out.println(drawer);
        assertTrue(drawer, drawer.contains("علی کاربر"));
        assertTrue(drawer, drawer.contains("250,000 ( ریال )"));

        click(main.findViewById(R.id.priceListItem));
        ListView categories = ShadowDialog.getLatestDialog().findViewById(R.id.lvCategory);
        assertEquals(3, categories.getCount());
        shadowOf(categories).performItemClick(1);
        idle();
        PriceListActivity prices = follow(main, PriceListActivity.class);
        String list = texts(prices);
        System.out.println(list);
        assertTrue(list, list.contains("راه‌اندازی مودم و وای‌فای") && list.contains("350,000 ریال"));
        assertTrue(list, list.contains("کابل‌کشی شبکه") && list.contains("60,000 ریال"));
        assertFalse(list, list.contains("نصب ویندوز"));

        click(main.findViewById(R.id.suggestItem));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(server.data.get("invite_text").getAsString() + " " + server.user(MOBILE).my_reagent_code,
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
