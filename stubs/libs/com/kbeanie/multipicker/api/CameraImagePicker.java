// Stand-in for the multipicker library's com.kbeanie.multipicker.api.CameraImagePicker: the Maven registry
// serves it only in a build on the old support library, and does not serve that library (support-v4). Takes a
// picture with the camera app into a file in the app's cache directory.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.kbeanie.multipicker.core.ImagePickerImpl;

import java.io.File;

public class CameraImagePicker extends ImagePickerImpl {

    public CameraImagePicker(Activity activity) {
        super(activity, Picker.PICK_IMAGE_CAMERA);
    }

    /** Starts the camera and returns the path the picture will be written to. */
    public String pickImage() {
        File file = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        path = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, Picker.PICK_IMAGE_CAMERA);
        return path;
    }
}
