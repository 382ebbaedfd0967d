/*
 * Models a reply whose results carries a request_id and an allow_to_continue number, both ints.
 */
package co.brivedex.omidcomputer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import core.mvp.base.network.MessageResponse;

public class RequestResponse extends MessageResponse {
    @SerializedName("results")
    @Expose
    private RequestResult results;

    public RequestResult getResults() {
        return results;
    }

    public static class RequestResult {
        /**
         * An int, not a boolean; it reads 0 when the key is absent, the same as an explicit 0.
         */
        @SerializedName("allow_to_continue")
        @Expose
        private int allowToContinue;
        @SerializedName("request_id")
        @Expose
        private int requestId;

        public int getAllowToContinue() {
            return allowToContinue;
        }

        public int getRequestId() {
            return requestId;
        }
    }

}
