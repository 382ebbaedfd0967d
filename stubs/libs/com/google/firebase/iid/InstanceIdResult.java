// Stand-in for Firebase's com.google.firebase.iid.InstanceIdResult, which is not used here.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
