// Stand-in for Stetho (com.facebook.stetho), the debugging bridge, which is not served here. Does nothing.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {

    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
    }
}
