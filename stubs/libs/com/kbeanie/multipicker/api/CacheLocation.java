// Stand-in for the multipicker library's com.kbeanie.multipicker.api.CacheLocation, which is not used here.
package com.kbeanie.multipicker.api;

public interface CacheLocation {

    int INTERNAL_APP_DIR = 400;
}
