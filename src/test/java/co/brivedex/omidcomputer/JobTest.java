package co.brivedex.omidcomputer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.model.LocationInfo;
import co.brivedex.omidcomputer.model.ServiceOrderRequest;
import co.brivedex.omidcomputer.model.StringHolder;
import co.brivedex.omidcomputer.utils.ApiConfig;
import common.app.base.storage.UserPreferences;
import core.mvp.base.network.ApiClient;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.backend.BackendStub;
import stubs.backend.State;

/**
 * Runs a job against the backend stand-in: calls are made and answered at once (Rx on the calling thread), screens
 * are followed as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected BackendStub server;
    protected Application app;

    @Before
    public void startBackend() {
        server = BackendStub.start();
        // Set before any client is built, since ApiClient reads it at build time.
        ApiConfig.baseUrl = server.baseUrl();
        // Both schedulers on the calling thread: a call is made and answered before click()
        // returns. A test may swap the main handler; both are reset after each test.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECEIVE_SMS);
    }

    @After
    public void stopBackend() {
        // Lets a snackbar still on screen time out now: the snackbar queue outlives the test and would hold the next
        // test's snackbars back.
        idleFor(5000);
        server.stop();
        // Reset so that the next test starts from the default schedulers before setting its own.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Signs a user in without the SMS screens: the token the stand-in issues is stored as the app stores it. */
    protected void signIn(String mobile) {
        StringHolder token = new StringHolder();
        token.setValue(server.issueToken(mobile, "کاربر"));
        // Stored only: a client built before this call carries no token, so sign in before
        // building one.
        new UserPreferences(app).save(token);
    }

    /** An order of the user's that the stand-in holds (category 11), for the worker's side to act on. */
    protected State.Order order(int id, String mobile) {
        State.Order order = new State.Order();
        order.id = id;
        order.user = server.user(mobile);
        order.category_id = 11;
        server.orders.add(order);
        return order;
    }

    /** An order of service 101 at a new address, made as the app makes it (signed in): its request id. */
    protected int placeOrder(String mobile, int providerId) {
        // Sign in first: the client reads the token once, when it is built here.
        ApiInterface api = ApiClient.getClient(app).create(ApiInterface.class);
        api.addNewAddress(LocationInfo.create("", "مشهد، خیابان امام، پلاک ۱۰", 0, 1, "05100000000", 36.29, 59.61)).blockingFirst();
        ServiceOrderRequest request = new ServiceOrderRequest();
        request.setUrgent(1);
        request.setProviderId(providerId);
        // Takes the user's first address, which is the one just added only when the user had none
        // before.
        request.setAddressId(server.user(mobile).addresses.get(0).id);
        request.setServices(Collections.singletonList(new ServiceOrderRequest.ServiceItem(101, 1)));
        return api.requestService(request).blockingFirst().getResults().getRequest_id();
    }

    /** The requests the stand-in logged while {@code action} ran. */
    protected static String requestsDuring(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush puts each line in the buffer at once; output from any thread during the action
        // lands here too.
        System.setOut(new PrintStream(log, true));
        try {
            action.run();
        } finally {
            // Restored even when the action throws.
            System.setOut(out);
        }
        // Keeps only the lines that start with [backend]: "[backend] a\nother\n[backend] b\n"
        // becomes "[backend] a\n[backend] b\n".
        return log.toString().replaceAll("(?m)^(?!\\[backend\\]).*\\R?", "");
    }

    protected void idle() {
        // Runs only what is due now; the looper's clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper on through what the screen posted for the next {@code millis} ms (its clock is not real). */
    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume; idle then runs what those
        // posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    protected <T extends Activity> T launch(Class<T> screen) {
        // An intent naming only the class, with no extras.
        return launch(screen, new Intent(app, screen));
    }

    /** The screen that {@code from} started next, started as the system would start it. */
    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        // The intent is taken off the queue, so each started screen can be followed once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return launch(screen, next);
    }

    protected void click(View view) {
        // The listener runs at once; idle then runs what it posted.
        view.performClick();
        idle();
    }

    /** Every text on the screen, joined, to look for what the user sees. */
    protected static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An EditText is a TextView, so typed input is collected too.
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
