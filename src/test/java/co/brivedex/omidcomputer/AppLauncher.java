package co.brivedex.omidcomputer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.provider.CaocInitProvider;
import co.brivedex.omidcomputer.features.general.splash.SplashActivity;
import co.brivedex.omidcomputer.utils.ApiConfig;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import stubs.backend.BackendStub;

/**
 * Starts the app as its host would: the backend stand-in on 127.0.0.1, the app pointed at it, SplashActivity
 * launched with the permissions a user grants, the main looper run, and each screen the app reaches printed
 * (the last one also saved as target/screen.png). Not a test: run it with {@code mvn -q test -Dtest=AppLauncher}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * Runs the class through JUnit so that Robolectric's runner sets up the Android environment;
     * the exit code is 0 only when the run passed.
     */
    public static void main(String[] args) {
        // Set before runClasses, since the runner reads it when it starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        BackendStub server = BackendStub.start();
        // Set before the first screen is built: ApiClient reads baseUrl each time it builds a
        // client.
        ApiConfig.baseUrl = server.baseUrl();
        System.out.println("backend stand-in: " + server.baseUrl());
        // Granted up front, as a user would, so no permission request holds the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECEIVE_SMS);
        // Android creates the manifest's providers at process start; Robolectric only when asked, so the crash
        // library's provider, which installs its handler and counts started screens, is created here first.
        Robolectric.setupContentProvider(CaocInitProvider.class,
                "co.brivedex.omidcomputer.customactivityoncrashinitprovider");
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        try {
            while (screen != null) {
                Intent next = null;
                // Waits up to 3 s of real time for this screen to start another; if none is
                // started by then, the walk ends after this screen.
                for (long end = System.currentTimeMillis() + 3000; next == null && System.currentTimeMillis() < end; ) {
                    // the app's clock moves with the real one, so its delayed work runs too
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                    next = shadowOf(screen).getNextStartedActivity();
                    // The real sleep lets work on other threads post back between looper runs.
                    Thread.sleep(20);
                }
                print(screen);
                // No next intent, or one with no component, ends the walk.
                screen = next == null || next.getComponent() == null ? null
                        : (Activity) Robolectric.buildActivity(
                                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                                .setup().get();
            }
        } finally {
            server.stop();
        }
    }

    private static void print(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        System.out.println("=== " + screen.getClass().getName() + " ===");
        dump(root, 1);
        // Drawn at the decor view's laid-out size; a root never laid out (0 by 0) makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Path from -Dscreenshot, else target/screen.png; each screen overwrites it, so the last
        // one stays.
        try (OutputStream out = new FileOutputStream(System.getProperty("screenshot", "target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void dump(View view, int depth) {
        // Hidden views (GONE or INVISIBLE) are skipped with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        // Two spaces per level; the root, at depth 1, is already indented by two.
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), depth + 1);
            }
        }
    }
}
