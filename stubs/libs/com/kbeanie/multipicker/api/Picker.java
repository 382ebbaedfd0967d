// Stand-in for the multipicker library's com.kbeanie.multipicker.api.Picker (request codes): the Maven registry
// serves it only in a build on the old support library, and does not serve that library (support-v4).
package com.kbeanie.multipicker.api;

public interface Picker {

    int PICK_IMAGE_DEVICE = 3111;
    int PICK_IMAGE_CAMERA = 4222;
}
