// Stand-in for the multipicker library's com.kbeanie.multipicker.api.ImagePicker: the Maven registry serves it
// only in a build on the old support library, and does not serve that library (support-v4). Picks images from
// the device's gallery/documents.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;

import com.kbeanie.multipicker.core.ImagePickerImpl;

public class ImagePicker extends ImagePickerImpl {

    private boolean allowMultiple;

    public ImagePicker(Activity activity) {
        super(activity, Picker.PICK_IMAGE_DEVICE);
    }

    public void allowMultiple() {
        allowMultiple = true;
    }

    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        activity.startActivityForResult(intent, Picker.PICK_IMAGE_DEVICE);
    }
}
