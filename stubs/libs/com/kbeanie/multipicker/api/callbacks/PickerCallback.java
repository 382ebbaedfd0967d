// Stand-in for the multipicker library's com.kbeanie.multipicker.api.callbacks.PickerCallback, which is not used here.
package com.kbeanie.multipicker.api.callbacks;

public interface PickerCallback {

    void onError(String message);
}
