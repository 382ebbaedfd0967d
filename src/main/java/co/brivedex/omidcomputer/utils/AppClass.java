/*
 * Application subclass that sets up process-wide services once in onCreate. It holds two pieces of
 * static shared state: one EventBus instance and a map of boolean flags keyed by page name. Crash
 * reporting, push messaging auto-init, Stetho, default fonts and the crash screen are all
 * configured before any activity starts. Other code reaches the shared state through the static
 * methods, which depend on onCreate having run.
 */
package co.brivedex.omidcomputer.utils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.customview.CustomTextView;
import co.brivedex.omidcomputer.customview.TypefaceTextView;
import co.brivedex.omidcomputer.features.general.ForceCloseActivity;
import co.brivedex.omidcomputer.features.general.splash.SplashActivity;
import co.brivedex.omidcomputer.model.EventBus;

import com.facebook.stetho.Stetho;
import com.google.firebase.messaging.FirebaseMessaging;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class AppClass extends MultiDexApplication {

    /**
     * Created in onCreate, so getModel returns null before that; afterwards the same instance is
     * shared by every caller in the process.
     */
    private static EventBus model;
    // Per-page flags, keyed by page name ("Main", "Chat")
    private static HashMap<String, Boolean> pageStates = new HashMap<>();
    public static EventBus getModel() {
        return model;
    }
    public static void disableFlag(String page) {
        pageStates.put(page, false);
    }
    public static void enableFlag(String page) {
        pageStates.put(page, true);
    }
    /**
     * The page must have been set first; onCreate sets "Main" and "Chat". For any other name, get
     * returns null, and unboxing that to boolean throws a NullPointerException.
     */
    public static boolean isFlagEnabled(String page) {
        return pageStates.get(page);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Crashlytics reporting starts before the remaining setup steps run.
        Fabric.with(this, new Crashlytics());

        MultiDex.install(this);
        model = new EventBus();
        pageStates.put("Main", false);
        pageStates.put("Chat", false);

        // With auto-init on, Firebase Messaging sets itself up at startup without an explicit
        // request.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        Stetho.initializeWithDefaults(this);

        // Text defaults to fonts/sans.ttf, and a view can choose another font through the fontPath
        // attribute; TypefaceTextView gets its font through setTypeface, and CustomTextView takes
        // its style from textFieldStyle.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/sans.ttf")
                .setFontAttrId(R.attr.fontPath)
                .addCustomViewWithSetTypeface(TypefaceTextView.class)
                .addCustomStyle(CustomTextView.class, R.attr.textFieldStyle)
                .build()
        );

        // In the background a crash stays silent. In the foreground, ForceCloseActivity shows the
        // details with a restart button that opens SplashActivity. A second crash within 3000 ms
        // of the last one does not show this screen again.
        CaocConfig.Builder crashConfig = CaocConfig.Builder.create();
        crashConfig.backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT);
        crashConfig.enabled(true);
        crashConfig.logErrorOnRestart(false);
        crashConfig.showErrorDetails(true);
        crashConfig.showRestartButton(true);
        crashConfig.minTimeBetweenCrashesMs(3000);
        crashConfig.errorDrawable(R.drawable.error);
        crashConfig.restartActivity(SplashActivity.class);
        crashConfig.errorActivity(ForceCloseActivity.class);
        crashConfig.apply();

    }


}
