/*
 * Stateless static helpers that the screens call directly; no state is kept between calls. Most
 * take a Context or Activity and act on it at once, showing a message, styling or walking views,
 * running a fragment transaction or starting an outside intent. The helpers that touch views must
 * run on the main thread.
 */
package co.brivedex.omidcomputer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;

import co.brivedex.omidcomputer.R;

import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Small static helpers the screens share: messages, keyboard, prices, fragments and outside
 * intents.
 */
public class UiUtils {

    /**
     * colorRes is a colour resource id resolved through the context. A raw colour int is looked up
     * as an id and fails.
     */
    public static void showSnackbar(Context context, View view, String message, int colorRes) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, colorRes));
        snackbar.show();
    }

    /**
     * Step bar label: the current step is bold in the primary colour, a done step green, a pending
     * step grey.
     */
    public static void setStepActive(Context context, TextView textView, boolean current, boolean done) {
        // current takes precedence over done: current=true with done=true still gives the primary
        // colour and bold.
        int color = current ? R.color.colorPrimary : done ? R.color.bg_rate : R.color.title2;
        textView.setTextColor(ContextCompat.getColor(context, color));
        // Typeface.create keeps the current family and only changes the style, so passing NORMAL
        // clears the bold left from a former current step.
        textView.setTypeface(Typeface.create(textView.getTypeface(), current ? Typeface.BOLD : Typeface.NORMAL));
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's token, so it works whichever field has focus. It does nothing when
        // the keyboard is hidden.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * "1250000" becomes "1,250,000".
     */
    public static String formatPrice(String price) {
        // Only whole numbers are accepted: "12.5" or "" throws NumberFormatException, and null
        // throws NullPointerException. Spaces around the digits are trimmed first. Locale.US makes
        // the separator a comma, and "-500" stays "-500".
        return String.format(Locale.US, "%,d", Long.parseLong(price.trim()));
    }

    public static void runTransition(Context context) {
        // Only an Activity can override its pending transition, and any other context is ignored.
        // Call it right after startActivity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }
    }

    public static RequestBody toRequestBody(String value) {
        // Wraps a value as a plain-text part, as used for multipart form fields.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public static void finishActivity(Context context) {
        ((Activity) context).finish();
    }

    public static boolean isEmpty(String text) {
        // Whitespace-only text counts as empty, so "  " is empty and " a " is not.
        return text == null || text.trim().isEmpty();
    }

    /**
     * isValidText and isValidInput are both the negation of isEmpty and differ only in name.
     */
    public static boolean isValidText(String text) {
        return !isEmpty(text);
    }

    public static boolean isValidInput(String text) {
        return !isEmpty(text);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no network, for example in airplane
        // mode. Connected does not prove the server is reachable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Selects the row whose text equals the label; the selection stays as it is when none does.
     */
    public static void selectSpinnerItem(Spinner spinner, String label) {
        // Compares each item's String.valueOf, so items must render their label in toString. The
        // first match wins.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (String.valueOf(spinner.getItemAtPosition(i)).equals(label)) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    /**
     * Recurses through every descendant, so disabling a layout disables each control inside it,
     * not only the container.
     */
    public static void setViewsEnabled(boolean enabled, View view) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setViewsEnabled(enabled, group.getChildAt(i));
            }
        }
    }

    public static void replaceFragment(FragmentActivity activity, int containerId, Fragment fragment, String tag, boolean addToBackStack) {
        // replace removes any fragment already in the container before adding this one.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag);
        // With the back stack, Back returns to the replaced fragment; without it, that fragment is
        // gone.
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // commit runs asynchronously and throws IllegalStateException if the activity's state has
        // already been saved.
        transaction.commit();
    }

    /**
     * Back with no fragment left to pop: leaves the screen.
     */
    public static void handleBack(FragmentActivity activity) {
        activity.finish();
    }

    public static void openUrl(Context context, String url) {
        // Throws ActivityNotFoundException when no app can handle the URL.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openMap(Context context, double latitude, double longitude, String label) {
        // The coordinates appear twice: the geo part centres the map and the q part drops a pin
        // named by the encoded label. For example, 35.7, 51.4 and "Shop" give
        // geo:35.7,51.4?q=35.7,51.4(Shop).
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + Uri.encode(label) + ")");
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialler with the number filled in, so it needs no call
        // permission.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void sendSms(Context context, String phone) {
        // Opens a messaging app addressed to the number, with an empty body.
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)));
    }

    public static void exitApp(Activity activity) {
        // Finishes this activity and every activity below it in the task that shares its affinity.
        activity.finishAffinity();
    }
}
