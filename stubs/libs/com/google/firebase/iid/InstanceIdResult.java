// Stand-in for Firebase's com.google.firebase.iid.InstanceIdResult: the real one needs Google's servers and the
// app's Firebase project file, neither of which can be had here.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
