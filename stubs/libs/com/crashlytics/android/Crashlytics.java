// Stand-in for com.crashlytics.android.Crashlytics (a Fabric kit), which is not served here. Reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
