/*
 * Covers the home screen after sign-in: the slides and categories loaded from the server, the
 * drawer header, the price list reached through a category dialog, and the invite share. Other
 * tests cover a category with no services, and a network loss and return that reloads data changed
 * on the server meanwhile. The last test also checks that pausing, resuming and destroying the
 * home screen leaves no duplicate popup receiver, no connectivity receiver and no new Timer thread
 * running. settle() runs the home screen's two delayed loads before anything is read.
 */
package co.brivedex.omidcomputer.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.brivedex.omidcomputer.JobTest;
import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.features.main.order.PriceListActivity;
import co.brivedex.omidcomputer.utils.ConnectivityReceiver;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.util.Set;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The home screen, its drawer, the price list and inviting friends (the forced rating: RateJobTest). */
public class HomeJobTest extends JobTest {

    private static final String MOBILE = "09121111111";

    @Test
    public void homeShowsSlidesCategoriesDrawerPricesAndInvite() {
        signIn(MOBILE);
        server.user(MOBILE).first_name = "علی";
        server.user(MOBILE).balance = 250000;
        MainActivity main = launch(MainActivity.class);
        // The loads are staggered, so the screen is read only after settle() has run them.
        settle();
        assertNull("nothing to rate, nothing opens", shadowOf(main).getNextStartedActivity());
        String home = texts(main);
        // These titles come from the server's slides and categories.
        for (String shown : new String[]{"تعمیر در محل", "راه‌اندازی شبکه", "تعمیر کامپیوتر", "شبکه", "نصب نرم‌افزار"}) {
            assertTrue(home, home.contains(shown));
        }
        assertEquals("the loading indicator goes once loaded", View.GONE, main.Loading.getVisibility());
        // the drawer's slide-in is not run here (no frames are drawn), so its header is read directly
        assertEquals("علی کاربر", this.<TextView>view(main, R.id.profileText).getText().toString());
        // The balance 250000 is shown with grouping separators as 250,000, followed by the
        // currency label.
        assertEquals("250,000 ( ریال ) ", this.<TextView>view(main, R.id.walletPriceText).getText().toString());

        click(view(main, R.id.priceListItem));
        ListView categories = ShadowDialog.getLatestDialog().findViewById(R.id.lvCategory);
        // The dialog lists three categories, and item 1 (the second) is opened.
        assertEquals(3, categories.getCount());
        shadowOf(categories).performItemClick(1);
        PriceListActivity prices = follow(main, PriceListActivity.class);
        String list = texts(prices);
        // Each service shows its title, description and price on separate lines; a service absent
        // from this category must not show.
        assertTrue(list, list.contains("راه‌اندازی مودم و وای‌فای\nتنظیم مودم و شبکه بی‌سیم.\n350,000 ریال") && list.contains("کابل‌کشی شبکه\nکابل‌کشی و نصب سوکت.\n60,000 ریال"));
        assertFalse(list, list.contains("نصب ویندوز"));

        click(view(main, R.id.suggestItem));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the server's invite text, one space, then the user's own referral
        // code.
        assertEquals(server.data.get("invite_text").getAsString() + " " + server.user(MOBILE).my_reagent_code,
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse("no wait dialog is left behind", ShadowDialog.getLatestDialog().isShowing());

        // TestScheduler holds the io work until triggerActions, so pause and resume happen while
        // the load is still pending.
        TestScheduler loading = new TestScheduler(); // left while the list loads, and back
        RxJavaPlugins.setIoSchedulerHandler(s -> loading);
        PriceListActivity back = Robolectric.buildActivity(PriceListActivity.class, prices.getIntent()).setup().pause().resume().get();
        loading.triggerActions();
        idle();
        // After the late load completes, the text must equal the first visit's, so nothing is lost
        // or shown twice.
        assertEquals(list, texts(back));
    }

    @Test
    public void categoryWithoutServicesLeavesThePriceListBare() {
        signIn(MOBILE);
        // Replaces all categories with one that has no services.
        server.data.add("categories", new JsonArray());
        server.data.getAsJsonArray("categories").add(category(9, "پشتیبانی"));
        MainActivity main = launch(MainActivity.class);
        settle();
        click(view(main, R.id.priceListItem));
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvCategory)).performItemClick(0);
        PriceListActivity prices = follow(main, PriceListActivity.class);
        assertEquals("no services, no price card", View.GONE, view(prices, R.id.cardPrice).getVisibility());
    }

    @Test
    public void networkLossIsToldAndItsReturnReloads() throws InterruptedException {
        signIn(MOBILE);
        // Threads that existed before the screen are noted, so only timers this screen starts are
        // checked at the end.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        settle();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network and broadcasting the loss should give the no-internet toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        idle();
        assertEquals("عدم دسترسی به اینترنت !", ShadowToast.getTextOfLatestToast());

        // Data is changed on the server while offline, so seeing it after reconnecting shows the
        // return triggered a reload.
        server.data.getAsJsonArray("categories").add(category(4, "پشتیبانی"));
        server.user(MOBILE).first_name = "علی";
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, ConnectivityManager.TYPE_WIFI));
        idle();
        assertTrue(texts(main), texts(main).contains("پشتیبانی"));
        assertEquals("علی کاربر", this.<TextView>view(main, R.id.profileText).getText().toString());

        // a resume adds no second popup receiver; once left, the screen holds no receiver and no slider timer
        LocalBroadcastManager popups = LocalBroadcastManager.getInstance(app);
        popups.sendBroadcastSync(new Intent("MainBroadcast"));
        long heard = popupsHeard();
        home.pause().resume();
        popups.sendBroadcastSync(new Intent("MainBroadcast"));
        // Each broadcast adds one log line per listening receiver, so with N receivers the count
        // goes from N to 2N; a second receiver added on resume would push it higher.
        assertEquals(2 * heard, popupsHeard());
        home.pause().stop().destroy();
        assertTrue("no connectivity receiver left", shadowOf(app).getRegisteredReceivers().stream().noneMatch(r -> r.broadcastReceiver instanceof ConnectivityReceiver));
        // Only new threads named Timer-, the name java.util.Timer gives its threads, are checked;
        // each gets one second to end after destroy.
        for (Thread timer : Thread.getAllStackTraces().keySet()) {
            if (before.contains(timer) || !timer.getName().startsWith("Timer-")) continue;
            timer.join(1000);
            assertFalse(timer.getName(), timer.isAlive());
        }
    }

    /**
     * Builds a category in the shape the server's categories array holds: an id, a parent_id of 0
     * and a title.
     */
    private static JsonObject category(int id, String title) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("parent_id", 0);
        c.addProperty("title", title);
        return c;
    }

    /** Popup broadcasts heard so far by home screens' receivers (earlier tests' screens may still listen). */
    private static long popupsHeard() {
        // Counts this tag's log lines that start with the popup request id prefix, one per
        // broadcast heard by a receiver.
        return ShadowLog.getLogsForTag("MainActivity").stream().filter(l -> l.msg.startsWith("popupRequestId:=====")).count();
    }

    /**
     * The return type is inferred from the caller, so no cast is needed at each lookup.
     */
    private <V extends View> V view(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /** Runs the home screen's staggered loads (150 ms + 150 ms after start). */
    private void settle() {
        // 300 ms covers both delayed loads of 150 ms each.
        idleFor(300);
    }
}
