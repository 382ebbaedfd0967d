/*
 * Static helpers that each start one activity, packing the caller's values into Intent extras
 * under fixed string keys. The receiving screen must read each value back with the same key and
 * type. Every method except openFullscreenImage follows one sequence: build an explicit Intent,
 * add extras, call startActivity, swap the window animation for slide-in-right and fade-out when
 * the context is an AppCompatActivity, then call UiUtils.runTransition only when animation is
 * true. No state is kept between calls.
 */
package co.brivedex.omidcomputer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.features.main.FullscreenImageActivity;
import co.brivedex.omidcomputer.model.Address;
import co.brivedex.omidcomputer.model.Profile;
import co.brivedex.omidcomputer.model.home.category.CategoryModel;

import org.parceler.Parcels;

public class ActivityNavigator {

    /**
     * The thumbnail must already be laid out, because its current screen position and size are
     * read; a view not yet measured reports 0 for both width and height.
     */
    public static void openFullscreenImage(Activity activity,
                                           ImageView thumbnail,
                                           String url, String title,
                                           boolean isCategoryBanner) {
        Intent intent = new Intent(activity, FullscreenImageActivity.class);

        // getLocationOnScreen puts the x of the view's top-left corner in index 0 and the y in
        // index 1, in screen pixels; a thumbnail at x=40, y=300 sized 200x150 gives the extras
        // left=40, top=300, width=200 and height=150.
        int[] screenLocation = new int[2];
        thumbnail.getLocationOnScreen(screenLocation);

        // The image URL goes under "key", the same name that startActivityWithId and
        // startActivityWithKey use for another string, and isCategoryBanner goes under "isExist".
        intent
                .putExtra("left", screenLocation[0]).
                putExtra("top", screenLocation[1])
                .putExtra("height", thumbnail.getHeight())
                .putExtra("width", thumbnail.getWidth())
                .putExtra("key", url)
                .putExtra("isExist", isCategoryBanner)
                .putExtra("title", title);
        activity.startActivity(intent);
        // Passing 0 for both animations right after startActivity turns off the default window
        // transition for this launch.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Launches with no extras. The slide transition is applied whenever context is an
     * AppCompatActivity, whatever animation is; the flag only decides whether
     * UiUtils.runTransition runs as well.
     */
    public static void startActivity(Context context, Class<? extends Activity> activity, boolean animation) {
        Intent intent = new Intent(context, activity);
        context.startActivity(intent);

        // This call must come straight after startActivity, because overridePendingTransition
        // applies to the launch just requested; a plain Context has no such method, so the step is
        // skipped for it.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }
        if (animation) {
            UiUtils.runTransition(context);
        }
    }


    /**
     * id is sent as an int, so the receiver must read it with getIntExtra; startActivityWithKey
     * sends id as a String under the same name.
     */
    public static void startActivityWithId(Context context,
                                           Class<? extends Activity> activity,
                                           boolean animation,
                                           int id,
                                           String key) {

        Intent intent = new Intent(context, activity);
        intent.putExtra("id", id);
        // A null or empty key is not put at all, so the receiver finds no "key" extra and
        // getStringExtra returns null.
        if (key != null && !key.equals("")) {
            intent.putExtra("key", key);
        }
        context.startActivity(intent);

        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }
        if (animation) {
            UiUtils.runTransition(context);
        }
    }


    /**
     * title, logo and bg are always put, even when null; only state is left out when it is null or
     * empty.
     */
    public static void startActivityWithDetails(Context context,
                                                Class<? extends Activity> activity,
                                                boolean animation,
                                                int id,
                                                String title,
                                                String logo,
                                                String bg,
                                                String state) {
        Intent intent = new Intent(context, activity);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("logo", logo);
        intent.putExtra("bg", bg);
        if (state != null && !state.equals("")) {
            intent.putExtra("state", state);
        }
        context.startActivity(intent);

        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }
        if (animation) {
            UiUtils.runTransition(context);
        }
    }


    /**
     * Parcels.wrap turns the model into a Parcelable, so Parceler must support the class or wrap
     * throws; the receiver gets an Address.Results back with Parcels.unwrap on
     * getParcelableExtra("address").
     */
    public static void startActivityWithAddress(Context context,
                                                Class<? extends Activity> activity,
                                                boolean animation,
                                                Address.Results address) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("address", Parcels.wrap(address));
        Intent intent = new Intent(context, activity);
        intent.putExtras(bundle);
        context.startActivity(intent);

        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }
        if (animation) {
            UiUtils.runTransition(context);
        }
    }

    /**
     * Same bundle pattern as startActivityWithAddress, with the Profile stored under "profile".
     */
    public static void startActivityWithProfile(Context context,
                                                Class<? extends Activity> activity,
                                                boolean animation,
                                                Profile profile) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("profile", Parcels.wrap(profile));
        Intent intent = new Intent(context, activity);
        intent.putExtras(bundle);
        context.startActivity(intent);

        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }
        if (animation) {
            UiUtils.runTransition(context);
        }
    }


    /**
     * Same bundle pattern, with the category stored under "category".
     */
    public static void startActivityWithCategory(Context context,
                                                 Class<? extends Activity> activity,
                                                 boolean animation,
                                                 CategoryModel.Results category) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("category", Parcels.wrap(category));
        Intent intent = new Intent(context, activity);
        intent.putExtras(bundle);
        context.startActivity(intent);

        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }
        if (animation) {
            UiUtils.runTransition(context);
        }
    }

    /**
     * Like startActivityWithId but with a String id, so the receiver reads it with getStringExtra;
     * reading it with the wrong getter gives the default value or null.
     */
    public static void startActivityWithKey(Context context,
                                            Class<? extends Activity> activity,
                                            boolean animation,
                                            String id,
                                            String key) {

        Intent intent = new Intent(context, activity);
        intent.putExtra("id", id);
        if (key != null && !key.equals("")) {
            intent.putExtra("key", key);
        }
        context.startActivity(intent);

        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }
        if (animation) {
            UiUtils.runTransition(context);
        }
    }

    /**
     * The title and URL go under "titlePage" and "url" without checks, so null values are put as
     * null extras.
     */
    public static void startWebPage(Context context,
                                    Class<? extends Activity> activity,
                                    boolean animation,
                                    String titlePage,
                                    String url) {
        Intent intent = new Intent(context, activity);
        intent.putExtra("titlePage", titlePage);
        intent.putExtra("url", url);
        context.startActivity(intent);

        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }
        if (animation) {
            UiUtils.runTransition(context);
        }
    }

}
