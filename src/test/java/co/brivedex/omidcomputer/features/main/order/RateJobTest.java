/*
 * Drives the order-rating screen against the in-memory backend. finishedOrder puts an order at
 * status 47, and the backend's must-have-comment call reports any unrated order of the user at
 * status 46 or 47. Because of that, the home screen hands over to the rating screen. The first
 * test fills every rate row and a comment, then checks what the backend stored. The second checks
 * that a rated order shows its stored stars without the submit layer, and that choosing "next
 * time" goes home without rating.
 */
package co.brivedex.omidcomputer.features.main.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.omidcomputer.JobTest;
import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.features.main.MainActivity;
import java.util.Map;
import org.junit.Test;
import stubs.backend.State;

/** Rate a finished order. */
public class RateJobTest extends JobTest {

    /**
     * Passes the backend's 09-plus-nine-digits check, and finishedOrder uses it so every order
     * belongs to the signed-in user.
     */
    private static final String MOBILE = "09122222222";

    /** Starts where the app forces the rating: the home screen, with a finished order not yet rated. */
    @Test
    public void rateAFinishedOrder() {
        signIn(MOBILE);
        State.Order order = finishedOrder(901);
        // The home screen must start the rating screen by itself, because the unrated order at
        // status 47 blocks continuing.
        RateServiceActivity rate = follow(launch(MainActivity.class), RateServiceActivity.class);
        String seen = texts(rate);
        // 7654321 is the tracking code that finishedOrder sets. Passing the whole screen text as
        // the message shows what was rendered if the check fails.
        assertTrue(seen, seen.contains("لپ‌تاپ") && seen.contains("7654321") && seen.contains("کیفیت کار"));
        assertEquals(View.VISIBLE, rate.findViewById(R.id.layer_next).getVisibility());

        RecyclerView rows = rate.findViewById(R.id.rvRateList);
        // The rows follow the catalogue's rate_items, which the backend lists in full for any
        // order.
        assertEquals(3, rows.getChildCount());
        // stars[k] goes to row k. The backend stores ratings by rate_item_id, so row 0 becomes
        // item 1 with 5, row 1 becomes item 2 with 3, and row 2 becomes item 3 with 1.
        float[] stars = {5, 3, 1};
        for (int k = 0; k < 3; k++) {
            ((RatingBar) rows.getChildAt(k).findViewById(R.id.ratingRate)).setRating(stars[k]);
        }
        ((EditText) rate.findViewById(R.id.edtDesc)).setText("کار تمیز بود");
        click(rate.findViewById(R.id.txtRegRate));

        assertTrue(order.rated);
        assertEquals(Map.of(1, 5, 2, 3, 3, 1), order.rates);
        assertEquals("کار تمیز بود", order.user_comment_after_done);
        assertTrue(texts(rate), texts(rate).contains("امتیاز شما ثبت شد"));
        // Once the order is rated, must-have-comment allows continuing, so the home screen it
        // returns to starts no other screen.
        MainActivity main = follow(rate, MainActivity.class);
        assertNull("the rating is no longer forced", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void ratedOrderHidesSubmitAndNextTimeLeavesUnrated() {
        signIn(MOBILE);
        State.Order rated = finishedOrder(902);
        // The rating is written straight into backend state, so the screen's my/rate request
        // reports is_you_rated 1 with these stars.
        rated.rates.put(1, 4);
        rated.rates.put(2, 2);
        rated.rates.put(3, 5);
        rated.rated = true;
        RateServiceActivity screen = open(rated);
        assertEquals(View.GONE, screen.findViewById(R.id.layer_next).getVisibility());
        RecyclerView rows = screen.findViewById(R.id.rvRateList);
        // Row 1 is item 2, stored as 2. The delta of 0 requires the exact value.
        assertEquals(2f, ((RatingBar) rows.getChildAt(1).findViewById(R.id.ratingRate)).getRating(), 0f);

        State.Order unrated = finishedOrder(903);
        screen = open(unrated);
        // Leaving through "next time" posts no rating, so order 903 stays unrated.
        click(screen.findViewById(R.id.txtNextTime));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(unrated.rated);
    }

    /** Opened as the home screen opens it: the order id as the "id" extra. */
    private RateServiceActivity open(State.Order order) {
        // The id is sent as an int extra.
        return launch(RateServiceActivity.class, new Intent(app, RateServiceActivity.class).putExtra("id", order.id));
    }

    /**
     * Builds an order for MOBILE and moves it to status 47, the worker's finish. The fixed
     * tracking code is what the rating screen is expected to show.
     */
    private State.Order finishedOrder(int id) {
        State.Order order = order(id, MOBILE);
        order.tracking_code = 7654321;
        order.created_at = State.now();
        server.workerFinish(id);
        return order;
    }
}
