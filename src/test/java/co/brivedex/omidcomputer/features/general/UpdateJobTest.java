package co.brivedex.omidcomputer.features.general;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.provider.CaocInitProvider;
import co.brivedex.omidcomputer.JobTest;
import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.features.general.login.LoginActivity;
import co.brivedex.omidcomputer.features.general.splash.SplashActivity;
import co.brivedex.omidcomputer.features.main.MainActivity;
import com.google.gson.JsonObject;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Offer an app update at start, and show the crash screen. */
public class UpdateJobTest extends JobTest {

    private File apk;
    private JsonObject version;

    @Before
    public void newerVersion() {
        apk = new File(Environment.getExternalStorageDirectory(), "download/DownloadAPK.apk");
        version = server.data.getAsJsonObject("app").getAsJsonObject("android");
        version.addProperty("last_version", "3");
        // DownloadApkTask runs where it is executed, so its result is posted before the click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void startOffersTheUpdateNoGoesOnYesDownloadsOrOpensTheStore() {
        SplashActivity splash = launch(SplashActivity.class);
        assertEquals(splash.getString(R.string.update), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(shadowOf(splash).getNextStartedActivity());
        answer(DialogInterface.BUTTON_NEGATIVE);
        follow(splash, LoginActivity.class);

        // The stand-in's file is not signed like the app: it is downloaded, checked, and deleted, and the start goes
        // on with the error shown.
        splash = launch(SplashActivity.class);
        answer(DialogInterface.BUTTON_POSITIVE);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && !progress.isShowing());
        assertTrue(apk.getParentFile().isDirectory() && !apk.exists());
        follow(splash, LoginActivity.class);
        assertTrue(texts(splash), texts(splash).contains(splash.getString(R.string.serverErorr)));

        version.addProperty("market_link", "https://cafebazaar.ir/app/co.brivedex.omidcomputer");
        splash = launch(SplashActivity.class);
        answer(DialogInterface.BUTTON_POSITIVE);
        follow(splash, LoginActivity.class);
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.farsitel.bazaar", store.getPackage());
        assertEquals("bazaar://details?id=co.brivedex.omidcomputer", store.getDataString());
    }

    @Test
    public void downloadSignedLikeTheAppGoesToTheInstaller() throws Exception {
        Signature signer = new Signature("0a0b0c");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {signer};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[] {signer};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        SplashActivity splash = launch(SplashActivity.class);
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent install = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("co.brivedex.omidcomputer.provider", install.getData().getAuthority());
        assertArrayEquals("PK\u0003\u0004 stand-in apk".getBytes("ISO-8859-1"), Files.readAllBytes(apk.toPath()));
    }

    @Test
    @Config(instrumentedPackages = "cat.ereza.customactivityoncrash", shadows = UpdateJobTest.KeepProcess.class)
    public void uncaughtErrorOpensTheCrashScreenWhichRestartsTheApp() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            // Android creates the manifest's providers at process start, before the first screen: the library's
            // provider installs its handler and counts started screens from then on.
            Robolectric.setupContentProvider(CaocInitProvider.class,
                    "co.brivedex.omidcomputer.customactivityoncrashinitprovider");
            signIn("09126667788");
            launch(MainActivity.class);
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("uncaught");
            });
            worker.start();
            worker.join();

            Intent crash = shadowOf(app).getNextStartedActivity();
            assertEquals(ForceCloseActivity.class.getName(), crash.getComponent().getClassName());
            ForceCloseActivity screen = launch(ForceCloseActivity.class, crash);
            assertFalse(screen.isFinishing());
            click(screen.findViewById(R.id.force_close_back));
            follow(screen, SplashActivity.class);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    private void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        idle();
    }

    /** The library ends the process after a restart; here the process is the test's, so it is kept. */
    @Implements(CustomActivityOnCrash.class)
    public static class KeepProcess {
        @Implementation
        protected static void killCurrentProcess() {
        }
    }
}
