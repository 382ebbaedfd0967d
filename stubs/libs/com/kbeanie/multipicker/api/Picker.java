// Stand-in for the multipicker library's com.kbeanie.multipicker.api.Picker (request codes), which is not used here.
package com.kbeanie.multipicker.api;

public interface Picker {

    int PICK_IMAGE_DEVICE = 3111;
    int PICK_IMAGE_CAMERA = 4222;
}
