// Stand-in for the multipicker library's com.kbeanie.multipicker.api.callbacks.PickerCallback: the Maven
// registry serves it only in a build on the old support library, and does not serve that library (support-v4).
package com.kbeanie.multipicker.api.callbacks;

public interface PickerCallback {

    void onError(String message);
}
