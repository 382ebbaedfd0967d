/*
 * Models a reply whose results object carries one token string, reached through
 * getResults().getToken().
 */
package co.brivedex.omidcomputer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import core.mvp.base.network.MessageResponse;

public class TokenResponse extends MessageResponse {
    @SerializedName("results")
    @Expose
    private TokenResult results;

    public TokenResult getResults() {
        return results;
    }

    public static class TokenResult {
        /**
         * Null when the JSON has no token key, just as results itself is null when absent.
         */
        @SerializedName("token")
        @Expose
        private String token;

        public String getToken() {
            return token;
        }
    }
}
