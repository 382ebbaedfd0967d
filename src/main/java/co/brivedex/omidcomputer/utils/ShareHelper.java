/*
 * Hands content to other apps. It shares a local file or plain text through a chooser, downloads
 * an image into public external storage with DownloadManager, and shares a remote image.
 * shareImageFromUrl loads the URL as a Bitmap with Glide, writes it through saveBitmapToFile and
 * shares the resulting FileProvider content URI; when loading or saving fails, it shares the URL
 * as text through shareText instead. Both FileProvider calls use the same authority string, which
 * must match the provider the app declares.
 */
package co.brivedex.omidcomputer.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.customview.dialog.SimpleDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class ShareHelper {

    public static void shareFile(Activity activity, String imagePath) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this provider.
        Uri asset = FileProvider.getUriForFile(activity, "co.brivedex.omidcomputer.provider", new File(imagePath));

        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(activity);
        builder.setType("*/*");
        builder.setSubject(activity.getString(R.string.app_name));
        builder.setStream(asset);
        builder.setChooserTitle(R.string.ShareTo);
        Intent i = builder.createChooserIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(i);
    }

    /**
     * Queues the download and returns at once; DownloadManager fetches the file in the background.
     */
    public static void downloadImage(Context context, String url) {
        String path = context.getResources().getString(R.string.app_name);
        File file = new File(path);
        if (!file.exists())
            file.mkdir();

        // nextInt(10000) yields 0 to 9999, so a call may name the file Image-4821.jpg.
        Random generator = new Random();
        int n = 10000;
        n = generator.nextInt(n);
        final String fileName = "Image-" + n + ".jpg";


        DownloadManager downloadManager;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri downloadUri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);

        request.setDescription(fileName);
        request.setTitle(fileName);

        // HONEYCOMB is API level 11, so on current devices both calls run: the media scanner
        // indexes the file and the notification stays visible after completion.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        // The file goes into a public external directory named after the app name string.
        request.setDestinationInExternalPublicDir(path, fileName);

        downloadManager.enqueue(request);
    }


    /**
     * The dialog is shown first and dismissed on each path: in either Glide callback, or directly
     * when offline or when the URL is null or empty.
     */
    public static void shareImageFromUrl(Context context, String url, SimpleDialog dialog) {

        dialog.show();

        if (UiUtils.isNetworkAvailable(context)) {
            if (url != null && !url.equals("")) {
                // submit() starts the load asynchronously; the outcome reaches only the listener
                // below, and the returned future is not kept.
                RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
                request.load(url);
                request.listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                                dialog.dismiss();

                                Uri image = saveBitmapToFile(context, resource);
                                if (image == null) {
                                    // The image could not be written: the link is shared, as when it fails to load.
                                    shareText(context, "", url);
                                    return false;
                                }
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("image/*");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, image);
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                context.startActivity(Intent.createChooser(shareIntent, "\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0628\u0627 ..."));

                                // Returning false lets Glide go on to deliver the result to its
                                // target as usual.
                                return false;
                            }

                            // On failure the link is shared as text, so the user still has
                            // something to send.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                                dialog.dismiss();

                                shareText(context, "", url);
                                return false;
                            }
                        });
                request.submit();
                return;
            }
        }
        // Offline or with no URL nothing is loaded, so the dialog is closed here.
        dialog.dismiss();


    }

    /**
     * The subject is always the app name, and text is sent as the message body.
     */
    public static void shareText(Context context, String title, String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(share, "\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0627\u0632 \u0637\u0631\u06cc\u0642 ... "));
    }

    /**
     * Writes the bitmap as a PNG into the app-specific external Pictures folder, named with a
     * fixed prefix plus the current time in milliseconds. Returns the file's FileProvider URI, or
     * null when writing throws an IOException.
     */
    private static Uri saveBitmapToFile(Context context, Bitmap bitmap) {
        Uri bmpUri = null;

        try {
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);

            // PNG is lossless, so Bitmap.compress ignores the quality value 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(context, "co.brivedex.omidcomputer.provider", file);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return bmpUri;
    }


}
