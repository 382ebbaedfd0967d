/*
 * Runs the app's start screen. It first makes sure the location and storage permissions are
 * granted or finally refused, then has the presenter fetch the version info, and finally routes to
 * the main or login screen. The presenter's callbacks lead to openNextScreen, except when an
 * accepted update starts the installer or cannot find the store app. Accepting a direct update
 * runs DownloadApkTask: it streams the APK to external storage, reports percent progress to a
 * dialog created through showDialog(0), checks the file's signatures against the installed app and
 * starts the installer. showUpdate sets updateAllowed, which openNextScreen reads, so the response
 * is handled before routing.
 */
package co.brivedex.omidcomputer.features.general.splash;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.features.general.login.LoginActivity;
import co.brivedex.omidcomputer.features.main.MainActivity;
import co.brivedex.omidcomputer.model.AppVersionResponse;
import co.brivedex.omidcomputer.utils.ActivityNavigator;
import co.brivedex.omidcomputer.utils.UiUtils;

import com.wang.avi.AVLoadingIndicatorView;

import common.app.base.storage.UserPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplashActivity extends AppCompatActivity implements SplashView {
    /**
     * Message text filled by SplashActivity_ViewBinding from a string resource and shown by
     * showError.
     */
    String serverErorr;
    /**
     * Bound by SplashActivity_ViewBinding; used as the anchor view for every snackbar on this
     * screen.
     */
    AVLoadingIndicatorView loading;
    private SplashPresenter presenter;
    /**
     * Set by initFields; requestPermissions asks only for the entries not yet granted.
     */
    private String[] requiredPermissions;
    private UserPreferences preferences;
    /**
     * Starts true. showUpdate sets it false when the response's user-login value is not 1, which
     * sends openNextScreen to the login screen even with a stored token.
     */
    private boolean updateAllowed = true;
    /**
     * The activity itself, set in initFields before any callback reads it.
     */
    private Context context;
    /**
     * Created in onCreateDialog and read by DownloadApkTask.onProgressUpdate, so it is non-null
     * only after showDialog(0) has run.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its custom fonts apply to views inflated by
        // this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        // Must follow setContentView: it runs SplashActivity_ViewBinding, which looks up the
        // loading view in the inflated layout and fills serverErorr.
        ButterKnife.bind(this);

        // The presenter constructor registers itself back through setPresenter(...), so this field
        // receives the same object a second time.
        presenter = new SplashPresenterImpl(this, this, SplashRepositoryImpl.getInstance());
        // initFields must run before the permission checks below, since requestPermissions reads
        // requiredPermissions and context.
        initFields();


        // Only with all three permissions already granted is the request skipped, going straight
        // to the update check; otherwise the missing ones are asked for.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            startUpdateCheck();
        } else {
            requestPermissions();
        }


    }

    /**
     * Builds the list of permissions not yet granted and asks for them together under request code
     * 1, the code onRequestPermissionsResult checks; when the list is empty no request is made.
     */
    private void requestPermissions() {
        List<String> listPermissionsNeeded = new ArrayList<>();

        for (String requiredPermission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(context, requiredPermission) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(requiredPermission);
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
        }
    }

    /**
     * Handles the answer to request code 1 from requestPermissions; answers with any other code
     * are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], final int[] grantResults) {

        if (requestCode == 1) {
            // Only the first result is inspected. A refusal asks again for whatever is still
            // missing while the system still shows its dialog for that permission; refused for
            // good (or cancelled), the start goes on to the update check.
            if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                startUpdateCheck();
            } else if (grantResults.length > 0
                && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {

                requestPermissions();
            } else {
                startUpdateCheck();
            }
        }

    }

    /**
     * Reached once the update step is settled, from the presenter callbacks and the update
     * dialog's buttons; it starts either the main or the login screen.
     */
    private void openNextScreen() {

        // The main screen opens only when a token is stored and the update check allowed
        // it. Otherwise the store is cleared and the login screen opens.
        if (!preferences.isTokenEmpty() && updateAllowed) {
            ActivityNavigator.startActivity(context, MainActivity.class, true);
        } else {

            // Clearing the preferences drops the stored token, so a missing token and a refused
            // login value both lead to a fresh login.
            preferences.clear();
            Intent loginIntent = new Intent(context, LoginActivity.class);
            context.startActivity(loginIntent);

            // Ends the splash so Back from the login screen does not return to it.
            finish();


        }


    }

    private void initFields() {
        requiredPermissions = new String[] {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION };
        // context must be set before the preferences are built from it.
        context = this;
        preferences = new UserPreferences(context);
    }

    /**
     * Only starts the request; its result arrives later on the main thread as showUpdate,
     * showMessage or showError.
     */
    private void startUpdateCheck() {
        presenter.checkUpdate();


    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposes the pending update request so no callback arrives while paused; it is not
        // restarted on resume, because the presenter's subscribe does nothing.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();

    }

    @Override
    public void showError() {
        // Navigation starts before the snackbar is shown; the snackbar is anchored on this
        // activity's loading view.
        openNextScreen();
        UiUtils.showSnackbar(context, loading, serverErorr, R.color.bg_SnkBar);


    }

    @Override
    public void setPresenter(SplashPresenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Reads the version response. A user-login value other than 1 disables the main screen, and an
     * Android entry whose last version parses above 2 offers an update; every other case goes
     * straight to openNextScreen. For example, lastVersion "3" shows the dialog and "2" does not.
     * A non-numeric lastVersion makes Integer.parseInt throw NumberFormatException here.
     */
    @Override
    public void showUpdate(AppVersionResponse response) {

        if (response.getResults().getUserLogin() != 1) {
            updateAllowed = false;
        }

        if (response.getResults().getUpdate().getAndroid() != null) {
            if (response.getResults().getUpdate().getAndroid().getLastVersion() != null) {
                if (Integer.parseInt(response.getResults().getUpdate().getAndroid().getLastVersion()) > 2) {

                    // Yes either downloads or opens the store; No dismisses and routes on. Routing
                    // waits for a button, so nothing else opens while the dialog is shown.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                    builder.setMessage(context.getResources().getString(R.string.update))
                            .setPositiveButton(context.getResources().getString(R.string.yes), (dialog, id) -> {

                                // An empty market link means the APK is downloaded directly
                                if (response.getResults().getUpdate().getAndroid().getMarketLink().equals("")) {


                                    // No openNextScreen here: DownloadApkTask either starts the
                                    // installer or, on failure, reaches showError, which routes
                                    // on.
                                    new DownloadApkTask().execute(response.getResults().getUpdate().getAndroid().getDirectLink());

                                } else {

                                    // If no activity handles this intent, startActivity throws
                                    // before openNextScreen runs, so the catch shows a snackbar
                                    // and the splash stays open.
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);

                                        // The store address and package are fixed here; the
                                        // response's market link only decides which branch runs,
                                        // and its value is not used.
                                        intent.setData(Uri.parse("bazaar://details?id=co.brivedex.omidcomputer"));
                                        intent.setPackage("com.farsitel.bazaar");
                                        startActivity(intent);
                                        openNextScreen();
                                    } catch (Exception e) {
                                        UiUtils.showSnackbar(context, loading, "لطفا نرم افزار بازار را نصب کنید.", R.color.bg_SnkBar);
                                    }

                                }

                                // Dismissed in both branches, after the intent or the task has
                                // been started.
                                dialog.dismiss();
                            })
                            .setNegativeButton(context.getResources().getString(R.string.no), (dialog, which) -> {
                                dialog.dismiss();

                                openNextScreen();

                            });

                    builder.show();


                } else {
                    openNextScreen();
                }
            } else {
                openNextScreen();
            }
        } else {
            openNextScreen();
        }


    }

    @Override
    public void showMessage(String message) {
        openNextScreen();
        UiUtils.showSnackbar(context, loading, message, R.color.bg_SnkBar);


    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Runs from showDialog(0) in DownloadApkTask.onPreExecute. The id is not examined; the
        // dialog is kept in progressDialog for onProgressUpdate and later closed by
        // dismissDialog(0).
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("در حال دریافت از سرور \n" + " لطفا کمی صبر کنید");
        // Neither Back nor a touch outside can close it; only dismissDialog(0) in onPostExecute
        // does.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Advance the bar step by step until it is full or the dialog is shown
        while (progressDialog.getProgress() != progressDialog.getMax() && !progressDialog.isShowing()) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException ie) {
                break;
            }
            progressDialog.incrementProgressBy(1);
        }
        progressDialog.setProgress(100);

        progressDialog.show();
        return progressDialog;
    }

    /**
     * Returns true only when the APK parses, carries at least one signature, declares this app's
     * package name, and its signature set equals the installed app's. Sets are compared, so order
     * and repeats are ignored: installed {A} against archive {A} gives true, against {A, B} or {B}
     * false. A missing or unreadable file gives a null archive and so false.
     */
    private boolean hasSameSignature(File apk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // The installed package not being found counts as a mismatch.
            return false;
        }
    }

    /**
     * Downloads the APK from the URL in the first argument and then installs it. onPreExecute
     * shows the progress dialog, doInBackground streams and checks the file off the main thread,
     * onProgressUpdate receives percent strings, and onPostExecute closes the dialog and reports
     * failure.
     */
    private class DownloadApkTask extends AsyncTask<String, String, Void> {
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
         * write visible to onPostExecute.
         */
        private boolean failed;

        @Override
        protected Void doInBackground(String... arg0) {

            try {
                URL url = new URL(arg0[0]);

                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.connect();

                // The external storage (the FileProvider's external-path), which /mnt/sdcard links to.
                File downloadDir = new File(Environment.getExternalStorageDirectory(), "download");
                // The result of mkdir is not checked; if the directory is still missing, opening
                // the output stream throws and the catch marks the task failed.
                downloadDir.mkdir();
                File outputFile = new File(downloadDir, "DownloadAPK.apk");
                // The file name is fixed, so any earlier download is removed first.
                if (outputFile.exists()) {
                    outputFile.delete();
                }

                FileOutputStream fos = new FileOutputStream(outputFile);

                InputStream is = c.getInputStream();

                // -1 when the server sends no length, which the percent formula below turns into
                // 0.
                int total_size = c.getContentLength();

                byte[] buffer = new byte[1024];
                int len1 = 0;
                int save = 0;
                // read returns -1 at end of stream; each chunk is written before its progress is
                // published.
                while ((len1 = is.read(buffer)) != -1) {
                    save += len1;
                    fos.write(buffer, 0, len1);

                    // Bytes received as a whole percent of the reported length (0 when none is
                    // reported). For example, 512000 of 1024000 gives 50.
                    int p = total_size > 0 ? (int) (save * 100L / total_size) : 0;
                    publishProgress("" + p);
                }
                fos.flush();
                fos.close();
                is.close();


                // Same path as outputFile; the file is checked only after the stream has been
                // fully written and closed.
                File toInstall = new File(downloadDir, "DownloadAPK.apk");
                // An APK whose package name or signatures differ from the installed app is deleted
                // and never handed to the installer.
                if (!hasSameSignature(toInstall)) {
                    toInstall.delete();
                    failed = true;
                    return null;
                }
                Intent intent = null;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority string must equal the one the FileProvider is registered
                    // under, or getUriForFile throws IllegalArgumentException.
                    Uri apkUri = FileProvider.getUriForFile(context, "co.brivedex.omidcomputer.provider", toInstall);
                    intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                    intent.setData(apkUri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);
                } else {
                    Uri apkUri = Uri.fromFile(toInstall);
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }


            } catch (Exception e) {
                // Download or install failed; the dialog is still dismissed in onPostExecute, and
                // the error shown there.
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            // Runs on the main thread after doInBackground, including after an exception, because
            // those are caught there. A failed update shows the error and goes on to the next screen.
            SplashActivity.this.dismissDialog(0);
            if (failed) {
                showError();
            }
        }


        /**
         * Runs on the main thread for each publishProgress call and sets the bar to the published
         * percent.
         */
        @Override
        protected void onProgressUpdate(String... progress) {
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDialog(0);
        }
    }
}
