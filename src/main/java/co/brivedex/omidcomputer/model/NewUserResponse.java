/*
 * Models a reply whose results holds a single new_user number.
 */
package co.brivedex.omidcomputer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import core.mvp.base.network.MessageResponse;

public class NewUserResponse extends MessageResponse {
    @SerializedName("results")
    @Expose
    private NewUserResult results;

    public NewUserResult getResults() {
        return results;
    }


    public static class NewUserResult {
        /**
         * An int rather than a boolean, so it holds whatever number the JSON gives, and 0 when the
         * key is missing.
         */
        @SerializedName("new_user")
        @Expose
        private int newUser;

        public int getNewUser() {
            return newUser;
        }
    }
}
