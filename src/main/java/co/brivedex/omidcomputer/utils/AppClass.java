package co.brivedex.omidcomputer.utils;

import c.n.b_2;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.customview.CustomTextView;
import co.brivedex.omidcomputer.customview.TypefaceTextView;
import co.brivedex.omidcomputer.features.general.ForceCloseActivity;
import co.brivedex.omidcomputer.features.general.splash.SplashActivity;
import co.brivedex.omidcomputer.model.EventBus;

import com.facebook.stetho.Stetho;

import f.b.a.a;

import g.a.a.a.c_2;

import java.util.HashMap;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class AppClass extends b_2 {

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
    public static boolean isFlagEnabled(String page) {
        return pageStates.get(page);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        c_2.a(this, new a());

        c.n.a.d(this);
        model = new EventBus();
        pageStates.put("Main", false);
        pageStates.put("Chat", false);

        com.google.firebase.messaging.a.a().a(true);

        Stetho.initializeWithDefaults(this);

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/sans.ttf")
                .setFontAttrId(R.attr.fontPath)
                .addCustomViewWithSetTypeface(TypefaceTextView.class)
                .addCustomStyle(CustomTextView.class, R.attr.textFieldStyle)
                .build()
        );

        d.a.a.h.a.a_2 crashConfig = d.a.a.h.a.a_2.b();
        crashConfig.a(0);
        crashConfig.a(true);
        crashConfig.b(false);
        crashConfig.c(true);
        crashConfig.d(true);
        crashConfig.b(3000);
        crashConfig.a(Integer.valueOf(R.drawable.error));
        crashConfig.b(SplashActivity.class);
        crashConfig.a(ForceCloseActivity.class);
        crashConfig.a();

    }


}
