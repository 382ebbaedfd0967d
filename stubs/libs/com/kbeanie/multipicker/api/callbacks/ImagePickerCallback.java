// Stand-in for the multipicker library's com.kbeanie.multipicker.api.callbacks.ImagePickerCallback: the Maven
// registry serves it only in a build on the old support library, and does not serve that library (support-v4).
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.List;

public interface ImagePickerCallback extends PickerCallback {

    void onImagesChosen(List<ChosenImage> images);
}
